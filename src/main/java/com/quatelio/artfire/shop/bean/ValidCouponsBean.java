/*
 * Holds the coupons valid for an order, wrapping one list in the usual message and resultType
 * envelope.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The coupons valid for an order.
 */
public class ValidCouponsBean {
    private String message;
    private String resultType;
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {
        /**
         * The element type is EffectiveListBean, nested in ShopOrderBean. This list therefore
         * shares that type's fields, and any change to it there changes what this bean holds. The
         * list is stored by reference and is null until set.
         */
        private List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> list;

        public List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> getList() {
            return list;
        }

        public void setList(List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> list) {
            this.list = list;
        }
    }
}
