/*
 * Represents one sub-category read from JSON with PascalCase keys. It carries its own list of Item
 * objects under Items, together with its parent CategoryId, display order, image, location and
 * status. Every numeric field is a boxed Long with no default, so each can be null, and accessors
 * pass values through unchanged. Key spellings differ from Category: ImageURL instead of ImageUrl,
 * and LastUpdateDt instead of LastUpdatedDt.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.annotations.SerializedName;
import com.jalroren.go.view.base.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SubCategory extends BaseModel implements Serializable {

    @SerializedName("AlternateName")
    private String mAlternateName;
    /**
     * A Long here, while Category stores its CategoryId as an int. Match the two numerically, for
     * example with longValue(). == on two Long objects compares references, and Long.equals
     * returns false when given an Integer.
     */
    @SerializedName("CategoryId")
    private Long mCategoryId;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("DisplayOrder")
    private Long mDisplayOrder;
    @SerializedName("ImageURL")
    private String mImageURL;
    @SerializedName("Items")
    private List<Item> mItems;
    @SerializedName("LastUpdateDt")
    private String mLastUpdateDt;
    @SerializedName("LocationCode")
    private Long mLocationCode;
    @SerializedName("Name")
    private String mName;
    /**
     * Status is a Long here but an int in Category and Item, and getStatus can return null.
     */
    @SerializedName("StatusId")
    private Long mStatus;
    @SerializedName("SubCategoryId")
    private Long mSubCategoryId;


    public String getAlternateName() {
        return mAlternateName;
    }

    public void setAlternateName(String alternateName) {
        this.mAlternateName = alternateName;
    }

    public Long getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(Long categoryId) {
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

    /**
     * Returns the list as held, with no copy and no empty fallback, so a sub-category whose Items
     * key was never filled returns null.
     */
    public List<Item> getItems() {
        return mItems;
    }

    public void setItems(List<Item> items) {
        this.mItems = items;
    }

    public String getLastUpdateDt() {
        return mLastUpdateDt;
    }

    public void setLastUpdateDt(String lastUpdateDt) {
        this.mLastUpdateDt = lastUpdateDt;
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

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        this.mStatus = status;
    }

    public Long getSubCategoryId() {
        return mSubCategoryId;
    }

    public void setSubCategoryId(Long subCategoryId) {
        this.mSubCategoryId = subCategoryId;
    }

}
