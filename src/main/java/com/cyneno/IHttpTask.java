package com.cyneno;

import java.util.Map;

/**
 * A request that RequestManager runs on a worker thread.
 */
public interface IHttpTask extends Runnable {

    enum HTTPMETHOD {
        POST,
        GET,
        DELETE,
        PUT
    }

    String getRequestUrl();

    String getJson();

    Map getHeader();

    HTTPMETHOD getHttpMethod();

    void onResponse(String json);
}
