/*
 * Static helpers that share one Gson instance for converting objects to and from JSON; the class's
 * type parameter is used by none of its methods.
 */
package com.belravex.hitachit.tomoya.library_network.network.utils;

import com.google.gson.Gson;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;

import java.lang.reflect.Type;

/**
 * @desc  数据转换
 */
public class Serializer<T extends BaseResponse> {

    private static Gson gson;

    public static String serialize(Object src) {
        // 使用Gson
        return getGson().toJson(src);
    }

    public static <T> T deserialize(String json, Class<T> classOfT) {
        // 使用Gson
        return getGson().fromJson(json, classOfT);
    }

    /**
     * Use this overload for generic targets, such as a list of responses, whose type arguments a
     * Class object cannot carry.
     */
    public static <T> T deserialize(String json, Type type) {
        // 使用Gson
        return getGson().fromJson(json, type);
    }

    /**
     * Builds the Gson on first use with double-checked locking; later calls return the same
     * instance without taking the lock.
     */
    public static Gson getGson() {
        if (gson == null) {
            synchronized (Serializer.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
