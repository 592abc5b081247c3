/*
 * Lists an item's modifier groups on the checkout screen. Each row shows the group's localized
 * name, a mandatory marker, and a min/max hint. It also holds a nested RecyclerView driven by a
 * new ModifierItemAdapter, which receives the group, the whole item and the shared save button.
 * The inner adapters work with itemsDetails and save_button directly, while this class only lays
 * out the groups.
 */
package com.jalroren.go.view.checkout

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.GroupModifiers
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.utils.LanguageUtils
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder

class GroupModifierAdapter(context: Context, var itemsDetails: ItemsDetails, var save_button: Button)
    : BaseAdapter<GroupModifiers>(context) {

    /**
     * This field is overwritten on every bind, so it refers only to the inner adapter of the most
     * recently bound row.
     */
    var adapter: ModifierItemAdapter? = null

    init {
        // If groupModifiers is null, the list stays empty and no groups are shown.
        itemsDetails.groupModifiers?.let {
            for (modifiers in it) {
                dataList!!.add(modifiers)
            }
        }
    }

    override fun getHolderInstance(view: View): BaseViewHolder<GroupModifiers>? {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_modifier_group
    }

    private fun getModifierDescText(businessObject: GroupModifiers): String? {

        // Only min == max == 1 gives the "choose only one" text. For example, min 0 and max 3 give
        // the min label, " 0 - ", the max label and " 3".
        return if (businessObject.min == businessObject.max && businessObject.min == 1) {
            mContext?.getString(R.string.choose_only_one_modifier)
        } else {
            mContext?.getString(R.string.min_modifier) + " " + businessObject.min + " - " + mContext?.getString(R.string.max_modifier) + " " + businessObject.max
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<GroupModifiers>(itemView) {

        override fun bindViewData(businessObject: GroupModifiers, position: Int) {
            itemView.findViewById<TextView>(R.id.group_modifier_name)?.text = if (LanguageUtils.isAppLanguageEnglish())
                businessObject.name
            else
                businessObject.alternateName

            // Any group that requires at least one choice counts as mandatory. Visibility is set
            // in both branches because recycled holders keep their previous state.
            if (businessObject.min >= 1)
                itemView.findViewById<TextView?>(R.id.mandatory_symbol)?.visibility = View.VISIBLE
            else
                itemView.findViewById<TextView?>(R.id.mandatory_symbol)?.visibility = View.GONE

            itemView.findViewById<TextView>(R.id.group_modifier_desc)?.text = getModifierDescText(businessObject)

            // A fresh inner adapter is created on each bind, so a recycled row never keeps another
            // group's modifiers.
            adapter = ModifierItemAdapter(mContext, businessObject, itemsDetails, save_button)
            itemView.findViewById<RecyclerView?>(R.id.modifier_list)?.adapter = adapter
            itemView.findViewById<RecyclerView?>(R.id.modifier_list)?.layoutManager = LinearLayoutManager(mContext)
            adapter?.notifyDataSetChanged()

        }
    }
}
