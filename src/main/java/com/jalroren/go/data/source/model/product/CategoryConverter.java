/*
 * Converts between a JSON string and a List of Category through the shared GsonUtils instance,
 * mapping a null string to an empty list.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class CategoryConverter {

    /**
     * The anonymous TypeToken subclass keeps Category as the element type after erasure, so the
     * parser builds Category objects. A null input returns the immutable Collections.emptyList,
     * and adding to that result throws.
     */
    public static List<Category> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Category>>() {
        }.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    public static String someObjectListToString(List<Category> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }

}
