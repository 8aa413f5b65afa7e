/*
 * Checks the app's own signature against an expected value given at construction. It takes the
 * SHA-1 of the first signing certificate, formats it as colon-separated uppercase hex, computes
 * Md5Util's MD5 of that text and compares the result. Any exception during the check gives false.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 校验安装包的签名：签名证书的 SHA-1（大写十六进制、冒号分隔，同 SystemUtils.getSignatureSha1）
 * 取 MD5 后须与给定的值相同。读不到签名也算不通过。
 */
public class SignatureValidator {

    private Context context;
    private String md5;

    public SignatureValidator(Context context, String md5) {
        this.context = context;
        this.md5 = md5;
    }

    public boolean isSignatureValid() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Missing signatures or a null expected value fail the check.
            if (signatures == null || signatures.length == 0 || md5 == null) {
                return false;
            }
            // Only the first signature is examined, even if the package lists more than one.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sha1 = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sha1.append(':');
                }
                // Masking gives the byte's unsigned value from 0 to 255. Each byte becomes two
                // uppercase hex digits, joined by colons, such as "0A:FF:…".
                sha1.append(String.format("%02X", digest[i] & 0xff));
            }
            // The comparison ignores case, so the expected value may be given in upper- or
            // lower-case hex.
            return md5.equalsIgnoreCase(Md5Util.md5Utf8Hex(sha1.toString()));
        } catch (Exception e) {
            return false;
        }
    }
}
