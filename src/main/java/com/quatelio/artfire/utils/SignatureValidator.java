package com.quatelio.artfire.utils;

import android.content.Context;

/**
 * 校验安装包的签名：签名证书的 SHA-1（SystemUtils.getSignatureSha1 的格式）取 MD5 后
 * 须与给定的值相同。读不到签名也算不通过。
 */
public class SignatureValidator {

    private Context context;
    private String md5;

    public SignatureValidator(Context context, String md5) {
        this.context = context;
        this.md5 = md5;
    }

    public boolean isSignatureValid() {
        String sha1;
        try {
            sha1 = SystemUtils.getSignatureSha1(context);
        } catch (Exception e) {
            return false;
        }
        return sha1 != null && md5 != null && md5.equalsIgnoreCase(Md5Util.md5Utf8Hex(sha1));
    }
}
