/*
 * Lists the subcategory names of one category as rows with a radio button, passing the list to
 * BaseAdapter at construction and binding each row in the inner ViewHolder. A row shows as checked
 * when both the selected subcategory name and the selected category name match it. A click
 * rewrites those names, moves the check away from lastCheckedRB and redraws the list.
 */
package com.jalroren.go.view.quick_add

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jalroren.go.R
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder

open class QuickAddSubCategoryAdapter(
    context: Context?,
    var categoryName: String,
    subStringList: List<String>,
    var onCategoryClickedListener: QuickAddCategoryAdapter.OnCategoryClickedListener
) : BaseAdapter<String>(context) {
    init {
        setDataList(subStringList)
    }

    override fun getHolderInstance(view: View): BaseViewHolder<String> {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_quick_add_sub_category
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

        override fun bindViewData(businessObject: String, position: Int) {
            itemView?.findViewById<TextView>(R.id.sub_category_name)?.text =
                businessObject

            val radioButton = itemView?.findViewById<MaterialRadioButton>(R.id.category_rb)
            // Matching the subcategory alone is not enough, because two categories can share a
            // subcategory name, so categoryName must also match.
            val isSelected = subCategorySelectedName == businessObject && categorySelectedName == categoryName
            radioButton?.isChecked = isSelected
            // Binding records the checked row's button so that the next click can uncheck it.
            if (isSelected) lastCheckedRB = radioButton

            itemView?.setOnClickListener {
                // Only one radio button stays checked across all adapters
                lastCheckedRB?.isChecked = false
                lastCheckedRB = it?.findViewById<MaterialRadioButton>(R.id.category_rb)
                lastCheckedRB?.isChecked = true

                subCategorySelectedName = businessObject
                categorySelectedName = categoryName
                // Rebinding every row re-evaluates isSelected, so recycled views show the new
                // choice.
                notifyDataSetChanged()
            }
        }
    }
}
