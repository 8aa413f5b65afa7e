/*
 * Builds JSON properties from "key#value" strings. track adds client, version and the current time
 * in milliseconds, then the pairs, and sends the event through the GrowingIO SDK; getString
 * returns the pairs alone as a JSON string.
 */
package com.quatelio.artfire.utils;

import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quatelio.artfire.global.Globals;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowingIoUtil {

    public static void track(String eventName, String... args) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", Globals.CLIENT);
            jsonObject.put("version", Globals.VERSION);
            jsonObject.put("aftime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Pairs are put after the fixed fields, so a key of client, version or aftime replaces
        // that field, and a repeated key keeps its last value.
        for (String arg : args) {
            try {
                // Only the first two pieces count: "a#b#c" gives a=b, while "a#" splits into one
                // piece and is skipped. A JSONException on one pair is printed, and the other
                // pairs still go in.
                if (!TextUtils.isEmpty(arg) && arg.split("#").length > 1) {
                    jsonObject.put(arg.split("#")[0], arg.split("#")[1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.track(eventName, jsonObject);
    }

    public static String getString(String... args) {
        JSONObject jsonObject = new JSONObject();
        for (String arg : args) {
            try {
                if (!TextUtils.isEmpty(arg) && arg.split("#").length > 1) {
                    jsonObject.put(arg.split("#")[0], arg.split("#")[1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }
}
