/*
 * Converts between a JSON string and a List of GroupModifiers through the shared GsonUtils
 * instance, in the same pattern as the other list converters in this package.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class GroupModifierConverter {

    /**
     * A null string returns the immutable Collections.emptyList rather than null, so adding to the
     * result throws. Any other input is parsed with the TypeToken carrying GroupModifiers as the
     * element type.
     */
    public static List<GroupModifiers> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<GroupModifiers>>() {
        }.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    public static String someObjectListToString(List<GroupModifiers> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }

}
