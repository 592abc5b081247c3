/*
 * Carries a payment record read back from JSON: amounts, fee and refund figures, timestamps,
 * status, identifiers and a nested source object. Each field is bound by SerializedName to a
 * snake_case key, so a field can be renamed freely but changing an annotation string breaks the
 * mapping for that key. Getters and setters only copy values and never validate, default or derive
 * anything. Every field is a reference type with no initializer, so a field whose key was never
 * filled stays null.
 */
package com.jalroren.go.data.source.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentResponseModel implements Serializable {

    /**
     * Raw amount as an Integer. Its display text is kept separately under amount_format, and
     * neither value is computed from the other here.
     */
    @SerializedName("amount")
    private Integer mAmount;
    @SerializedName("amount_format")
    private String mAmountFormat;
    @SerializedName("callback_url")
    private String mCallbackUrl;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("currency")
    private String mCurrency;
    /**
     * description, invoice_id, ip and refunded_at are typed Object, so each holds whatever value
     * the parser builds for that key. Callers have to check the runtime type before casting.
     */
    @SerializedName("description")
    private Object mDescription;
    /**
     * fee and refunded are Long, unlike amount, which is an Integer. Each has a matching _format
     * string field that is stored independently and not kept in step.
     */
    @SerializedName("fee")
    private Long mFee;
    @SerializedName("fee_format")
    private String mFeeFormat;
    @SerializedName("id")
    private String mId;
    @SerializedName("invoice_id")
    private Object mInvoiceId;
    @SerializedName("ip")
    private Object mIp;
    @SerializedName("refunded")
    private Long mRefunded;
    @SerializedName("refunded_at")
    private Object mRefundedAt;
    @SerializedName("refunded_format")
    private String mRefundedFormat;
    /**
     * The response's nested source is a ResponseSourceModel. PaymentRequestModel sends a
     * RequestSourceModel under the same key.
     */
    @SerializedName("source")
    private ResponseSourceModel mResponseSourceModel;
    /**
     * Status and the created_at and updated_at timestamps stay raw strings; nothing in this class
     * parses or compares them.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("updated_at")
    private String mUpdatedAt;


    public Integer getAmount() {
        return mAmount;
    }

    public void setAmount(Integer amount) {
        this.mAmount = amount;
    }

    public String getAmountFormat() {
        return mAmountFormat;
    }

    public void setAmountFormat(String amountFormat) {
        this.mAmountFormat = amountFormat;
    }

    public String getCallbackUrl() {
        return mCallbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.mCallbackUrl = callbackUrl;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public Object getDescription() {
        return mDescription;
    }

    public void setDescription(Object description) {
        this.mDescription = description;
    }

    public Long getFee() {
        return mFee;
    }

    public void setFee(Long fee) {
        this.mFee = fee;
    }

    public String getFeeFormat() {
        return mFeeFormat;
    }

    public void setFeeFormat(String feeFormat) {
        this.mFeeFormat = feeFormat;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public Object getInvoiceId() {
        return mInvoiceId;
    }

    public void setInvoiceId(Object invoiceId) {
        this.mInvoiceId = invoiceId;
    }

    public Object getIp() {
        return mIp;
    }

    public void setIp(Object ip) {
        this.mIp = ip;
    }

    public Long getRefunded() {
        return mRefunded;
    }

    public void setRefunded(Long refunded) {
        this.mRefunded = refunded;
    }

    public Object getRefundedAt() {
        return mRefundedAt;
    }

    public void setRefundedAt(Object refundedAt) {
        this.mRefundedAt = refundedAt;
    }

    public String getRefundedFormat() {
        return mRefundedFormat;
    }

    public void setRefundedFormat(String refundedFormat) {
        this.mRefundedFormat = refundedFormat;
    }

    public ResponseSourceModel getSource() {
        return mResponseSourceModel;
    }

    public void setSource(ResponseSourceModel responseSourceModel) {
        this.mResponseSourceModel = responseSourceModel;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

}
