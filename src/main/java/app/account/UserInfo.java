package app.account;

/**
 * The logged-in user as the session holds it. The fields follow the keys LoginUtils caches them
 * under: level is the user id ("user.id"), account the session token ("user.token"), password
 * the nick name ("user.nick"), nickname the avatar url ("user.head"), status the sex
 * ("user.sex"), address the user type flags ("user.user_type_code"), openId the real name
 * ("user.real_name") and signature the Alipay account ("user.alipayAccount"); the other getters
 * below read those same fields.
 */
public class UserInfo {

    private int level;
    private String account;
    private String password;
    private String nickname;
    private int status;
    private String province;
    private String address;
    private String openId;
    private String unionId;
    private String birthday;
    private String signature;
    private String phone;
    private String city;
    private String email;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserId() {
        return level;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return account;
    }

    public void setToken(String token) {
        this.account = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return password;
    }

    public void setNickName(String nickName) {
        this.password = nickName;
    }

    public String getUsername() {
        return password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return nickname;
    }

    public String getHeadImage() {
        return nickname;
    }

    public String getHeadUrl() {
        return nickname;
    }

    public void setHeadUrl(String headUrl) {
        this.nickname = headUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSex() {
        return status;
    }

    public void setSex(int sex) {
        this.status = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserFlags() {
        return address;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRealName() {
        return openId;
    }

    public void setRealName(String realName) {
        this.openId = realName;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAccountId() {
        return signature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 1 while this user is logged in (has an id), else 0.
     */
    public int getState() {
        return level > 0 ? 1 : 0;
    }
}
