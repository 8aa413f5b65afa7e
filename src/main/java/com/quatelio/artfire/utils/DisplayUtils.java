/*
 * Static helpers for dp/sp to pixel conversion, screen and status bar metrics, login state,
 * network and package queries, number and phone formatting, and saving bitmaps and files. Many
 * public methods only forward to one implementation, so a change in dip2px, toPixels, isLoggedIn,
 * isNetworkAvailable, isWifi or formatMoney reaches every name that calls it. The network, package
 * and saveBitmap methods use AppConfig.appContext, which must be set before they run.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.quatelio.artfire.global.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 尺寸换算、屏幕、登录状态、网络、数字格式等常用方法
 */
public class DisplayUtils {

    // ---------- 尺寸 ----------

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1.5dp at density 3 is 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /** dp -> px with the system display metrics (callers without a Context). */
    public static int dp2px(float dpValue) {
        return toPixels(dpValue);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dpToPxWithContext(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPxOffset(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dip2pxInt(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * Unrounded; the caller gets the exact float.
     */
    public static float dip2pxFloat(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int toPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity follows the user's font size setting; rounding works as in dip2px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 系统资源按 dp 换算，不需要 Context
     */
    public static int toPixels(float dpValue) {
        // The float is truncated, not rounded: 1.5dp at density 3 gives 4 here but 5 from dip2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public static int toPx(float dpValue) {
        return toPixels(dpValue);
    }

    public static int sizeToPx(float dpValue) {
        return toPixels(dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getScreenSize(Context context) {
        return getScreenWidth(context);
    }

    public static int statusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when the id is 0 (not found).
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏深色文字（6.0 起）
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        // Below Android 6.0 nothing happens. dark=true adds the light-status-bar flag, which gives
        // dark icons; other visibility bits are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // ---------- 登录 ----------

    /**
     * umiid 和 utoken 都有即已登录
     */
    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats null as empty, so unset fields count as logged out.
        return !TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isTargetDevice() {
        return isLoggedIn();
    }

    public static boolean shouldReceiveIntegral() {
        return isLoggedIn();
    }

    /**
     * 打开手机号登录页（按类名，工具类不依赖登录模块）
     */
    public static void toLogin(Context context) {
        // The activity is named by a string, so renaming or moving that class still compiles but
        // fails here at runtime.
        context.startActivity(new Intent().setClassName(context, "com.quatelio.artfire.login.activity.LoginByPhoneActivity"));
    }

    // ---------- 系统 ----------

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtils.hasPermission(context, permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static NetworkInfo networkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppConfig.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when the service or an active network is missing, and both callers treat
        // that as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = networkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isWifi() {
        NetworkInfo info = networkInfo();
        // Only the active network's type is compared.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected() {
        return isWifi();
    }

    private static PackageInfo packageInfo() {
        try {
            return AppConfig.appContext.getPackageManager().getPackageInfo(AppConfig.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is queried; the checked exception is rethrown unchecked rather
            // than mapped to a default.
            throw new RuntimeException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    // ---------- 数字 ----------

    /**
     * 过万显示为“x.x万”
     */
    public static String formatCount(double count) {
        // "0.#" keeps at most one decimal: 12345 → "1.2万", 20000 → "2万". Below that, "0" drops
        // decimals with half-even rounding: 42.5 → "42".
        if (count >= 10000) {
            return new DecimalFormat("0.#").format(count / 10000) + "万";
        }
        return new DecimalFormat("0").format(count);
    }

    /**
     * 数字原样，不取整、不进万
     */
    public static String formatNumber(double count) {
        // toPlainString avoids the exponent that stripTrailingZeros can produce: 2.50 → "2.5",
        // 100.0 → "100" rather than "1E+2".
        return BigDecimal.valueOf(count).stripTrailingZeros().toPlainString();
    }

    /**
     * 金额保留两位小数
     */
    public static String formatMoney(double money) {
        // Always two decimals, e.g. 3 → "3.00", 1.5 → "1.50".
        return new DecimalFormat("0.00").format(money);
    }

    public static String formatMoney(String money) {
        // Empty or null gives "0.00"; other text must parse as a double or NumberFormatException
        // is thrown.
        return TextUtils.isEmpty(money) ? formatMoney(0) : formatMoney(Double.parseDouble(money));
    }

    public static String format(double money) {
        return formatMoney(money);
    }

    public static String formatPrice(double money) {
        return formatMoney(money);
    }

    public static String formatPrice(String money) {
        return formatMoney(money);
    }

    public static String formatValue(double value) {
        return formatMoney(value);
    }

    public static String formatDecimal(double value) {
        return formatMoney(value);
    }

    /**
     * 手机号中间四位显示为 *
     */
    public static String formatPhone(String phone) {
        // Null or shorter input comes back unchanged. "13812345678" → "138****5678"; everything
        // from index 7 is kept, so longer strings keep their whole tail.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---------- 文件 ----------

    public static String getUrlParam(String url, String name) {
        // Returns null when the parameter is absent.
        return Uri.parse(url).getQueryParameter(name);
    }

    /**
     * 保存到相册目录 DCIM/Camera/name.jpg 并通知图库
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        // name is appended directly to cameraDirPath, so that path must end with a separator. The
        // scan is requested only if a file remains, since writeBitmap deletes it on failure.
        File file = new File(AppConfig.MediaPaths.cameraDirPath + name + ".jpg");
        writeBitmap(bitmap, file);
        if (file.exists()) {
            AppConfig.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    public static String saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        // name is used as given, with no extension added; null means the write failed.
        File file = new File(context.getCacheDir(), name);
        writeBitmap(bitmap, file);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Creates the parent folders and writes JPEG at quality 100. The file is deleted if compress
     * reports failure or an IOException occurs, so exists() shows whether the write succeeded.
     */
    private static void writeBitmap(Bitmap bitmap, File file) {
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (!written) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public static byte[] imageToBytes(String path) {
        // The whole image is decoded and re-encoded at quality 90, so the bytes differ from the
        // file's own.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static String getFilePath(String path) {
        return path;
    }

    public static String resolvePath(String path) {
        return path;
    }

    /**
     * Children go first because File.delete fails on a non-empty folder; only the top-level delete
     * decides the result.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }

    /**
     * 序列化复制列表里的每一项
     */
    public static <T> List<T> deepCopy(List<T> src) {
        // Uses a round trip through Java serialization, so every element must be Serializable, or
        // the failure is thrown wrapped in a RuntimeException. The result is an ArrayList whatever
        // type src was.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(new ArrayList<>(src));
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (List<T>) ois.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
