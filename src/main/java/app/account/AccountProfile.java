package app.account;

/**
 * Account answer of a log-in, as AccountInfoParser and AccountSettingsParser fill it: version is
 * the user id, uid the session token, source the phone, platform the name, channel the avatar url
 * (wex_url), region the signature text (extra_word), count the sex and extra the user type code.
 * The getters named like UserInfo's read the same fields.
 */
public class AccountProfile {

    private int version;
    private String uid;
    private String source;
    private String platform;
    private String channel;
    private String region;
    private int count;
    private String extra;
    private String openId;
    private String unionId;
    private String bindUnionId;
    private String signature;
    private String remark;
    private String displayName;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getBindUnionId() {
        return bindUnionId;
    }

    public String getSignature() {
        return signature;
    }

    public String getRemark() {
        return remark;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLevel() {
        return version;
    }

    public String getAccount() {
        return uid;
    }

    public String getNickname() {
        return channel;
    }

    public String getProvince() {
        return region;
    }

    public String getAddress() {
        return extra;
    }
}
