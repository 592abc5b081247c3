/*
 * Holds the body of a payment request: an amount, a callback URL and a nested source object. Each
 * field is bound by SerializedName to a snake_case JSON key and is reached through plain getters
 * and setters.
 */
package com.jalroren.go.data.source.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentRequestModel implements Serializable {

    @SerializedName("amount")
    private Integer mAmount;
    @SerializedName("callback_url")
    private String mCallbackUrl;
    /**
     * This is sent under the key source, the same key that PaymentResponseModel reads into a
     * ResponseSourceModel, so request and response use different types for it.
     */
    @SerializedName("source")
    private RequestSourceModel mRequestSourceModel;

    public Integer getAmount() {
        return mAmount;
    }

    public void setAmount(Integer amount) {
        this.mAmount = amount;
    }

    public String getCallbackUrl() {
        return mCallbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.mCallbackUrl = callbackUrl;
    }

    public RequestSourceModel getSource() {
        return mRequestSourceModel;
    }

    public void setSource(RequestSourceModel requestSourceModel) {
        this.mRequestSourceModel = requestSourceModel;
    }

}
