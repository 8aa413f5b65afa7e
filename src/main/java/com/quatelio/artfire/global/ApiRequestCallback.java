package com.quatelio.artfire.global;

import okhttp3.Call;

/**
 * 联网请求回调
 */
public interface ApiRequestCallback {

    /**
     *
     * @param requestCode 我自己的标记
     * @param o 接口数据
     * @param lastId 我自己的标记
     */
    public void analysisData(String requestCode, Object o,int lastId);

    /**
     *  @param requestCode 我自己的标记
     * @param call 做了请求的call对象
     * @param exception 异常
     * @param lastId  我自己的标记
     */
    public void errorhandle(String requestCode, Call call, Exception exception, int lastId);

}
