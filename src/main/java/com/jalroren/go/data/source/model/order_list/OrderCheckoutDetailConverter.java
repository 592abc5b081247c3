/*
 * Room type converters that store a list of CheckoutDetail as one JSON string and rebuild it
 * through the GsonUtils instance.
 */
package com.jalroren.go.data.source.model.order_list;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OrderCheckoutDetailConverter {

    @TypeConverter
    public static List<CheckoutDetail> stringToSomeObjectList(String data) {
        if (data == null) {
            // Collections.emptyList is immutable, so a caller that adds to a list read from a null
            // column gets UnsupportedOperationException.
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<CheckoutDetail>>() {}.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    @TypeConverter
    public static String someObjectListToString(List<CheckoutDetail> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }
}
