/*
 * Holds one product line with display, pricing and order data: title, image, prices, barcode,
 * unit, selection count, refund quantity, modifiers and display flags. It has no SerializedName
 * bindings. Values arrive through the ten-argument constructor or the setters, and fields the
 * constructor does not cover keep their Java defaults. Some getters substitute a value for null
 * (prices become 0.00, refundedQTY becomes 0 and barcode becomes the empty string), while the rest
 * return the raw field. Behaviour on null therefore depends on which accessor is used.
 */
package com.jalroren.go.data.source.model.product;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ItemsDetails implements Serializable {

    private String title;
    /**
     * Most fields are package-private, so other classes in this package can read or write them
     * directly and bypass the null-defaulting getters.
     */
    boolean showMenu = false;
    /**
     * Both start at 0.0, but their getters have no null fallback, so setting either one to null
     * makes its getter return null.
     */
    Double unitAmount = 0.0, priceAfterUnit = 0.0;
    Integer id;
    String imageUrl;
    int imageSource;
    String sellsBy;
    Integer orderDetailedId;
    long selectedItems;
    Double price, displayedPrice, priceWithVat;
    String searchName;
    String barcode;
    int offlineId;
    Integer priceType;
    String description;
    Long refundedQTY;
    String unit;
    List<GroupModifiers> groupModifiers;
    /**
     * Starts false, as does showMenu. The no-argument constructor leaves every other field at null
     * or 0.
     */
    boolean isLookupSearchItem = false;

    public List<GroupModifiers> getGroupModifiers() {
        return groupModifiers;
    }

    public void setGroupModifiers(List<GroupModifiers> groupModifiers) {
        this.groupModifiers = groupModifiers;
    }

    public boolean isLookupSearchItem() {
        return isLookupSearchItem;
    }

    public void setLookupSearchItem(boolean lookupSearchItem) {
        isLookupSearchItem = lookupSearchItem;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public int getOfflineId() {
        return offlineId;
    }

    public void setOfflineId(int offlineId) {
        this.offlineId = offlineId;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ItemsDetails() {

    }

    public String getSellsBy() {
        return sellsBy;
    }

    public void setSellsBy(String sellsBy) {
        this.sellsBy = sellsBy;
    }

    /**
     * The int literal 0 and the Long field promote to long. A null quantity therefore comes back
     * as 0L, and a set quantity as its own value.
     */
    public Long getRefundedQTY() {
        return refundedQTY == null ? 0 : refundedQTY;
    }

    public void setRefundedQTY(Long refundedQTY) {
        this.refundedQTY = refundedQTY;
    }

    public Double getDisplayedPrice() {
        return displayedPrice == null ? 0.00 : displayedPrice;
    }

    public void setDisplayedPrice(Double displayedPrice) {
        this.displayedPrice = displayedPrice;
    }

    public Double getPriceWithVat() {
        return priceWithVat == null ? 0.00 : priceWithVat;
    }

    public void setPriceWithVat(Double priceWithVat) {
        this.priceWithVat = priceWithVat;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so this returns a non-null
     * string in every case.
     */
    public String getBarcode() {
        return TextUtils.isEmpty(barcode) ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }


    /**
     * The arguments run id, title, displayedPrice, image, searchName, barcode, price,
     * priceWithVat, priceType, unit. Because displayedPrice, price and priceWithVat are all
     * Double, passing them in the wrong order still compiles. image is stored in imageUrl.
     * sellsBy, description, offlineId, orderDetailedId, selectedItems, imageSource, refundedQTY
     * and groupModifiers are not set here and keep their defaults.
     */
    public ItemsDetails(Integer id, String title, Double displayedPrice,
                        String image, String searchName, String barcode, Double price,
                        Double priceWithVat, Integer priceType, String unit) {
        this.imageUrl = image;
        this.title = title;
        this.displayedPrice = displayedPrice;
        this.id = id;
        this.searchName = searchName;
        this.barcode = barcode;
        this.price = price;
        this.priceWithVat = priceWithVat;
        this.priceType = priceType;
        this.unit = unit;


    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getOrderDetailedId() {
        return orderDetailedId;
    }

    public void setOrderDetailedId(Integer orderDetailedId) {
        this.orderDetailedId = orderDetailedId;
    }

    /**
     * This is a primitive long, so a line that was never selected reports 0.
     */
    public long getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(long selectedItems) {
        this.selectedItems = selectedItems;
    }

    public int getImageSource() {
        return imageSource;
    }

    public void setImageSource(int imageSource) {
        this.imageSource = imageSource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getPrice() {
        return price == null ? 0.00 : price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getPriceAfterUnit() {
        return priceAfterUnit;
    }

    public void setPriceAfterUnit(Double priceAfterUnit) {
        this.priceAfterUnit = priceAfterUnit;
    }

    public Double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Double unitAmount) {
        this.unitAmount = unitAmount;
    }
}
