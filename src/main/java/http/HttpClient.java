package http;

import android.content.Context;

import net.SessionCallback;

/**
 * Holds the application's session callback, which HttpCallback calls when an answer carries the
 * invalid-token code.
 */
public class HttpClient {

    /**
     * ret_code of a request whose session token the server no longer accepts.
     */
    public static final int CODE_INVALID_TOKEN = 404;

    private static SessionCallback callback;

    public static void setCallback(SessionCallback sessionCallback) {
        callback = sessionCallback;
    }

    /**
     * Hands the invalid token to the session callback while a user is logged in; returns whether
     * it did.
     */
    public static boolean handleInvalidToken(Context context) {
        SessionCallback sessionCallback = callback;
        if (sessionCallback != null && sessionCallback.isLoggedIn()) {
            sessionCallback.handleInvalidToken(context);
            return true;
        }
        return false;
    }
}
