/*
 * Binds category names to rows, and each row holds a nested list of that category's subcategory
 * names taken from subCategoryHashMap. The nested lists use QuickAddSubCategoryAdapter, and every
 * one of them receives the same click listener. The dialog reads the current selection back
 * through getCategoryName and getSubCategoryName. Both return empty strings when nothing is
 * stored.
 */
package com.jalroren.go.view.quick_add

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.category.CategoryModel
import com.jalroren.go.utils.StringUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder
import java.util.LinkedHashMap

class QuickAddCategoryAdapter(
    context: Context?,
    categoryNamesList: List<String>,
    var subCategoryHashMap: LinkedHashMap<String, List<CategoryModel>>,
    var onCategoryClickedListener: OnCategoryClickedListener): BaseAdapter<String>(context) {

    init {
        // The base adapter serves its rows from dataList, so the category names become the row
        // items.
        dataList = categoryNamesList
    }

    override fun getHolderInstance(view: View): BaseViewHolder<*> {
        return ViewHolder(view)
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_quick_add_category
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

        override fun bindViewData(businessObject: String, position: Int) {
            // Text and nested adapter are cleared first because holders are recycled. Without
            // this, a row with an empty name, or a category with no subcategories, would keep the
            // previous category's content.
            itemView?.findViewById<TextView>(R.id.category_name)?.text = ""
            itemView?.findViewById<RecyclerView>(R.id.subCategoryList)?.adapter = null
            if (!StringUtil.isEmpty(businessObject)) {
                itemView?.findViewById<TextView>(R.id.category_name)?.let {
                    it.text = businessObject
                }

                // Lookup uses the exact category name. A name with no entry, or with an empty
                // list, gets no nested list at all.
                val subCategories = subCategoryHashMap.get(businessObject)
                val subCategoryNames = mutableListOf<String>()
                if (subCategories != null && subCategories.isNotEmpty()) {
                    // Only each CategoryModel's name is passed to the nested adapter.
                    subCategories.forEach {
                        subCategoryNames.add(it.name)
                    }

                    // A fresh nested adapter is built on every bind and is given the parent
                    // category name along with the shared listener.
                    val adapter = QuickAddSubCategoryAdapter(
                        mContext,
                        businessObject,
                        subCategoryNames,
                        onCategoryClickedListener
                    )
                    itemView?.findViewById<RecyclerView>(R.id.subCategoryList)?.let {
                        it.adapter = adapter
                    }
                    itemView?.findViewById<RecyclerView>(R.id.subCategoryList)?.let {
                        it.layoutManager = LinearLayoutManager(mContext)
                    }
                    adapter.notifyDataSetChanged()
                }

            }

        }

    }

    /**
     * Returns an empty string instead of an empty or missing value, so callers get a non-null
     * result.
     */
    fun getCategoryName(): String {
        return if (StringUtil.isEmpty(categorySelectedName)) "" else categorySelectedName
    }
    fun getSubCategoryName(): String {
        return if (StringUtil.isEmpty(subCategorySelectedName)) "" else subCategorySelectedName
    }

    interface OnCategoryClickedListener{
        fun onClicked(categoryName: String, subCategoryName: String)
    }

}
