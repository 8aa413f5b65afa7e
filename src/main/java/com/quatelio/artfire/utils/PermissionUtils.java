/*
 * Checks and requests runtime permissions and app-op modes. Permission arrays are checked one
 * entry at a time through hasPermission. requestPermissionsIfNeeded asks the system for the whole
 * array only when at least one entry is missing.
 */
package com.quatelio.artfire.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.quatelio.artfire.R;

public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getName();

    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    public static final String[] STORAGE_PERMISSIONS =new String []{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    } ;
    /**
     * 必要权限对应给用户的提示ID
     */
    public static final int[] PERMISSION_MESSAGES = {
            R.string.alivc_common_no_camera_permission,
            R.string.alivc_common_no_record_bluetooth_permission,
            R.string.alivc_common_no_record_audio_permission,
            R.string.alivc_common_no_read_phone_state_permission,
            R.string.alivc_common_no_write_external_storage_permission,
            R.string.alivc_common_no_read_external_storage_permission
    };


    /**
     * 检测所有的权限是否都已授权
     *
     * @return 全部授权后，返回true
     */
    public static boolean hasAllPermissions(Context context,String[] permissions) {
        // Stops at the first denied permission; an empty array counts as all granted.
        for (String permission : permissions) {
            if (!hasPermission(context,permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context,String permission) {
        // Below API 23 permissions are granted at install time, so every one is reported as
        // granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return !(ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED);
    }

    public static void requestPermissionsIfNeeded(Activity activity, String[] permission, int requestCode) {
        if (!hasAllPermissions(activity,permission)) {
            // Requests the full array, including entries already granted; the result arrives in
            // the Activity's onRequestPermissionsResult with requestCode.
            ActivityCompat.requestPermissions(activity, permission, requestCode);
        }
    }


    /**
     * check ops permission
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean hasAllAppOps(Context context,String[] op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        String packageName = context.getPackageName();
        for (String opStr : op) {
            // Only MODE_IGNORED counts as denied; MODE_ERROR, MODE_DEFAULT and MODE_ALLOWED all
            // pass. Outside an IPC call, Binder.getCallingUid returns the app's own uid.
            int ret = manager.checkOp(opStr, Binder.getCallingUid(), packageName);
            if (ret == AppOpsManager.MODE_IGNORED) {
                return false;
            }
        }
        return true;
    }

}
