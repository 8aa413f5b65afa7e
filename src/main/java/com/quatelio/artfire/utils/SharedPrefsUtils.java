/*
 * Static wrappers around the "Config" SharedPreferences file, reached through
 * AppConfig.appContext; putLoginString alone writes to a separate "login" file. Every write uses
 * commit(), which stores the change synchronously on the calling thread before returning.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatelio.artfire.global.AppConfig;

import java.util.Set;

public class SharedPrefsUtils {

    public final static String PREF_NAME = "Config";

    /**
     * 获取boolean
     * @param key
     * @param defVal
     * @return
     */
    public static boolean getBoolean2(String key, boolean defVal) {
        return AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defVal);
    }
    /**
     * Reads the same "Config" file through the given context instead of AppConfig.appContext.
     */
    public static boolean getBooleanFromContext(Context context,String key, boolean defVal) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defVal);
    }

    /**
     * 保存boolean
     * @param key
     * @param val
     */
    public static void putBoolean2(String key, boolean val) {
        AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, val).commit();
    }

    /**
     * 获取 string
     * @param key
     * @param defVal
     * @return
     */
    public static String getString2(String key, String defVal) {
        return AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, defVal);
    }
    public static void putString2(String key, String val) {
        AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, val).commit();
    }
    /**
     * Writes to the "login" file; none of the getters here read that file.
     */
    public static void putLoginString(String key, String val) {
        AppConfig.appContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit().putString(key, val).commit();
    }
    /**
     * 获取int
     * @param key
     * @param defVal
     * @return
     */
    public static int getInt2(String key, int defVal) {
        return AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(key, defVal);
    }

    /**
     * 保存int
     * @param key
     * @param val
     */
    public static void putInt2(String key, int val) {
        AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(key, val).commit();
    }

    /**
     * 保存set
     * @param key
     * @param val
     */
    public static void putStringSet2(String key, Set<String> val) {
        SharedPreferences preferences = AppConfig.appContext.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().remove(key).commit(); // 先删除原来的再保存
        // Two separate commits, so a reader between them sees the key absent.
        preferences.edit().putStringSet(key, val).commit();
    }

    /**
     * 获取set
     * @param key
     */
    public static Set<String> getStringSet2(String key) {
        // Returns null when the key was never stored.
        return AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getStringSet(key, null);
    }

    /**
     * 清空所有数据
     */
    public static void clearAll(){
        // Clears only the Config file; entries written by putLoginString stay.
        AppConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

}
