/*
 * Parses JSON into a given class with one shared Gson instance, which is thread-safe.
 */
package com.library.http;

import com.google.gson.Gson;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
