package com.quatelio.artfire.global;

import okhttp3.Call;

/**
 * 联网请求回调
 */
public interface ApiRequestCallback {

    /**
     *
     * @param tag 我自己的标记
     * @param data 接口数据
     * @param id 我自己的标记
     */
    public void analysisData(String tag, Object data, int id);

    /**
     *  @param tag 我自己的标记
     * @param call 做了请求的call对象
     * @param exception 异常
     * @param id  我自己的标记
     */
    public void errorhandle(String tag, Call call, Exception exception, int id);

}
