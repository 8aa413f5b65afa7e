/*
 * Static helpers for device and app state: hiding the soft keyboard, checking which activity class
 * tops the most recent task, reading build strings, resetting session state on logout, and
 * producing a colon-separated uppercase SHA-1 fingerprint of the app's first signing certificate.
 * The logout path resets shared static state in AppConfig, the push client, the web view injector,
 * the music player and the launcher badge, so state added to a session elsewhere must also be
 * reset there. getSignatureSha1 parses the certificate bytes as X.509, digests them with SHA-1 and
 * formats the result through bytesToHex.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.umengPush.InitPush;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * 描述：关于系统信息的工具类
 */
public class SystemUtils {

    /**
     * Casts the context to Activity to reach the focused view's window token; any failure, such as
     * a non-Activity context or no focused view, is swallowed, so the call then does nothing.
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * 判断当前Activity是否是在最上面
     *
     * @param activityName 检验的Activity
     */
    public static boolean isTopActivity(String activityName) {
        ActivityManager am = (ActivityManager) AppConfig.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; its top activity's fully qualified class name is
        // compared with activityName, so a simple class name will not match, and a null or empty
        // list yields false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0 && activityName.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取系统版本(string )
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Persisted user data and the push account are cleared first, then the web view is reloaded
     * and its login info set to null, then in-memory caches, playback, flags, counters and the
     * launcher badge are reset.
     */
    public static void logout(Activity act) {
        SpUtils.clearUserData(act);
        //登出推送账号
        InitPush.getInstance().logoutPush(act);
        WebViewInjector.preloadPage();
        WebViewInjector.syncLoginInfo(null);

        if (AppConfig.cachedUserList != null && AppConfig.cachedUserList.size() > 0) {
            AppConfig.cachedUserList.clear();
        }

        //如果正在播放音乐就先停止
        if (MusicPlayerManager.getPlayer().isPlaying()) {
            MusicPlayerManager.getPlayer().stop();
        }

        //清空标志数值
        AppConfig.isLoggedIn = false;
        AppConfig.noticeFlag = false;
        AppConfig.reminderFlag = false;
        AppConfig.promptFlag = false;

        AppConfig.indicatorCount = 0;

        //清除角标
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(act, 0);

        AppConfig.pendingCount = 0;
        AppConfig.processedCount = 0;
        AppConfig.pendingItems.clear();
    }

    public static String getSignatureSha1(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        String pkgName = ctx.getPackageName();
        PackageInfo pi = null;
        byte[] certificate;
        try {
            pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the first signature is fingerprinted; for an app signed with several certificates,
        // the others are ignored.
        certificate = pi.signatures[0].toByteArray();

        InputStream input = new ByteArrayInputStream(certificate);

        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        // Stays null, and is returned as null, if the digest algorithm is unavailable or the
        // certificate cannot be encoded.
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole DER-encoded certificate, and SHA-1 gives 20 bytes, so
            // the result is 20 hex pairs joined by 19 colons.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes, so (byte) 0xAB gives "ffffffab" and is cut
            // to its last two digits "ab", while 5 gives "5" and is padded to "05"; {0x05, (byte)
            // 0xAB} thus becomes "05:AB".
            String hexstr = Integer.toHexString(bytes[i]);
            int len = hexstr.length();
            if (len == 1) hexstr = '0' + hexstr;
            if (len > 2) hexstr = hexstr.substring(len - 2, len);
            sb.append(hexstr.toUpperCase());
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

}
