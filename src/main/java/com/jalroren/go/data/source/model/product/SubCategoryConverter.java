/*
 * Converts between a JSON string and a List of SubCategory through the shared GsonUtils instance.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.reflect.TypeToken;
import com.jalroren.go.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class SubCategoryConverter {

    /**
     * A null string gives the immutable Collections.emptyList, so the caller never gets null but
     * cannot add to the result. Any other input is parsed with the TypeToken keeping SubCategory
     * as the element type.
     */
    public static List<SubCategory> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<SubCategory>>() {
        }.getType();

        return GsonUtils.getInstance().fromJson(data, listType);
    }

    public static String someObjectListToString(List<SubCategory> someObjects) {
        return GsonUtils.getInstance().toJson(someObjects);
    }

}
