/*
 * Describes one modifier attached to an order line, with ids, name, alternate name, price with and
 * without VAT, quantity, state, status and a complimentary flag, mapped to JSON by Gson.
 * OrderModifierConverter stores a list of these as one JSON string.
 */
package com.jalroren.go.data.source.model.order_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModifier implements Serializable {


    /**
     * The field is mAlternateName and its accessors are getmAlternateName and setmAlternateName,
     * but the JSON key is "AlternateName" from the annotation.
     */
    @SerializedName("AlternateName")
    private  String mAlternateName;
    /**
     * The int fields are primitives, so a missing key leaves them 0, which cannot be told apart
     * from a real 0 id or quantity; the Boolean and Double fields stay null instead.
     */
    @SerializedName("CartModifierId")
    private int cartModifierId;

    @SerializedName("ClientDateStamp")
    private String clientDateStamp;

    @SerializedName("DetailFMId")
    private int detailFMId;

    @SerializedName("GroupModifierId")
    private int groupModifierId;

    /**
     * Read with getIsComplimentary; as a boxed Boolean it is null when absent, so unboxing it in a
     * condition can throw NullPointerException.
     */
    @SerializedName("IsComplimentary")
    private Boolean isComplimentary;

    @SerializedName("ItemState")
    private int itemState;

    @SerializedName("ModifierId")
    private int modifierId;

    @SerializedName("Name")
    private String name;

    /**
     * price and priceWithVat are stored as received; nothing here derives one from the other.
     */
    @SerializedName("Price")
    private Double price;

    @SerializedName("PriceWithVat")
    private Double priceWithVat;

    /**
     * An int, so Gson rejects a fractional JSON value such as 1.5 with a JsonSyntaxException
     * rather than rounding it.
     */
    @SerializedName("Quantity")
    private int quantity;

    @SerializedName("Status")
    private int status;



    public  String getmAlternateName() {
        return mAlternateName;
    }

    public void setmAlternateName(String mAlternateName) {
        this.mAlternateName = mAlternateName;
    }

    public int getCartModifierId() {
        return cartModifierId;
    }

    public void setCartModifierId(int cartModifierId) {
        this.cartModifierId = cartModifierId;
    }

    public String getClientDateStamp() {
        return clientDateStamp;
    }

    public void setClientDateStamp(String clientDateStamp) {
        this.clientDateStamp = clientDateStamp;
    }

    public int getDetailFMId() {
        return detailFMId;
    }

    public void setDetailFMId(int detailFMId) {
        this.detailFMId = detailFMId;
    }

    public int getGroupModifierId() {
        return groupModifierId;
    }

    public void setGroupModifierId(int groupModifierId) {
        this.groupModifierId = groupModifierId;
    }

    public Boolean getIsComplimentary() {
        return isComplimentary;
    }

    public void setIsComplimentary(Boolean isComplimentary) {
        this.isComplimentary = isComplimentary;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getModifierId() {
        return modifierId;
    }

    public void setModifierId(int modifierId) {
        this.modifierId = modifierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
