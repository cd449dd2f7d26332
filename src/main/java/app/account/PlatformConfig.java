package app.account;

/**
 * Profile or log-in answer, as the parsers fill it: appName is the name, appVersion the phone,
 * deviceModel the user type code, userAgent the signature text (extra_word), deviceId the avatar url
 * (wx_url), sdkVersion whether a password is set (hasPwd), networkType the sex, channelId the WeChat
 * union id, callbackUrl the real name, serverUrl the birthday, appKey the Alipay account,
 * packageName the session token and screenWidth the user id.
 */
public class PlatformConfig {

    private String appName;
    private String appVersion;
    private String deviceModel;
    private String userAgent;
    private String deviceId;
    private int sdkVersion;
    private int networkType;
    private String channelId;
    private String callbackUrl;
    private String serverUrl;
    private String appKey;
    private String packageName;
    private int screenWidth;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getToken() {
        return packageName;
    }

    public String getPhone() {
        return appVersion;
    }
}
