package com.quatelio.artfire.global;

/**
 * 页面收请求结果：同 ApiRequestCallback
 */
public interface ResponseCallback extends ApiRequestCallback {
}
