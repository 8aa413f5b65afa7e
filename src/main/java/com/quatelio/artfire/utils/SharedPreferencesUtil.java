/*
 * Inherits SpUtils's storage helpers and adds login-state methods that work on the same "login"
 * file. setLoginState writes Globals' user fields there, and removeLoginState clears that file. It
 * writes fewer keys than SpUtils.saveUserInfo (no phone, pay counts, city or birth) and reads
 * nothing back; SpUtils.loadUserInfo restores that file into AppConfig, not Globals.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatelio.artfire.global.Globals;

/**
 * 旧版的偏好工具（值、Map 的存取同 SpUtils）；登录状态存的是 Globals 里的用户字段，
 * 与 SpUtils 的登录用户同一个文件同样的键
 */
public class SharedPreferencesUtil extends SpUtils {

    public static void setLoginState(Context context) {
        // Uses the Context passed in, unlike SpUtils, which always uses the app's context. The
        // file is not cleared first, so keys this method does not write keep whatever values were
        // stored before.
        context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString("umiid", Globals.USER_UMIID)
                .putString("utoken", Globals.USER_UTOKEN)
                .putString("umid", Globals.USER_UMID)
                .putString("umalias", Globals.USER_UMALIAS)
                .putString("umsmallpic", Globals.USER_UMSMALLPIC)
                .putString("timusersig", Globals.USER_TIMUSERSIG)
                .putString("umfavornum", Globals.USER_UMFAVORNUM)
                .putString("umlargepic", Globals.USER_UMLARGEPIC)
                .putString("hasauthority", Globals.USER_HASAUTHORITY)
                .putString("umcareer", Globals.USER_JOB)
                .putString("umsex", Globals.USER_SEX)
                .putString("headimgurl", Globals.USER_WX_ICON)
                .putString("o1", Globals.USER_O1)
                .apply();
    }

    public static void removeLoginState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
        // Removes every key in the file, including those written by SpUtils.saveUserInfo. The
        // Globals fields are not reset.
        sp.edit().clear().apply();
    }
}
