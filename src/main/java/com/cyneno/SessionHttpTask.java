/*
 * Adds the session token and platform code as headers to every request of its subclasses. The
 * token is read from ServerConfig on each call, so it is null until setSessionToken runs.
 */
package com.cyneno;

import java.util.HashMap;
import java.util.Map;

public abstract class SessionHttpTask extends BaseHttpTask {
    public SessionHttpTask(ResponseCallback callback) {
        super(callback);
    }

    @Override // com.cyneno.BaseHttpTask
    public Map getHeader() {

        HashMap headers = new HashMap();
        headers.put("X-SessionToken-With", ServerConfig.getSessionToken());
        headers.put("X-Platform-With", ServerConfig.PLATFORM_CODE);
        return headers;
    }
}
