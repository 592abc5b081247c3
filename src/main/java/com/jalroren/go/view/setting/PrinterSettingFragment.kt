/*
 * Binds three printer switches (receipt, barcode and double copies) to boolean preferences through
 * SharedPreferencesManager. Each switch is filled from storage before its listener is attached, so
 * only user toggles save. Each toggle is written immediately under its own key. updateTitle sets
 * the printer title and a black navigation icon on the host MainActivity.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.jalroren.go.R
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class PrinterSettingFragment : BaseFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_setting_printer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the other two switches, receipt printing defaults to true, so it starts on until
        // print_receipt_accepted has been saved as false.
        val printAccepted = SharedPreferencesManager.getInstance()
            .getBoolean("print_receipt_accepted", true)

        requireView().findViewById<SwitchCompat>(R.id.print_receipt_switch).isChecked =
            printAccepted

        requireView().findViewById<SwitchCompat>(R.id.print_receipt_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance()
                    .saveBoolean("print_receipt_accepted", isChecked)
            }

        // The barcode flag reads as false when it has never been saved.
        val printBarcode = SharedPreferencesManager.getInstance()
            .getBoolean("is_print_barcode_accepted", false)

        requireView().findViewById<SwitchCompat>(R.id.print_barcode_switch).isChecked =
            printBarcode

        requireView().findViewById<SwitchCompat>(R.id.print_barcode_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance()
                    .saveBoolean("is_print_barcode_accepted", isChecked)
            }

        // The double-copies flag also defaults to false and is only stored here; this screen does
        // not act on it.
        val isPrintDoubleCopies = SharedPreferencesManager.getInstance()
            .getBoolean("is_print_double_copies", false)

        requireView().findViewById<SwitchCompat>(R.id.print_double_copies_switch).isChecked =
            isPrintDoubleCopies

        requireView().findViewById<SwitchCompat>(R.id.print_double_copies_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance()
                    .saveBoolean("is_print_double_copies", isChecked)
            }
    }

    /**
     * The cast requires the fragment to be attached to a MainActivity, and it throws otherwise.
     */
    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).setTitle(getString(R.string.printer))
        (activity as MainActivity).setNavigationIconBlack()
    }

    companion object {
        fun newInstance() = PrinterSettingFragment()
    }
}
