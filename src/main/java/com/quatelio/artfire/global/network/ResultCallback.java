/*
 * Receives request outcomes with the caller's tag and id: success, error payload, or failure.
 */
package com.quatelio.artfire.global.network;

import okhttp3.Call;

public interface ResultCallback {

    void succesCalllback(String tag, Object data, int id);

    void errorCalllback(String tag, Object data, int id);

    void faildCalllback(String tag, Call call, Exception e, int id);
}
