package net;

import android.content.Context;

/**
 * Told by the request layer when the server rejects the session token.
 */
public interface SessionCallback {

    boolean isLoggedIn();

    void handleInvalidToken(Context context);
}
