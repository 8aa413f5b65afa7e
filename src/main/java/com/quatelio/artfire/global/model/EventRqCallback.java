/*
 * Gets a request's outcome by request code: success, error response, or a failed OkHttp Call with
 * its exception.
 */
package com.quatelio.artfire.global.model;

import okhttp3.Call;

public interface EventRqCallback {
    void succesCalllback(String rqCode, Object response, int id);

    void errorCalllback(String rqCode, Object response, int id);

    void faildCalllback(String rqCode, Call call, Exception e, int id);
}
