package com.jalroren.go.data.source.model.stc_payment_inquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the payments made against one QR reference number.
 */
public class PaymentInquiryRequestMessage {

    @SerializedName("RefNum")
    private String refNum;

    public String getRefNum() {
        return refNum;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }
}
