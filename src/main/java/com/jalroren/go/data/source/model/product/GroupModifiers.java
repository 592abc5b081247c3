/*
 * Gson fills the fields through the capitalized keys named by SerializedName. The accessors pass
 * values through unchanged, with no checks.
 */
package com.jalroren.go.data.source.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of modifiers offered with an item. min and max bound how many may be picked; min 1 or
 * more makes the group mandatory.
 */
public class GroupModifiers implements Serializable {

    @SerializedName("Name")
    private String name;

    @SerializedName("AlternateName")
    private String alternateName;

    /**
     * An absent Min key reads as 0, which leaves the group optional.
     */
    @SerializedName("Min")
    private int min;

    /**
     * Also read as 0 when the key is absent; nothing here relates it to min.
     */
    @SerializedName("Max")
    private int max;

    /**
     * Null when the Modifiers key is absent; getModifiers returns this list itself, not a copy.
     */
    @SerializedName("Modifiers")
    private List<Modifier> modifiers;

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

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<Modifier> modifiers) {
        this.modifiers = modifiers;
    }
}
