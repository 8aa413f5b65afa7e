// Stand-in for okhttputils' callback base (com.zhy.http.okhttp.callback.Callback): turns the
// response into T off the main thread; onError/onResponse are called on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
