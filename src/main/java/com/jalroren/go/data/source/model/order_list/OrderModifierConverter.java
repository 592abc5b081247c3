/*
 * Room type converters that write a list of OrderModifier as one JSON string and read it back
 * through the GsonUtils instance.
 */
package com.jalroren.go.data.source.model.order_list;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OrderModifierConverter {

    @TypeConverter
    public static List<OrderModifier> stringToSomeObjectList(String data) {
        if (data == null) {
            // Returns an immutable empty list for a null column, so a caller that adds modifiers
            // to it gets UnsupportedOperationException.
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<OrderModifier>>() {
        }.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    @TypeConverter
    public static String someObjectListToString(List<OrderModifier> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }
}
