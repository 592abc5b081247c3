/*
 * Builds the list of chosen modifiers shown under a cart item. The constructor flattens every
 * group's modifiers into the base adapter's dataList, and each row then shows a language-dependent
 * name and a "+" price. Tapping any row fires the single listener callback, which carries no
 * position or modifier.
 */
package com.jalroren.go.view.cart

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.GroupModifiers
import com.jalroren.go.data.source.model.product.Modifier
import com.jalroren.go.utils.LanguageUtils
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder

class CartItemModifierAdapter(context: Context,
                               var groupModifiers: List<GroupModifiers>,
                               var listener: OnItemClickListener) : BaseAdapter<Modifier>(context) {

    init {
        // Only the modifiers the user has checked are shown in the cart row
        for (modifiers in groupModifiers) {
            // A group whose modifiers list is null throws here and stops construction.
            for (modifier in modifiers.modifiers!!) {
                if (modifier != null && modifier.isChecked) {
                    // Rows are collected only once, so assigning a new groupModifiers later does
                    // not change what is shown.
                    dataList!!.add(modifier)
                }
            }
        }
    }

    override fun getHolderInstance(view: View): BaseViewHolder<Modifier>? {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_cart_item_modifier_row
    }

    interface OnItemClickListener {
        fun onModifierCartClick()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<Modifier>(itemView) {

        override fun bindViewData(businessObject: Modifier, position: Int) {
            // English shows name; any other app language shows alternateName.
            itemView.findViewById<TextView>(R.id.modifier_name_txt)?.text = if (LanguageUtils.isAppLanguageEnglish())
                businessObject.name
            else
                businessObject.alternateName

            // With tax included, priceWithVat is shown instead of price; for example, price 10 and
            // priceWithVat 11.5 give "+" followed by PriceUtil's formatting of 11.5.
            itemView.findViewById<TextView>(R.id.modifier_price_txt)?.text = ("+" + PriceUtil.getAmountFormattedForPresentation(if (PriceUtil.isTaxIncluded)
                businessObject.priceWithVat
            else
                businessObject.price))

            // Every row triggers the same callback, so the listener cannot tell which modifier was
            // tapped.
            itemView.setOnClickListener {
                listener.onModifierCartClick()
            }
        }
    }
}
