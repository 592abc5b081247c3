/*
 * Room type converters that store an OrderCheckout as one JSON string column and read it back
 * through the GsonUtils instance.
 */
package com.jalroren.go.data.source.model.order_list;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;

public class OrderCheckoutConverter {

    @TypeConverter
    public static OrderCheckout stringToSomeObjectList(String data) {
        // A null column yields a new OrderCheckout with every field null, so readers never get a
        // null checkout from this path.
        if (data == null) return new OrderCheckout();

        Type listType = new TypeToken<OrderCheckout>() {
        }.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    @TypeConverter
    public static String someObjectListToString(OrderCheckout someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }
}
