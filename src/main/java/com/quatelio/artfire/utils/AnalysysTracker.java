/*
 * Sends analytics events through AnalysysAgent and builds JSON property strings from entries
 * written as "name#value" or "name#value#type". track turns typed entries into a property map
 * before sending. buildProps returns the entries as one JSON object string.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.text.TextUtils;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalysysTracker {
    public static void pageView(Context context, String pageName, String... propertyInfo) {
        AnalysysAgent.pageView(context, pageName, new HashMap<String, Object>());
    }

    /**
     * @param propertyInfo String[] {
     *                     "propertyName#Object#type",
     *                     "propertyName#Object#type",
     *                     }
     */
    public static void track(Context context, String id, String... propertyInfo) {
        Map<String, Object> map = new HashMap<>();
        for (String property : propertyInfo) {
            // An entry is used only if it has a name, a value other than the text "null", and a
            // type. The type sets the map value, and entries with any other type are dropped. For
            // example, "age#18#int" puts age→18 and "city#x#string" puts city→"x". A non-numeric
            // int value makes Integer.valueOf throw out of track.
            if (!TextUtils.isEmpty(property) && property.split("#").length > 2 && property.split("#")[2] != null && property.split("#")[1] != null && !property.split("#")[1].equals("null")) {
                if (property.split("#")[2].equals("int")) {
                    map.put(property.split("#")[0], Integer.valueOf(property.split("#")[1]));
                } else if (property.split("#")[2].equals("string")) {
                    map.put(property.split("#")[0], property.split("#")[1]);
                }
            }
        }
        AnalysysAgent.track(context, id, map);
    }

    public static String buildProps(String... propertyInfo) {
        JSONObject jsonObject = new JSONObject();
        for (String property : propertyInfo) {
            try {
                // Every value is stored as a string and parts past the second are ignored, so
                // "age#18#int" yields {"age":"18"}.
                if (!TextUtils.isEmpty(property) && property.split("#").length > 1) {
                    jsonObject.put(property.split("#")[0], property.split("#")[1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }
}
