/*
 * Holds the money side of one order's checkout: totals, tax, discounts, service and gratuity
 * amounts, refund data and a list of CheckoutDetail payment lines, all mapped to JSON by Gson.
 * Order keeps one of these, and OrderCheckoutConverter stores it as a single JSON string, with the
 * nested payment list serialized inside that same string.
 */
package com.jalroren.go.data.source.model.order_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Defines no toString, so Order.toString prints this object as its class name plus hash code.
 */
public class OrderCheckout implements Serializable {

    /**
     * RefundAmount and RefundMethodID are capitalized field names, but their JSON keys come from
     * the annotations; the setters assign them without this. because the lower-case parameter
     * names do not shadow them.
     */
    @SerializedName("RefundAmount")
    private Double RefundAmount;

    @SerializedName("RefundMethodID")
    private Integer RefundMethodID;

    /**
     * Payment lines of this checkout; null, not empty, when the key is absent, because Gson leaves
     * unmatched fields at their Java default.
     */
    @SerializedName("CheckoutDetails")
    private List<CheckoutDetail> checkoutDetails;

    /**
     * Dates are kept as the raw strings from the JSON, with no parsing or format check in this
     * class; the same holds for refundDate.
     */
    @SerializedName("ClientCheckoutDate")
    private String clientCheckoutDate;

    /**
     * Every amount is a boxed Double and can be null after parsing; adding two, e.g. totalAmount +
     * taxAmount, throws NullPointerException when either is null. No relation such as grand total
     * from total and tax is computed or checked here.
     */
    @SerializedName("ComplimentaryAmount")
    private Double complimentaryAmount;

    @SerializedName("DiscountAmount")
    private Double discountAmount;

    @SerializedName("DiscountWithTaxes")
    private Double discountWithTaxes;

    @SerializedName("GrandTotal")
    private Double grandTotal;

    @SerializedName("GratuityAmount")
    private Double gratuityAmount;

    @SerializedName("PaidAmount")
    private Double paidAmount;

    @SerializedName("PaymentTypeID")
    private Integer paymentTypeID;

    @SerializedName("RefundDate")
    private String refundDate;

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("ServiceCharges")
    private Double serviceCharges;

    @SerializedName("TaxAmount")
    private Double taxAmount;

    @SerializedName("TotalAmount")
    private Double totalAmount;

    public Double getDiscountWithTaxes() {
        return discountWithTaxes;
    }

    public void setDiscountWithTaxes(Double discountWithTaxes) {
        this.discountWithTaxes = discountWithTaxes;
    }

    public Double getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        RefundAmount = refundAmount;
    }

    public Integer getRefundMethodID() {
        return RefundMethodID;
    }

    public void setRefundMethodID(Integer refundMethodID) {
        RefundMethodID = refundMethodID;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public List<CheckoutDetail> getCheckoutDetails() {
        return checkoutDetails;
    }

    public void setCheckoutDetails(List<CheckoutDetail> checkoutDetails) {
        this.checkoutDetails = checkoutDetails;
    }

    public String getClientCheckoutDate() {
        return clientCheckoutDate;
    }

    public void setClientCheckoutDate(String clientCheckoutDate) {
        this.clientCheckoutDate = clientCheckoutDate;
    }

    public Double getComplimentaryAmount() {
        return complimentaryAmount;
    }

    public void setComplimentaryAmount(Double complimentaryAmount) {
        this.complimentaryAmount = complimentaryAmount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Double getGratuityAmount() {
        return gratuityAmount;
    }

    public void setGratuityAmount(Double gratuityAmount) {
        this.gratuityAmount = gratuityAmount;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Double getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(Double serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
