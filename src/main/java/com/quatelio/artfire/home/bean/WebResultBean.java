/*
 * Plain holder for a web result: a flag for whether the result was handled and an optional
 * redirect URL, each with a getter and setter.
 */
package com.quatelio.artfire.home.bean;

public class WebResultBean {
    /**
     * 是否已处理
     */
    private boolean isHandled;

    /**
     * 重定向Url
     */
    private String redirectUrl;

    public boolean isHandled() {
        return isHandled;
    }

    public void setHandled(boolean handled) {
        isHandled = handled;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
