/*
 * Thin static wrappers over fastjson. They parse strings into typed objects, lists or a
 * JSONObject, write objects back to JSON strings, and read single fields from an already parsed
 * JSONObject.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * json工具类
 *
 */

public final class JsonUtils {
    private JsonUtils(){}

    public static <T> T read(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> readList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }

    public static String write(Object data) {
        return JSON.toJSONString(data);
    }

    /**
     * getIntValue gives 0 when the key is absent, so a missing field and a stored zero look the
     * same.
     */
    public static int getJSONInt(JSONObject data, String key) {
        return data.getIntValue(key);
    }

    public static String getJSONString(JSONObject data, String key) {
        return data.getString(key);
    }

    public static JSONObject getJSONObject(String data) {
        return JSON.parseObject(data);
    }

    /**
     * The value is read as a nested JSONObject, though the declared return type is Object.
     */
    public static Object getObject(JSONObject data, String key) {
        return data.getJSONObject(key);
    }
}
