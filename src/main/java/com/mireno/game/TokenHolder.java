/*
 * Process-wide holder for the upload token, created eagerly in a static block. On creation it
 * registers a TokenWaiter with UploadService. fetchToken sends a token request whose callback
 * stores the token and wakes waiting threads.
 */
package com.mireno.game;

import com.cyneno.RequestManager;

import requests.QiniuTokenRequest;
import upload.UploadService;

public class TokenHolder {

    private static TokenHolder instance;

    static {

        instance = new TokenHolder();
    }

    public static TokenHolder getInstance() {
        return instance;
    }

    String token = null;
    /**
     * Monitor shared by TokenWaiter, which waits on it, and TokenResponseCallback, which notifies
     * it.
     */
    Object lock = new Object();

    private TokenHolder() {

        UploadService.getInstance().setTokenProvider(new TokenWaiter(this));
    }

    final void fetchToken() {

        QiniuTokenRequest req = new QiniuTokenRequest(new TokenResponseCallback(this));
        RequestManager.getInstance().execute(req);
    }
}
