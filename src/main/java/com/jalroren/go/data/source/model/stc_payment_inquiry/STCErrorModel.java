package com.jalroren.go.data.source.model.stc_payment_inquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a refused (403) payment inquiry.
 */
public class STCErrorModel {

    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }
}
