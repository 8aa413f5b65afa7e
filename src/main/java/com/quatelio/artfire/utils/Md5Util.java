/*
 * Three ways to turn the MD5 digest of a string into 32 hex characters. md5Utf8Hex encodes as
 * UTF-8, gives lowercase and returns null on failure; md5UpperHex and md5Hex use the platform
 * default charset and give uppercase and lowercase. If MD5 is unavailable the first of those two
 * throws and the second returns an empty string.
 */
package com.quatelio.artfire.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5Utf8Hex(String source) {
        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        final StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff maps a signed byte to 0..255, so -1 becomes 255, written "ff".
            // Values below 0x10 get a leading zero so each byte is two digits, for example 10
            // becomes "0a".
            int val = b & 0xff;
            if (val < 0x10) sb.append("0");
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    public static String md5UpperHex(String source) throws NoSuchAlgorithmException {
        MessageDigest md;
        md = MessageDigest.getInstance("MD5");
        md.update(source.getBytes());
        byte b[] =  md.digest();


        return bytesToUpperHex(b);
    }
    private static String bytesToUpperHex(byte[] bytes){
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Adding 256 to a negative byte does the same as masking: -16 becomes 240, written
            // "f0", and the result is then upper-cased.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }

    public static String md5Hex(String source){
        StringBuffer buf = new StringBuffer();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(source.getBytes());
            byte b[] =  md.digest();


            int i;


            // Same per-byte conversion as bytesToUpperHex, without the final upper-casing.
            for(int offset=0;offset<b.length;offset++){
                i = b[offset];
                if(i<0){
                    i+=256;
                }
                if(i<16){
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }


            return  buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
