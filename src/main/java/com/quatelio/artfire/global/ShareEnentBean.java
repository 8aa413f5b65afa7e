/*
 * Wraps one mutable string of share data so it can be passed between parts of the app as a single
 * object.
 */
package com.quatelio.artfire.global;

/**
 * 描述： 分享bean传数据
 */

public class ShareEnentBean {
    private String shareBean;

    public ShareEnentBean(String shareBean) {
        this.shareBean = shareBean;
    }

    public String getShareBean() {
        return shareBean;
    }

    public void setShareBean(String shareBean) {
        this.shareBean = shareBean;
    }
}
