/*
 * Receives the parsed result of a finished HTTP task, including error results.
 */
package com.cyneno;

import netmodel.BaseResponse;

public interface ResponseCallback {
    void onResponse(BaseResponse response);
}
