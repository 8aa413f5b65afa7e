/*
 * Holds a temporary-credential reply: a resultType code plus appendData with an access key id, key
 * secret and security token. Every field has a getter and a setter, so it can be built or changed
 * by hand as well as read.
 */
package com.quatelio.artfire.aliyun.bean;

/**
 * 点播 STS 临时凭证（ApiUrls.stsAuthorizationUrl 的回复）。
 */
public class AliyunVodBean {
    /**
     * resultType is kept as a raw int, and this class does not interpret its values.
     */
    private int resultType;
    private AppendDataBean appendData;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    /**
     * appendData is null until set, so check it before reading the three credential strings.
     */
    public static class AppendDataBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
