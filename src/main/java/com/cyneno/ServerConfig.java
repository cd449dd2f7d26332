/*
 * Holds endpoint URLs, the connect timeout, the platform code and the session token as static
 * state. The static block fixes the server type to RELEASE and rewrites the apiBean, sms, html,
 * barcode and API base URLs for that type. The field initializers of those URLs therefore matter
 * only where the chosen branch leaves them alone. SessionHttpTask reads the token set by
 * setSessionToken on every request.
 */
package com.cyneno;

public class ServerConfig {

    public static final int CONNECT_TIMEOUT = 20000;
    static final String PLATFORM_CODE = "2";
    /**
     * sso登陆服务接口
     */
    public static String SSO_URL = "http://192.168.7.254/sso";
    private static SERVER_TYPE serverType;
    public static String v1Path;
    public static String v2Path;
    public static String v3Path;
    public static String apiBeanUrl = "https://gamehall.backend-alt.example/api";
    public static String smsUrl = "https://sf.backend.example/smsjg/sms/";
    public static String fallbackUrl = "http://203.0.113.10:21087";
    public static String testUrl = "http://192.168.7.13:80";
    /**
     * Host ("host:port") that images are uploaded to (Qiniu form upload, plain http); while null
     * the Qiniu SDK finds its own zone.
     */
    public static String uploadHost = null;
    /**
     * Null until setSessionToken is called; only classes in this package can read it back.
     */
    private static String sessionToken = null;
    private static String debugHost = "http://192.168.7.35:8080";
    private static String subdomain;
    private static boolean useDebugHost;

    private static String barCodeUrl = "https://gameapi.backend.example/openapi/BarCode.png?keycode=";
    private static String apiBaseUrl = "http://192.168.7.254:8080/API";
    /**
     * Copies apiBaseUrl's initializer value now, because initializers run before the static block
     * below. The RELEASE branch later reassigns both fields separately.
     */
    public static String htmlUrl = apiBaseUrl;

    private enum SERVER_TYPE {
        DEBUG,
        RELEASE,
        ALI_DEBUG
    }

    static {
        subdomain = "sf";
        serverType = SERVER_TYPE.RELEASE;
        useDebugHost = false;

        // For RELEASE this yields "sf"; only ALI_DEBUG selects the other subdomain.
        subdomain = serverType != SERVER_TYPE.ALI_DEBUG ? "sf" : "gameapi";

        if (serverType == SERVER_TYPE.DEBUG) {
            apiBeanUrl = "https://" + subdomain + ".backend.example/openapi/apiBean/";
            smsUrl = "https://" + subdomain + ".backend.example/smsjg/sms/";
            htmlUrl = "https://gameapi.gamehall.example/html/";
            barCodeUrl = "https://" + subdomain + ".backend.example/openapi/BarCode.png?keycode=";
        } else if (serverType == SERVER_TYPE.ALI_DEBUG) {
            htmlUrl = "https://gameapi.gamehall.example/html/";
            // useDebugHost affects only this branch, and only the apiBean URL.
            apiBeanUrl = useDebugHost ? debugHost + "/openapi/apiBean/" : "https://" + subdomain + ".gamehall.example/openapi/apiBean/";
            smsUrl = "https://" + subdomain + ".gamehall.example/smsjg/sms/";
            barCodeUrl = "https://" + subdomain + ".gamehall.example/openapi/BarCode.png?keycode=";
        } else if (serverType == SERVER_TYPE.RELEASE) {
            apiBeanUrl = "https://api.gamehall.example/apiBean/";
            smsUrl = "https://sms.gamehall.example/sms/";
            htmlUrl = "https://wap.gamehall.example/";
            apiBaseUrl = "https://wap.gamehall.example/";
            barCodeUrl = "https://api.gamehall.example/BarCode.png?keycode=";
        }

        // The version path segments are set the same way for every server type.
        v1Path = "v1/";
        v2Path = "v2/";
        v3Path = "v3/";
    }

    public static void setSessionToken(String token) {
        sessionToken = token;
    }

    static String getSessionToken() {
        return sessionToken;
    }
}
