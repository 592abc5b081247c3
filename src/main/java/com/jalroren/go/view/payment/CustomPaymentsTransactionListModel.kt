/*
 * Holds one transaction row: itemType picks the adapter's binding branch, and receivedAmount is
 * deducted on removal.
 */
package com.jalroren.go.view.payment

data class CustomPaymentsTransactionListModel(
    var amount: Double?,
    var paymentMethod: Int?,
    var cardScheme: String?,
    var receivedAmount: Double?,
    var manualPayment: Boolean?,
    var itemType: Int,
    var transactionNumber: String
)
