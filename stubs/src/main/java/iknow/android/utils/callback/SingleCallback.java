// Stand-in for iknow.android.utils.callback.SingleCallback (utility module of a video-trimmer library).
package iknow.android.utils.callback;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
