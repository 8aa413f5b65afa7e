package com.quatelio.artfire.network;

import com.quatelio.artfire.api.HttpCallback;

/**
 * 旧名字：同 HttpCallback
 */
public abstract class RequestCallback extends HttpCallback {
}
