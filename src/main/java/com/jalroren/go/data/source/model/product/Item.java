/*
 * Models one sellable product read from JSON with PascalCase keys: ids, category and sub-category
 * links, prices with and without VAT, price type, unit, status and group modifiers. Each annotated
 * field maps to one key. formattedPrice has no annotation and no link to the price fields; it only
 * returns what setFormattedPrice stored. The two price getters return 0.00 instead of null, while
 * the other boxed getters pass null through, so ids, display order and location still need null
 * checks.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {

    /**
     * The field named mAlternateName is read from the key NameOnReceipt. In Category and
     * SubCategory, mAlternateName maps to AlternateName instead.
     */
    @SerializedName("NameOnReceipt")
    private String mAlternateName;
    @SerializedName("Barcode")
    private String mBarcode;
    @SerializedName("CategoryId")
    private Integer mCategoryId;
    @SerializedName("Desc")
    private String mDescription;
    @SerializedName("DisplayOrder")
    private Integer mDisplayOrder;
    @SerializedName("ImageUrl")
    private String mImageURL;
    @SerializedName("ItemId")
    private Integer mItemId;
    @SerializedName("ItemType")
    private String mItemType;
    @SerializedName("LastUpdateDt")
    private String mLastUpdateDt;
    @SerializedName("LocationCode")
    private Integer mLocationCode;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Price")
    private Double mPrice;
    /**
     * This is a primitive int, so a price type that is never set reads as 0 and has no null state.
     */
    @SerializedName("PriceType")
    private int mPriceType;
    @SerializedName("PriceWithVat")
    private Double mPriceWithVAT;
    /**
     * Status is also a primitive int, unlike the Long status in SubCategory, so it defaults to 0.
     */
    @SerializedName("StatusId")
    private int mStatus;
    @SerializedName("SubCatId")
    private Integer mSubCategoryId;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("GroupModifiers")
    private List<GroupModifiers> groupModifiers;

    public List<GroupModifiers> getGroupModifiers() {
        return groupModifiers;
    }

    public void setGroupModifiers(List<GroupModifiers> groupModifiers) {
        this.groupModifiers = groupModifiers;
    }

    public int getPriceType() {
        return mPriceType;
    }

    public void setPriceType(int mPriceType) {
        this.mPriceType = mPriceType;
    }

    /**
     * Not derived from mPrice or mPriceWithVAT, so changing a price does not update this text.
     */
    private String formattedPrice;

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getAlternateName() {
        return mAlternateName;
    }

    public void setAlternateName(String alternateName) {
        this.mAlternateName = alternateName;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        this.mBarcode = barcode;
    }

    public Integer getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public Integer getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.mDisplayOrder = displayOrder;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public void setImageURL(String imageURL) {
        this.mImageURL = imageURL;
    }

    public Integer getItemId() {
        return mItemId;
    }

    public void setItemId(Integer itemId) {
        this.mItemId = itemId;
    }

    public String getItemType() {
        return mItemType;
    }

    public void setItemType(String itemType) {
        this.mItemType = itemType;
    }

    public String getLastUpdateDt() {
        return mLastUpdateDt;
    }

    public void setLastUpdateDt(String lastUpdateDt) {
        this.mLastUpdateDt = lastUpdateDt;
    }

    public Integer getLocationCode() {
        return mLocationCode;
    }

    public void setLocationCode(Integer locationCode) {
        this.mLocationCode = locationCode;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Falls back to 0.00 when the price is null, so the result is never null and unboxing it
     * cannot throw. For example, an item whose Price was never filled reports 0.0.
     */
    public Double getPrice() {
        return mPrice == null ? 0.00 : mPrice;
    }

    public void setPrice(Double price) {
        this.mPrice = price;
    }

    /**
     * Uses the same fallback as getPrice: a null VAT-inclusive price reads as 0.00. Through this
     * getter, a missing PriceWithVat looks the same as a price of zero.
     */
    public Double getPriceWithVAT() {
        return mPriceWithVAT == null ? 0.00 : mPriceWithVAT;
    }

    public void setPriceWithVAT(Double priceWithVAT) {
        this.mPriceWithVAT = priceWithVAT;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public Integer getSubCategoryId() {
        return mSubCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.mSubCategoryId = subCategoryId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
