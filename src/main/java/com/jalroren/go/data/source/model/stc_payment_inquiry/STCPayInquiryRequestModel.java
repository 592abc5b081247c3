/*
 * Wraps one PaymentInquiryRequestMessage, so Gson writes the body as an object that holds that
 * message under its own key, with RefNum inside it.
 */
package com.jalroren.go.data.source.model.stc_payment_inquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an STC Pay payment inquiry.
 */
public class STCPayInquiryRequestModel {

    /**
     * Stays null until the setter is called.
     */
    @SerializedName("PaymentInquiryRequestMessage")
    private PaymentInquiryRequestMessage paymentInquiryRequestMessage;

    public PaymentInquiryRequestMessage getPaymentInquiryRequestMessage() {
        return paymentInquiryRequestMessage;
    }

    public void setPaymentInquiryRequestMessage(PaymentInquiryRequestMessage paymentInquiryRequestMessage) {
        this.paymentInquiryRequestMessage = paymentInquiryRequestMessage;
    }
}
