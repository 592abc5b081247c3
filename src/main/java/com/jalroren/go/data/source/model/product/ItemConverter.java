/*
 * Converts between a JSON string and a List of Item using the shared GsonUtils instance.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ItemConverter {

    /**
     * Returns the immutable Collections.emptyList for null input. For any other input, the
     * TypeToken subclass carries List<Item> as the target type, so the elements are built as Item
     * objects.
     */
    public static List<Item> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Item>>() {
        }.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    public static String someObjectListToString(List<Item> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }

}
