package com.quatelio.artfire.network;

import com.quatelio.artfire.api.HttpCallback;

/**
 * 旧名字：同 HttpCallback
 */
public abstract class MyOkHttpUtils extends HttpCallback {
}
