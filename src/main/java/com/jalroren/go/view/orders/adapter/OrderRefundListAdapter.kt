/*
 * Shows the order lines that can be refunded, each row holding a checkbox, an optional quantity
 * editor, a discounted line price and a nested modifier list. bindViewData reads each OrderDetail
 * and writes back into it: the checkbox sets isChecked and the quantity editor narrows quantity in
 * place, so later refund logic reads the row objects themselves. Checkbox clicks go to the caller
 * through OnItemCheckedListener with the row and its current quantity. Keyboard hiding casts the
 * context to MainActivity, so the adapter must be created with that activity.
 */
package com.jalroren.go.view.orders.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroren.go.R
import com.jalroren.go.data.source.model.order_list.OrderDetail
import com.jalroren.go.data.source.model.product.GroupModifiers
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.data.source.model.product.Modifier
import com.jalroren.go.utils.KeyboardUtil
import com.jalroren.go.utils.LanguageUtils
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.utils.StringUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder
import com.jalroren.go.view.cart.CartItemModifierAdapter
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.android.synthetic.main.list_item_refund.view.*

@Suppress("DEPRECATION")
class OrderRefundListAdapter(context: Context?, list: List<OrderDetail>, private val mListener: OnItemCheckedListener,
                             var discountInPercentageFromOrder: Double?) : BaseAdapter<OrderDetail>(context) {

    // mContext is stored here because keyboard hiding and the nested modifier adapter both use it.
    init {
        setDataList(list)
        this.mContext = context
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_refund
    }

    override fun getHolderInstance(view: View): BaseViewHolder<*> {
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<OrderDetail>(itemView) {

        private var qtyWatcher: TextWatcher? = null

        override fun bindViewData(businessObject: OrderDetail?, position: Int) {
            if (LanguageUtils.isAppLanguageArabic() && !StringUtil.isEmpty(businessObject?.getmAlternateName())) {
                itemView.checkbox?.text = "${businessObject?.quantity}" + "  " + businessObject?.getmAlternateName()
            } else {
                itemView.checkbox?.text = "${businessObject?.quantity}" + "  " + businessObject?.name
            }

            // Line total is priceWithVat times quantity, minus what
            // calculateDiscountUsingPercentage returns for that total and the order percentage;
            // e.g. price 10 and quantity 3 give 30 before the discount.
            // discountInPercentageFromOrder, priceWithVat and quantity must be non-null here.
            itemView.item_price_txt?.text = "${PriceUtil.getAmountFormattedForPresentation(businessObject?.priceWithVat!! * businessObject.quantity!!
                - PriceUtil.calculateDiscountUsingPercentage(businessObject.priceWithVat!! * businessObject.quantity!!, discountInPercentageFromOrder!!))}" + " " + ViewModel.getInstance().appCurrency


            // The old listener is detached before isChecked is set, so a recycled holder's
            // listener from a previous row cannot copy this row's state into another OrderDetail.
            itemView.checkbox?.setOnCheckedChangeListener(null)
            itemView.checkbox?.isChecked = businessObject!!.isChecked

            // Quantities above 1 open the editor prefilled with the full quantity; single items
            // are refunded whole, so the editor stays hidden.
            itemView.checkbox?.setOnClickListener {

                if (businessObject!!.quantity!! > 1) {
                    itemView.qty_to_refund_layout?.visibility = View.VISIBLE
                    itemView.qty_edit_text?.setText("${businessObject.quantity}")
                } else {
                    itemView.qty_to_refund_layout?.visibility = View.GONE
                }

                // The quantity is reported on every click, whether the box was just checked or
                // unchecked.
                mListener.onItemChecked(businessObject, businessObject.quantity!!)

                KeyboardUtil.hideKeyboard(mContext as MainActivity)
            }

            itemView.checkbox?.setOnCheckedChangeListener { _, isChecked ->
                businessObject!!.isChecked = isChecked
            }

            // Leaving the editor empty restores the current quantity, so the field never stays
            // blank after focus moves away.
            itemView.qty_edit_text?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (TextUtils.isEmpty(itemView.qty_edit_text?.text)) {
                        itemView.qty_edit_text?.setText("${businessObject!!.quantity}")
                        KeyboardUtil.hideKeyboard(mContext as MainActivity)
                    }
                }
            }

            // Holders are recycled, so the watcher added for the previous row is removed first;
            // otherwise several watchers would write typed values into older OrderDetail objects.
            qtyWatcher?.let { itemView.qty_edit_text?.removeTextChangedListener(it) }
            itemView.qty_edit_text?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(qty: Editable?) {
                    // Only values from 1 to the current quantity are kept. With quantity 5, typing
                    // 3 sets quantity to 3, and from then on 3 is the upper limit, because the
                    // limit is the overwritten field itself.
                    if (!TextUtils.isEmpty(qty.toString()) && (qty.toString().toInt() != 0) && (qty.toString().toInt() <= businessObject!!.quantity!!)) {
                        businessObject.quantity = qty.toString().toLong()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            }.also { qtyWatcher = it })

            itemView.item_price_txt?.setOnClickListener { _ ->
                itemView.item_price_txt?.requestFocus()
                KeyboardUtil.hideKeyboard(mContext as MainActivity)
            }

            itemView.setOnClickListener { _ ->
                KeyboardUtil.hideKeyboard(mContext as MainActivity)
            }

            // show order modifiers
           if (businessObject != null && businessObject.orderModifiers != null && businessObject.orderModifiers!!.size > 0) {
               // Order modifiers are repacked into one GroupModifiers with every modifier checked,
               // the shape that isItemHasModifiersSelected and CartItemModifierAdapter read.
               val itemsDetails = ItemsDetails()
               val groupModifiersList: MutableList<GroupModifiers> = ArrayList()
               val modifiersList: MutableList<Modifier> = ArrayList()
               val groupModifiers = GroupModifiers()
               for(orderModifier in businessObject.orderModifiers!!) {
                   val modifier = Modifier()
                   modifier.name = orderModifier?.name
                   modifier.alternateName = orderModifier?.getmAlternateName()
                   modifier.isChecked = true
                   modifiersList.add(modifier)
               }

               groupModifiers.modifiers = modifiersList
               groupModifiersList.add(groupModifiers)
               itemsDetails.groupModifiers = groupModifiersList

               // The list is shown only when the ViewModel finds a selected modifier in the
               // repacked item.
               if (ViewModel.getInstance().isItemHasModifiersSelected(itemsDetails)) {
                   itemView.modifier_layout?.visibility = View.VISIBLE
                   itemView.modifier_list?.visibility = View.VISIBLE
                   val cartItemModifierAdapter = CartItemModifierAdapter(mContext, itemsDetails.groupModifiers!!, object: CartItemModifierAdapter.OnItemClickListener {
                       // The click callback is left empty because modifiers are only displayed on
                       // this screen.
                       override fun onModifierCartClick() {
                       }
                   })

                   itemView.modifier_list?.adapter = cartItemModifierAdapter
                   itemView.modifier_list?.layoutManager = LinearLayoutManager(mContext)
                   cartItemModifierAdapter.notifyDataSetChanged()
               } else {
                   itemView.modifier_layout?.visibility = View.GONE
                   itemView.modifier_list?.visibility = View.GONE
               }
           } else {
               // Rows without modifiers hide both views explicitly, so a recycled row does not
               // keep another item's modifier list visible.
               itemView.modifier_layout?.visibility = View.GONE
               itemView.modifier_list?.visibility = View.GONE
           }
        }
    }

    // Callback for checkbox clicks, given the row object and its quantity at the time of the
    // click.
    interface OnItemCheckedListener {
        fun onItemChecked(orderDetail: OrderDetail, qty: Long)
    }

}
