/*
 * Lets the user pick modifiers for one item and returns the result to a listener. The item,
 * listener and position come in through the constructor, and these are the dialog's only input.
 * onViewCreated fills the title and the modifier group list from that item and wires the close
 * arrow and save button. Save runs OrderUtil's mandatory-modifier check on the same item, then
 * passes a serialized deep copy to the listener. onResume blocks key events, so only the arrow or
 * a successful save closes the dialog.
 */
package com.jalroren.go.view.checkout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.utils.OrderUtil

import org.apache.commons.lang3.SerializationUtils

class ItemModifiersDialog(var itemsDetails: ItemsDetails? = null, var listener: OnItemModifierDialog? = null, var position: Int = 0) : DialogFragment() {

    var adapter: GroupModifierAdapter? = null

    interface OnItemModifierDialog {
        fun onSaveModifierClicked(itemsDetails: ItemsDetails, position: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_item_modifier, container, false)
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item there is nothing to show, so the dialog closes and setup stops here.
        val itemsDetails = itemsDetails ?: return dismiss()

        requireView().findViewById<TextView>(R.id.item_name_txt)?.apply {
            this.text = itemsDetails.title
        }

        // The save button is passed into the adapter along with the activity and the item; the
        // click handler below uses the same button.
        adapter = GroupModifierAdapter(requireActivity(),itemsDetails,requireView().findViewById<Button>(R.id.save_button))
        requireView().findViewById<RecyclerView>(R.id.modifier_group_list)?.apply {
            this.adapter = this@ItemModifiersDialog.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.modifier_group_list)?.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        adapter?.notifyDataSetChanged()


        requireView().findViewById<ImageView>(R.id.arrow_img)?.setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.save_button)?.setOnClickListener {
            // While the check fails, the save only shows a toast and the dialog stays open with
            // the selections kept.
            if (OrderUtil.isMandatoryModifiersNotSelected(itemsDetails)) {
                Toast.makeText(
                    activity,
                    getString(R.string.unselected_mandatory_modifiers_alert_message),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Hand back a copy so later edits in this dialog don't leak into the saved item
                val clonedItemDetails = SerializationUtils.clone(itemsDetails)
                // Position is handed back unchanged, so the caller can tell which of its items
                // this copy replaces.
                listener?.onSaveModifierClicked(clonedItemDetails, position)
                dismiss()
            }
        }
    }

    /**
     * The dialog object exists by onResume, so the key listener can be attached here.
     */
    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = dialog
        // Consume every key event, so the back key doesn't close the dialog
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            return@OnKeyListener true
        })
    }

}
