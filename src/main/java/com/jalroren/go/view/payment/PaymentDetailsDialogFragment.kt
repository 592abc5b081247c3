/*
 * Shows the order's subtotal, discount and VAT from the shared ViewModel singleton and lists its
 * custom payment transactions. onViewCreated fills each text in a posted callback, stores the
 * subtotal back into the ViewModel, and attaches a payment-details adapter. The dialog acts as the
 * adapter's listener, so a remove tap updates the ViewModel and then refreshes the list.
 */
package com.jalroren.go.view.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroren.go.R
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.viewmodel.ViewModel

class PaymentDetailsDialogFragment : DialogFragment(), CustomPaymentsListAdapter.OnItemClickListener {

    /**
     * Set in onViewCreated and kept so that onCustomPaymentRemovedClicked can refresh the rows.
     */
    var adapter: CustomPaymentsListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_payment_details, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text is set inside post, so it runs from the view's message queue after this method
        // returns.
        requireView().findViewById<TextView?>(R.id.subtotal_value_txt)?.post {
            requireView().findViewById<TextView?>(R.id.subtotal_value_txt)?.text = PriceUtil.getAmountFormattedForPresentation(
                PriceUtil.getSubTotalPriceBasedOnTaxType(ViewModel.getInstance().totalPrice).toDouble()
            )
        }

        // Writes the same subtotal the label shows into shared state each time this view is
        // created.
        ViewModel.getInstance().subTotalPrice = PriceUtil.getSubTotalPriceBasedOnTaxType(ViewModel.getInstance().totalPrice)

        requireView().findViewById<TextView?>(R.id.discount_label_text)?.post {
            // The label reads the discount string, then the formatted percentage in parentheses
            // followed by a percent sign.
            requireView().findViewById<TextView?>(R.id.discount_label_text)?.text = getString(R.string.discount) + " (" + PriceUtil.getAmountFormattedForPresentation(ViewModel.getInstance().discountInPercentage) + "%)"
        }

        requireView().findViewById<TextView?>(R.id.discount_value_txt)?.post {
            requireView().findViewById<TextView?>(R.id.discount_value_txt)?.text = PriceUtil.getAmountFormattedForPresentation(ViewModel.getInstance().discount)
        }

        requireView().findViewById<TextView?>(R.id.vat_label_text)?.post {
            requireView().findViewById<TextView?>(R.id.vat_label_text)?.text = getString(R.string.vat) + PriceUtil.taxInPercentage
        }

        requireView().findViewById<TextView?>(R.id.vat_value_txt)?.post {
            // Tax is computed on priceAfterDiscountDeducted, so the discount is applied before
            // VAT.
            requireView().findViewById<TextView?>(R.id.vat_value_txt)?.text = PriceUtil.getAmountFormattedForPresentation(
                ViewModel.getInstance().priceAfterDiscountDeducted
                    .let {
                        PriceUtil.getTaxAmount(
                            it
                        ).toDouble()
                    }
            )
        }

        // Mode 1 selects the list row layout, while each row still binds by its own itemType; a
        // null list is passed straight through.
        adapter =
            CustomPaymentsListAdapter(
                activity,
                ViewModel.getInstance().customPaymentTransactions?.value,
                this,
                CustomPaymentsListAdapter.PAYMENT_DETAILS_DIALOG_TYPE
            )
        requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = adapter
        requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(activity)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Removes the transaction and deducts its received amount from the received payment.
     */
    override fun onCustomPaymentRemovedClicked(businessObject: CustomPaymentsTransactionListModel?) {
        ViewModel.getInstance()?.removeCustomPaymentTransactions(businessObject)
        // A transaction with no receivedAmount is removed without a deduction. For example, 100.0
        // received minus 40.0 gives 60.0; a missing received payment passes null.
        businessObject?.receivedAmount?.let {
            ViewModel.getInstance().setReceivedPayment(ViewModel.getInstance()?.receivedPayment?.value?.minus(it))
        }
        adapter?.notifyDataSetChanged()
    }

}
