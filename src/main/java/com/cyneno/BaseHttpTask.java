/*
 * Runs one HTTP request per call to run(). It builds the request from the URL, method, JSON body
 * and headers that subclasses supply, executes it with the Apache client, and reads the whole
 * reply into memory. It then passes either the body (on status 200) or an error JSON with ret_code
 * and ret_msg to onResponse. The default onResponse parses that JSON with ApiResponse and forwards
 * the result to the callback given at construction. Failures therefore reach the callback as error
 * JSON rather than as thrown exceptions. The defaults are POST and no extra headers.
 */
package com.cyneno;

import com.cyneno.common.AndroidUtil;
import com.cyneno.common.LogUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.Set;

import netmodel.BaseResponse;
import json.ApiResponse;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpTask implements IHttpTask {
    private static final int BUFFER_LEN = 1024;
    private static final String TAG = "BaseHttpTask";
    /**
     * May be null, in which case notifyCallback silently drops every result.
     */
    private ResponseCallback callback;

    public BaseHttpTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            LogUtils.logInfo(TAG, "url = " + getRequestUrl());
            HttpRequestBase request = createHttpRequest();
            HttpClient httpClient = new DefaultHttpClient();
            // Sets only the connect timeout, which the Apache client reads in milliseconds, so
            // 20000 means 20 seconds.
            httpClient.getParams().setParameter("http.connection.timeout", ServerConfig.CONNECT_TIMEOUT);
            LogUtils.logInfo(TAG, getJson());
            HttpResponse response = httpClient.execute(request);
            bufferedInputStream = new BufferedInputStream(response.getEntity().getContent());
            byte[] buffer = new byte[BUFFER_LEN];
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, BUFFER_LEN);
                // A 2500-byte body is read as 1024, 1024 and 452 bytes; the next read returns -1
                // and ends the loop.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            // Only exactly 200 counts as success; a 201 or 204 takes the error branch, and its
            // body is only logged.
            if (response.getStatusLine().getStatusCode() == 200) {
                handleResult(byteArrayOutputStream.toString());
            } else {
                LogUtils.logInfo(TAG, "err message: " + byteArrayOutputStream.toString());
                // The HTTP status becomes ret_code, so a 404 reply yields ret_code 404 with the
                // server's reason phrase as ret_msg.
                handleResult(creatErrorJson(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase()));
            }
        } catch (MalformedURLException e) {
            // URL and encoding failures both map to code 4; every other exception, including I/O
            // failures, maps to code 3 below.
            handleResult(creatErrorJson(4, e.getMessage()));
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            handleResult(creatErrorJson(4, e.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            handleResult(creatErrorJson(3, e.getMessage()));
            e.printStackTrace();
        } finally {
            // Closes both streams whether the request succeeded or failed.
            AndroidUtil.closeQuietly(bufferedInputStream);
            AndroidUtil.closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * Returns null when getHttpMethod matches none of the four methods. POST and PUT attach the
     * JSON as a UTF-8 body only when getJson is non-null. GET gets the Content-Type header but no
     * body, and DELETE gets neither.
     */
    private HttpRequestBase createHttpRequest() throws UnsupportedEncodingException {
        HttpRequestBase request = null;
        if (getHttpMethod() == IHttpTask.HTTPMETHOD.POST) {
            request = new HttpPost(getRequestUrl());
            request.addHeader("Content-Type", "application/json");
            if (getJson() != null) {
                ((HttpPost) request).setEntity(new StringEntity(getJson(), "UTF-8"));
            }
        } else if (getHttpMethod() == IHttpTask.HTTPMETHOD.GET) {
            request = new HttpGet(getRequestUrl());
            request.addHeader("Content-Type", "application/json");
        } else if (getHttpMethod() == IHttpTask.HTTPMETHOD.DELETE) {
            request = new HttpDelete(getRequestUrl());
        } else if (getHttpMethod() == IHttpTask.HTTPMETHOD.PUT) {
            request = new HttpPut(getRequestUrl());
            request.addHeader("Content-Type", "application/json");
            if (getJson() != null) {
                ((HttpPut) request).setEntity(new StringEntity(getJson(), "UTF-8"));
            }
        }
        if (request != null) {
            // These headers are added after the method-specific ones; addHeader appends, so
            // subclass headers never replace existing ones.
            request.addHeader("Charsert", "UTF-8");
            initHttpHeader(request);
        }
        return request;
    }

    private void initHttpHeader(HttpRequestBase request) {
        Map header;
        // The map is raw, so each key and value is cast to String when copied.
        if (request != null && (header = getHeader()) != null) {
            for (String name : (Set<String>) header.keySet()) {
                request.addHeader(name, (String) header.get(name));
            }
        }
    }

    private void handleResult(String json) {
        // Success bodies and synthesized error JSON both pass through here, so an override of
        // onResponse sees both.
        LogUtils.logInfo(TAG, "onResponse:" + json);
        onResponse(json);
    }

    private String creatErrorJson(int errorCode, String desc) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ret_code", errorCode);
            // With org.json, a null desc removes the key, so an exception without a message yields
            // only ret_code.
            jsonObject.put("ret_msg", desc);
            LogUtils.logInfo(TAG, "errorCode = " + errorCode + ",desc:" + desc);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    /**
     * Public so subclasses that override onResponse can still deliver a result to the callback.
     */
    public void notifyCallback(BaseResponse response) {
        if (this.callback != null) {
            this.callback.onResponse(response);
        }
    }

    // from class: com.cyneno.IHttpTask
    @Override // com.cyneno.IHttpTask
    public void onResponse(String json) {

        final ApiResponse apiResponse = new ApiResponse(json);
        apiResponse.parse();
        notifyCallback(apiResponse.getResult());
    }

    // from class: com.cyneno.IHttpTask
    @Override
    public Map getHeader() {
        // A null map makes initHttpHeader add no headers.
        return null;
    }

    // from class: com.cyneno.IHttpTask
    @Override
    public IHttpTask.HTTPMETHOD getHttpMethod() {
        return IHttpTask.HTTPMETHOD.POST;
    }
}
