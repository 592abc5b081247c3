/*
 * Maps the JSON reply of an STC Pay inquiry for reading only: the outer message holds a list of
 * transactions, and each transaction has a numeric status and its text.
 */
package com.jalroren.go.data.source.model.stc_payment_inquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to a payment inquiry: the transactions found for the reference number. A PaymentStatus of
 * 2 means paid.
 */
public class STCPayInquiryResponseModel {

    @SerializedName("PaymentInquiryResponseMessage")
    private PaymentInquiryResponseMessage paymentInquiryResponseMessage;

    public PaymentInquiryResponseMessage getPaymentInquiryResponseMessage() {
        return paymentInquiryResponseMessage;
    }

    public static class PaymentInquiryResponseMessage {

        /**
         * Null when the key is absent from the reply; an empty JSON array gives an empty list.
         */
        @SerializedName("TransactionList")
        private List<Transaction> transactionList;

        public List<Transaction> getTransactionList() {
            return transactionList;
        }
    }

    public static class Transaction {

        /**
         * A boxed Double, so an absent status reads as null, and a comparison with 2 has to guard
         * against unboxing null.
         */
        @SerializedName("PaymentStatus")
        private Double paymentStatus;

        @SerializedName("PaymentStatusDesc")
        private String paymentStatusDesc;

        public Double getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentStatusDesc() {
            return paymentStatusDesc;
        }
    }
}
