/*
 * Shows a dialog listing categories, each with its own subcategory list, through a
 * QuickAddCategoryAdapter in a RecyclerView. The caller must set categoryList, subCategoryHashMap
 * and the listener before the view is created, because the adapter is built from them then. Cancel
 * only dismisses the dialog. Confirm reads the adapter's selected category and subcategory names,
 * hands them to the listener, then dismisses.
 */
package com.jalroren.go.view.quick_add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.category.CategoryModel
import java.util.LinkedHashMap

class CategoryListDialog(
    var categoryList: List<String> = emptyList(),
    var subCategoryHashMap: LinkedHashMap<String, List<CategoryModel>> = LinkedHashMap(),
    var onCategoryClickedListener: QuickAddCategoryAdapter.OnCategoryClickedListener? = null
) : DialogFragment() {

    var adapter: QuickAddCategoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_category_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener no selection could be delivered, so the dialog closes as soon as its
        // view exists.
        val onCategoryClickedListener = onCategoryClickedListener ?: return dismiss()
        // The lists are read once here, so changing the fields later does not update the rows
        // shown.
        adapter = QuickAddCategoryAdapter(activity, categoryList, subCategoryHashMap, onCategoryClickedListener)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.let {
            it.adapter = adapter
        }
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(activity)
        }
        adapter?.notifyDataSetChanged()

        requireView().findViewById<TextView>(R.id.cancel_button)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }

        requireView().findViewById<TextView>(R.id.confirm_button)?.let {
            it.setOnClickListener {
                // When nothing is selected, the adapter returns empty strings rather than null, so
                // empty names reach the listener.
                if (adapter?.getCategoryName() != null && onCategoryClickedListener != null) {
                    onCategoryClickedListener.onClicked(adapter?.getCategoryName()!!, adapter?.getSubCategoryName()!!)
                }
                dismiss()
            }
        }

    }

}
