/*
 * Room type converters that turn a list of OrderDetail into one JSON string and back via the
 * GsonUtils instance; a null string reads as an empty list.
 */
package com.jalroren.go.data.source.model.order_list;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OrderDetailConverter {

    @TypeConverter
    public static List<OrderDetail> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the List<OrderDetail> element type at runtime,
        // which a plain class literal would lose to erasure.
        Type listType = new TypeToken<List<OrderDetail>>() {}.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    @TypeConverter
    public static String someObjectListToString(List<OrderDetail> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }
}
