/*
 * Settings screen for the cash drawer. A button opens the drawer directly, and a switch saves
 * whether opening the drawer is enabled under "is_enable_opening_cash_box".
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalroren.go.R
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class CashBoxSettingFragment : BaseFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_cash_box
    }

    /**
     * Sets the activity title and navigation icon for this screen.
     */
    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity?)!!.setTitle(getString(R.string.cash_box_label))
        (activity as MainActivity?)!!.setNavigationIconBlack()
    }

    companion object {
        fun newInstance(): CashBoxSettingFragment {
            val fragment = CashBoxSettingFragment()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch is restored before its listener is attached, so the restore does not trigger
        // a save.
        getCashBoxIconVisibility()
        requireView().findViewById<Button>(R.id.cash_box_open_button)?.setOnClickListener { v: View? ->
            if (PhoneUtils.isTModelSunmiDevices) {
                try {
                    SunmiPrintHelper.getInstance().openCashBox()
                } catch (e: Exception) {

                }
            }
        }
        // Every toggle is written straight to preferences, with no separate save step.
        requireView().findViewById<SwitchMaterial>(R.id.open_cash_box_switch)?.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedPreferencesManager.getInstance()
                .saveBoolean("is_enable_opening_cash_box", isChecked)
        }


    }




    private fun getCashBoxIconVisibility() {
        val boolean = SharedPreferencesManager.getInstance().getBoolean("is_enable_opening_cash_box", false)
        requireView().findViewById<SwitchMaterial>(R.id.open_cash_box_switch)?.isChecked = boolean
    }


}
