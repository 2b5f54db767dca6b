/*
 * Parses JSON into the given class with Gson, returning null on any parse failure.
 */
package com.obnerel.commonsurport.json;

import com.google.gson.Gson;

public class JSONUtils {
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
