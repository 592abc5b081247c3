/*
 * Gson fills the catalogue fields through the keys named by SerializedName, while the three cart
 * flags have no such key and start false on every new object. Each accessor only reads or writes
 * its field, so callers must keep the flags consistent with one another.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One modifier of a group. checked, selected and synced are cart state, not catalogue data:
 * checked is the current pick, selected means it was part of the order, synced that the order
 * line was already sent.
 */
public class Modifier implements Serializable {

    @SerializedName("ModifierId")
    private int modifierId;

    /**
     * The JSON key is GroupModifierId, while the field and getGroupId and setGroupId use groupId;
     * SerializedName keeps the mapping if the field is renamed.
     */
    @SerializedName("GroupModifierId")
    private int groupId;

    @SerializedName("Name")
    private String name;

    @SerializedName("AlternateName")
    private String alternateName;

    /**
     * Double, unlike the int fields, so a missing Price or PriceWithVat stays null and must be
     * checked before unboxing.
     */
    @SerializedName("Price")
    private Double price;

    @SerializedName("PriceWithVat")
    private Double priceWithVat;

    /**
     * An absent Status or DetailFMId key reads as 0.
     */
    @SerializedName("Status")
    private int status;

    @SerializedName("DetailFMId")
    private int detailFMId;

    /**
     * Not transient, so cart picks go along when a Modifier is passed through Java serialization.
     */
    private boolean checked;

    private boolean selected;

    private boolean synced;

    public int getModifierId() {
        return modifierId;
    }

    public void setModifierId(int modifierId) {
        this.modifierId = modifierId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDetailFMId() {
        return detailFMId;
    }

    public void setDetailFMId(int detailFMId) {
        this.detailFMId = detailFMId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
