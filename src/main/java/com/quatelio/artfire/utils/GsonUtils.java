/*
 * Other names that pass straight through to GsonUtil, so both classes parse and produce identical
 * JSON.
 */
package com.quatelio.artfire.utils;

import java.util.Map;

/**
 * 旧名字：同 GsonUtil
 */
public class GsonUtils {

    public static <T> T json2bean(String json, Class<T> cls) {
        return GsonUtil.fromJson2(json, cls);
    }

    public static String bean2Json(Object object) {
        return GsonUtil.toJson2(object);
    }

    public static String mapToJson(Map map) {
        return GsonUtil.mapToJson(map);
    }
}
