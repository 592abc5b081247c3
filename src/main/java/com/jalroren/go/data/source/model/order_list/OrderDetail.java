/*
 * Holds an order line as Gson reads and writes it, with each field tied to its capitalized JSON
 * key by SerializedName, so a field can be renamed without changing the JSON. Number and flag
 * fields are boxed, so a key the server leaves out stays null. status and itemState are plain ints
 * and read as 0 when absent. The accessors only get and set, with no checks or conversion.
 */
package com.jalroren.go.data.source.model.order_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One line of an order. Stored as part of the order's orderDetails JSON column and sent to the
 * server inside the order. checked is screen state only (refund selection).
 */
public class OrderDetail implements Serializable {

    @SerializedName("OrderDetailId")
    private Integer orderDetailId;

    @SerializedName("ItemId")
    private Integer itemId;

    @SerializedName("Name")
    private String name;

    @SerializedName("AlternateName")
    private String mAlternateName;

    @SerializedName("SearchName")
    private String searchName;

    /**
     * Double, so null means the key was absent, and unboxing it in arithmetic then throws
     * NullPointerException.
     */
    @SerializedName("Price")
    private Double price;

    @SerializedName("PriceWithVat")
    private Double priceWithVat;

    @SerializedName("UnitAmount")
    private Double unitAmount;

    /**
     * Nothing here checks it against refundedQty; both are kept exactly as read or set.
     */
    @SerializedName("Quantity")
    private Long quantity;

    /**
     * Gson builds this object with its default constructor, so this initializer runs and an absent
     * RefundedQty stays 0 rather than null; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("RefundedQty")
    private Long refundedQty = 0L;

    /**
     * Plain ints: an absent Status or ItemState key leaves 0, not null.
     */
    @SerializedName("Status")
    private int status;

    @SerializedName("ItemState")
    private int itemState;

    /**
     * Boxed, so getIsComplimentary returns null when the key was absent; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    @SerializedName("IsComplimentary")
    private Boolean isComplimentary;

    @SerializedName("SubUserId")
    private Integer subUserId;

    @SerializedName("ClientDateStamp")
    private String clientDateStamp;

    @SerializedName("Barcode")
    private String barcode;

    @SerializedName("OrderModifiers")
    private List<OrderModifier> orderModifiers;

    /**
     * It has no SerializedName and is not transient, so Java serialization saves it with the line,
     * and it starts false on each new object.
     */
    private boolean checked;

    public Integer getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(Integer orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getmAlternateName() {
        return mAlternateName;
    }

    public void setmAlternateName(String mAlternateName) {
        this.mAlternateName = mAlternateName;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPriceWithVat() {
        return priceWithVat;
    }

    public void setPriceWithVat(Double priceWithVat) {
        this.priceWithVat = priceWithVat;
    }

    public Double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public Long getRefundedQty() {
        return refundedQty;
    }

    public void setRefundedQty(Long refundedQty) {
        this.refundedQty = refundedQty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public Boolean getIsComplimentary() {
        return isComplimentary;
    }

    public void setIsComplimentary(Boolean isComplimentary) {
        this.isComplimentary = isComplimentary;
    }

    public Integer getSubUserId() {
        return subUserId;
    }

    public void setSubUserId(Integer subUserId) {
        this.subUserId = subUserId;
    }

    public String getClientDateStamp() {
        return clientDateStamp;
    }

    public void setClientDateStamp(String clientDateStamp) {
        this.clientDateStamp = clientDateStamp;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * line.
     */
    public List<OrderModifier> getOrderModifiers() {
        return orderModifiers;
    }

    public void setOrderModifiers(List<OrderModifier> orderModifiers) {
        this.orderModifiers = orderModifiers;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
