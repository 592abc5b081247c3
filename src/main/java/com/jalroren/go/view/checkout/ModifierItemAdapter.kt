/*
 * Lists the modifiers of one group as rows, using checkboxes or radio buttons depending on the
 * group's min and max. Choices are stored by setting isChecked on the Modifier objects in
 * dataList, so every rebind restores the controls from the model. For radio groups, lastCheckedRB
 * and lastCheckedPosition track the selected row so a new tap can clear it. Each click ends with a
 * full refresh. Each bind also reruns OrderUtil's mandatory check on itemsDetails to dim or undim
 * the shared save button.
 */
package com.jalroren.go.view.checkout

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.GroupModifiers
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.data.source.model.product.Modifier
import com.jalroren.go.utils.LanguageUtils
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.view.base.adapter.BaseAdapter
import com.jalroren.go.view.base.adapter.BaseViewHolder

class ModifierItemAdapter(context: Context?, var groupModifiers: GroupModifiers, var itemsDetails: ItemsDetails, var save_button: Button) : BaseAdapter<Modifier?>(context) {
    /**
     * Radio view of the selected row in a single-choice group, and its index in dataList; both
     * stay null until a checked row is bound or a row is tapped.
     */
    var lastCheckedRB: MaterialRadioButton? = null
    var lastCheckedPosition: Int? = null



    inner class ViewHolder(itemView: View) : BaseViewHolder<Modifier>(itemView) {
        override fun bindViewData(businessObject: Modifier, position: Int) {
            itemView.findViewById<TextView>(R.id.modifier_name)?.apply {
                // Shows name when the app language is English, otherwise alternateName.
                this.text =
                    if (LanguageUtils.isAppLanguageEnglish()) businessObject.name else businessObject.alternateName
            }

            itemView.findViewById<TextView>(R.id.modifier_price)?.apply {
                val price =
                    if (PriceUtil.isTaxIncluded) businessObject.priceWithVat else businessObject.price
                // Uses priceWithVat when PriceUtil reports tax included, shown with a leading "+".
                text = "+"+PriceUtil.getAmountFormattedForPresentation(price)
            }

            // isModifierOptional never actually returns null, so this block always runs.
            val isOptional = isModifierOptional(groupModifiers)
            isOptional?.also {
                if (it) {
                    itemView.findViewById<MaterialRadioButton>(R.id.btnToggle)?.apply {
                        // INVISIBLE rather than GONE keeps the hidden control's space in the row.
                        visibility = View.INVISIBLE
                    }

                    itemView.findViewById<MaterialCheckBox>(R.id.btnCheckBox)?.apply {
                        visibility = View.VISIBLE
                    }

                    itemView.findViewById<MaterialCheckBox>(R.id.btnCheckBox)?.apply {
                        isChecked = businessObject.isChecked

                    }
                } else {

                    itemView.findViewById<MaterialRadioButton>(R.id.btnToggle)?.apply {
                        visibility = View.VISIBLE
                    }

                    itemView.findViewById<MaterialCheckBox>(R.id.btnCheckBox)?.apply {
                        visibility = View.INVISIBLE
                    }
                        itemView.findViewById<MaterialRadioButton>(R.id.btnToggle)?.apply {
                        this.isChecked = businessObject.isChecked
                    }

                    // Refreshing the tracked view on every bind matters because
                    // notifyDataSetChanged may rebind the checked modifier into a different row
                    // view.
                    if (businessObject.isChecked) {
                        lastCheckedRB = itemView.findViewById<MaterialRadioButton>(R.id.btnToggle)
                        lastCheckedPosition = position

                    }


                }
            }

            itemView.setOnClickListener {
                val isOptional = isModifierOptional(groupModifiers)
                isOptional?.let {
                    if (it) {
                        val isChecked= itemView.findViewById<MaterialCheckBox>(R.id.btnCheckBox)?.isChecked
                        isChecked?.let {
                            // Enforces the group max: a tap that would check a box is ignored once
                            // max modifiers are already checked. With max 2 and two checked,
                            // tapping a third does nothing, while tapping a checked one still
                            // unchecks it.
                            if (!isChecked && dataList.count { m -> m?.isChecked == true } >= groupModifiers.max) return@setOnClickListener
                            itemView.findViewById<MaterialCheckBox>(R.id.btnCheckBox)?.apply {
                                this.isChecked=!isChecked
                            }
                            // Saving the state on the model lets the rebind after
                            // notifyDataSetChanged show it again.
                            businessObject.isChecked=!isChecked
                        }
                     } else {
                        // Single choice: uncheck the previous selection before checking this one
                        lastCheckedRB?.apply {
                            isChecked = false
                        }
                        lastCheckedRB = itemView.findViewById<MaterialRadioButton>(R.id.btnToggle)
                        // The previous model flag must be cleared as well, or the old row would
                        // come back checked on the next rebind.
                        lastCheckedPosition?.apply {
                            dataList?.get(this)?.isChecked=false

                        }
                        dataList?.get(position)?.isChecked =true
                        lastCheckedRB?.isChecked = true
                        lastCheckedPosition = position

                     }
                }

                // Rebinding every row also reruns the save-button check below.
                notifyDataSetChanged()
            }
            val isMandatoryModifiersNotSelected = OrderUtil.isMandatoryModifiersNotSelected(itemsDetails)
            if(isMandatoryModifiersNotSelected) {
                // Dimming is only visual; the button stays clickable, and the dialog's save
                // handler shows the toast instead.
                save_button?.alpha = 0.4f
            }else{
                save_button?.alpha = 1.0f
            }

        }
    }

    // Optional groups (or groups needing several picks) use checkboxes, the rest radio buttons
    private fun isModifierOptional(businessObject: GroupModifiers): Boolean? {

        // && binds before ||. For example, min 0 gives checkboxes, min 3 with max 3 gives
        // checkboxes, min 1 with max 1 gives radio buttons, and min 1 with max 3 gives radio
        // buttons.
        return businessObject.min == 0 || businessObject.min == businessObject.max && businessObject.min > 1
    }

    override fun getHolderResourceId(): Int {
        return R.layout.list_item_modifier_row
    }

    override fun getHolderInstance(view: View): BaseViewHolder<*> {
        return ViewHolder(view)
    }

    init {

        // Modifiers are copied in order, so row positions match indices in
        // groupModifiers.modifiers.
        for(modifiers in groupModifiers.modifiers){
            dataList.add(modifiers)
        }

    }
}
