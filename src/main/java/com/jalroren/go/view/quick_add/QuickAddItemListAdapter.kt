/*
 * Shows quick-add items as rows with name, price plus app currency, barcode, a thumbnail and a
 * green marker for universal items. The number of rows is capped at limit. Taps and long taps pass
 * the bound item to OnItemClickListener. Every visual field is set on each bind, so recycled rows
 * never show a previous item's state.
 */
package com.jalroren.go.view.quick_add

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalroren.go.R
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder
import com.jalroren.go.view.viewmodel.ViewModel

class QuickAddItemListAdapter(
    context: Context?,
    list: List<QuickAddItemModel>?,
    private val mListener: OnItemClickListener,
    var limit: Int) : BaseAdapter<QuickAddItemModel>(context) {

    init {
        this.dataList = list
    }

    override fun getHolderInstance(view: View): BaseViewHolder<*> {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_quick_add
    }

    /**
     * Caps the row count. For example, 10 items with limit 4 give 4 rows, while 3 items with limit
     * 4 fall back to the base count of 3. A null list also uses the base count.
     */
    override fun getItemCount(): Int {
        return if (this.dataList != null && this.dataList.size > limit) {
            limit
        } else super.getItemCount()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<QuickAddItemModel>(itemView) {

        @SuppressLint("SetTextI18n")
        override fun bindViewData(businessObject: QuickAddItemModel?, position: Int) {
            itemView?.findViewById<TextView>(R.id.item_name_txt)?.let {
                it.text = businessObject?.uItemName
            }
            itemView?.findViewById<TextView>(R.id.item_price_txt)?.let {
                // The suggested price is followed by a space and the app currency, so 2.5 with
                // "EUR" shows as "2.5 EUR".
                it.text = businessObject?.suggestedPrice.toString() + " " + ViewModel.getInstance().getAppCurrency()
            }
            itemView?.findViewById<TextView>(R.id.secondary_text)?.let {
                it.text = businessObject?.barcode
            }

            // Set image
            if (!TextUtils.isEmpty(businessObject?.thumbnail)) {
                // Glide shows the placeholder while loading. An exception thrown by the call
                // itself sets the empty icon instead.
                try {
                    Glide.with(mContext!!)
                        .load(businessObject?.thumbnail)
                        .centerCrop()
                        .placeholder(R.drawable.ic_empty_icon)
                        .into(itemView.findViewById<ImageView>(R.id.item_img))
                } catch (e: Exception) {
                    itemView?.findViewById<ImageView>(R.id.item_img)!!.setImageResource(R.drawable.ic_empty_icon)
                }

            } else {
                // Any earlier Glide request on this recycled view is cleared first, so a late load
                // cannot replace the empty icon set next.
                mContext?.let { Glide.with(it).clear(itemView.findViewById<ImageView>(R.id.item_img)) }
                itemView?.findViewById<ImageView>(R.id.item_img)!!.setImageResource(R.drawable.ic_empty_icon)
            }
            itemView?.setOnClickListener { v ->
                mListener.onQuickAddItemClick(businessObject)
            }

            itemView.setOnLongClickListener { v ->
                mListener.onQuickAddItemLongClick(businessObject)
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                true
            }
            // When itemType is null, the icon is hidden.
            (businessObject?.itemType).let {
                // Both branches set visibility, because a recycled row would otherwise keep the
                // icon state of the item it showed before.
                if (it == ItemType.UNIVERSAL) {
                    itemView.findViewById<ImageView>(R.id.green_universal_icon)?.let {
                        it.visibility = VISIBLE
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.green_universal_icon)?.let {
                        it.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Both callbacks receive the row's item as it was bound, which may be null.
     */
    interface OnItemClickListener {
        fun onQuickAddItemClick(itemModel: QuickAddItemModel?)
        fun onQuickAddItemLongClick(itemModel: QuickAddItemModel?)
    }

}
