/*
 * A dialog that shows read-only details of a product: its name, an image loaded with Glide, title,
 * search name, price with the app currency, SKU id, barcode, sell-by value and a scrollable
 * description. Everything is filled in onCreateView. onViewCreated only wires the close button.
 */
package com.jalroren.go.view.checkout

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.view.viewmodel.ViewModel

class ItemDetailsDialogFragment(private val itemsDetails: ItemsDetails? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without details there is nothing to show, so the dialog closes and has no view. This
        // includes recreation through the no-argument constructor.
        if (itemsDetails == null) {
            dismiss()
            return null
        }
        val view: View = inflater.inflate(R.layout.dialog_item_details, container)
        view.findViewById<TextView>(R.id.item_name_txt).text = itemsDetails.title

        // The placeholder icon shows while the image loads.
        if (!TextUtils.isEmpty(itemsDetails.imageUrl)) {
            try {
                Glide.with(requireContext())
                        .load(itemsDetails.imageUrl)
                        .placeholder(R.drawable.ic_empty_icon)
                        .into(view.findViewById<ImageView>(R.id.item_image))
            } catch (e: Exception) {
                // If the Glide call throws, the empty icon is set directly on a drawer-coloured
                // background.
                view.findViewById<ImageView>(R.id.item_image).setImageResource(R.drawable.ic_empty_icon)
                view.findViewById<ImageView>(R.id.item_image).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.drawer_bg))
            }
        } else {
            // Clearing cancels any earlier load into this ImageView and leaves it empty.
            Glide.with(requireContext()).clear(view.findViewById<ImageView>(R.id.item_image))
        }

        view.findViewById<TextView>(R.id.item_title_txt).text = itemsDetails.title
        view.findViewById<TextView>(R.id.item_search_title_txt).text = itemsDetails.searchName
        // The price is shown through plain toString with no PriceUtil formatting. For example,
        // 12.5 renders as "12.5 " followed by the app currency.
        view.findViewById<TextView>(R.id.item_price_txt).text = "${itemsDetails.price.toString()} ${ViewModel.getInstance().getAppCurrency()}"
        // A null id sets null text, which leaves the field empty.
        view.findViewById<TextView>(R.id.item_sku_number_value_txt).text = itemsDetails.id?.toString()
        view.findViewById<TextView>(R.id.item_barcode_value_txt).text = itemsDetails.barcode
        view.findViewById<TextView>(R.id.item_sell_by_value_txt)?.text = itemsDetails.sellsBy
        view.findViewById<TextView?>(R.id.item_description_txt)?.text = itemsDetails.description

        // This lets a long description scroll inside its own TextView.
        view.findViewById<TextView>(R.id.item_description_txt).movementMethod = ScrollingMovementMethod()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing is done only through this button; there is no other handler here.
        requireView().findViewById<Button>(R.id.close_button).setOnClickListener {
            dismiss()
        }
    }
}
