package com.jalroren.go.data.source.model.category;

import com.jalroren.go.data.source.model.product.SubCategory;

import java.util.List;

/**
 * A category name kept locally for the quick-add screens, with its sub-categories. Stored in
 * category_table, keyed by id.
 */
public class CategoryModel {

    private int id;

    private String name;

    private List<SubCategory> mSubCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubCategory> getmSubCategory() {
        return mSubCategory;
    }

    public void setmSubCategory(List<SubCategory> mSubCategory) {
        this.mSubCategory = mSubCategory;
    }
}
