/*
 * Represents one menu category read from JSON with PascalCase keys. It holds its own items, its
 * sub-categories and, under the key Category, a nested list of further Category objects, so the
 * type can form a tree. Accessors only store and return values, and list getters hand back the
 * field itself with no copy or empty fallback. Some key spellings differ from the sibling models:
 * ImageUrl here against ImageURL in SubCategory, and LastUpdatedDt here against LastUpdateDt in
 * SubCategory and Item.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.annotations.SerializedName;
import com.jalroren.go.view.base.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Category extends BaseModel implements Serializable {

    @SerializedName("Items")
    private List<Item> itemList;
    @SerializedName("AlternateName")
    private String mAlternateName;
    /**
     * Child categories of the same type. Each element can carry its own Category list in turn, so
     * code that walks the whole tree must recurse.
     */
    @SerializedName("Category")
    private List<Category> mCategory;
    /**
     * This is a primitive int, so a category whose id was never set reports 0 rather than null.
     * SubCategory keeps its CategoryId as a Long.
     */
    @SerializedName("CategoryId")
    private int mCategoryId;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("DisplayOrder")
    private Long mDisplayOrder;
    @SerializedName("ImageUrl")
    private String mImageURL;
    @SerializedName("LastUpdatedDt")
    private String mLastUpdatedDt;
    @SerializedName("LocationCode")
    private Long mLocationCode;
    @SerializedName("Name")
    private String mName;
    /**
     * Stored as a primitive int but exposed as Integer. The getter boxes the value and setStatus
     * unboxes its argument, so passing null to setStatus throws NullPointerException.
     */
    @SerializedName("StatusId")
    private int mStatus;
    @SerializedName("SubCategories")
    private List<SubCategory> mSubCategory;

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public String getAlternateName() {
        return mAlternateName;
    }

    public void setAlternateName(String alternateName) {
        this.mAlternateName = alternateName;
    }

    public List<Category> getCategory() {
        return mCategory;
    }

    public void setCategory(List<Category> category) {
        this.mCategory = category;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public Long getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(Long displayOrder) {
        this.mDisplayOrder = displayOrder;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public void setImageURL(String imageURL) {
        this.mImageURL = imageURL;
    }

    public String getLastUpdatedDt() {
        return mLastUpdatedDt;
    }

    public void setLastUpdatedDt(String lastUpdatedDt) {
        this.mLastUpdatedDt = lastUpdatedDt;
    }

    public Long getLocationCode() {
        return mLocationCode;
    }

    public void setLocationCode(Long locationCode) {
        this.mLocationCode = locationCode;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer status) {
        this.mStatus = status;
    }

    public List<SubCategory> getSubCategory() {
        return mSubCategory;
    }

    public void setSubCategory(List<SubCategory> subCategory) {
        this.mSubCategory = subCategory;
    }

}
