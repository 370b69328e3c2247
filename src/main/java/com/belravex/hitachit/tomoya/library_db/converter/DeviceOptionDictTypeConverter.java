/*
 * Serializes a list of DeviceOptionDict into a single JSON string column with Gson and parses it
 * back, with a null column read as an immutable empty list.
 */
package com.belravex.hitachit.tomoya.library_db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DeviceOptionDictTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public String someObjectListToString(List<DeviceOptionDict> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public List<DeviceOptionDict> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // Capturing List<DeviceOptionDict> in a TypeToken lets Gson create DeviceOptionDict
        // elements instead of generic maps.
        Type listType = new TypeToken<List<DeviceOptionDict>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }
}
