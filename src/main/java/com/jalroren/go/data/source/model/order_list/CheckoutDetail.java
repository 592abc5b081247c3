/*
 * Describes one payment line of a checkout, with card fields, gift card and voucher ids, a payment
 * type, a third-party reference and paid and discount amounts, all mapped to JSON by Gson.
 * OrderCheckout holds a list of these, and OrderCheckoutDetailConverter turns that list into one
 * JSON string and back.
 */
package com.jalroren.go.data.source.model.order_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckoutDetail implements Serializable {

    @SerializedName("CardHolder")
    private String cardHolder;

    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Numeric fields are boxed, so a key missing from the JSON leaves them null rather than 0;
     * unboxing one, for example in arithmetic or an int comparison, throws NullPointerException
     * when it is null.
     */
    @SerializedName("CardType")
    private Integer cardType;

    @SerializedName("DiscountAmount")
    private Double discountAmount;

    @SerializedName("GiftCardID")
    private Integer giftCardID;

    @SerializedName("PaidAmount")
    private Double paidAmount;

    @SerializedName("PaymentTypeID")
    private Integer paymentTypeID;

    @SerializedName("ThirdPartyReference")
    private String thirdPartyReference;

    /**
     * VoucherID and GiftCardID are separate nullable keys, so one line can carry either, both or
     * neither; nothing in this class checks which combination is valid.
     */
    @SerializedName("VoucherID")
    private Integer voucherID;

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Integer getGiftCardID() {
        return giftCardID;
    }

    public void setGiftCardID(Integer giftCardID) {
        this.giftCardID = giftCardID;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Integer getPaymentTypeID() {
        return paymentTypeID;
    }

    public void setPaymentTypeID(Integer paymentTypeID) {
        this.paymentTypeID = paymentTypeID;
    }

    public String getThirdPartyReference() {
        return thirdPartyReference;
    }

    public void setThirdPartyReference(String thirdPartyReference) {
        this.thirdPartyReference = thirdPartyReference;
    }

    public Integer getVoucherID() {
        return voucherID;
    }

    public void setVoucherID(Integer voucherID) {
        this.voucherID = voucherID;
    }
}
