/*
 * Converts between JSON text and objects through one shared static Gson. fromJson and fromJson2
 * parse the same way, and toJson2 and mapToJson serialize the same way.
 */
package com.quatelio.artfire.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Gson 解析
 */
public class GsonUtil {

    /**
     * Created once when the class loads and reused by every method.
     */
    private static Gson gson = new Gson();

    public static <T> T fromJson2(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson2(Object object) {
        return gson.toJson(object);
    }

    public static String mapToJson(Map map) {
        return gson.toJson(map);
    }
}
