/*
 * Shows three barcode-scanning options as switches backed by boolean preferences. These cover the
 * camera option, the quantity dialog, and opening the cart after a scan. Saved values are loaded
 * into the switches first, and only then are change listeners attached, which write each new state
 * back under the same key. Each key string is written out twice, once in the reader and once in
 * the listener, so both copies must stay identical.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalroren.go.R
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class BarcodeScannerSettingFragment : BaseFragment() {

    companion object {
        fun newInstance(): BarcodeScannerSettingFragment {
            return BarcodeScannerSettingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These run before the listeners exist, so setting the restored state does not trigger a
        // save back to preferences.
        getBarCodeCameraIconVisibility()

        getQuantitySelectorVisibility()
        getOpenCartSelectorVisibility()


        // Each switch change is saved at once, with no confirm step, under the key its matching
        // reader uses.
        requireView().findViewById<SwitchMaterial>(R.id.camera_switch)?.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesManager.getInstance()
                .saveBoolean("is_enable_barcode_camera", isChecked)
        }

        requireView().findViewById<SwitchMaterial>(R.id.quantity_switch)?.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesManager.getInstance()
                .saveBoolean("is_enable_quantity_dialog_switch", isChecked)
        }

        requireView().findViewById<SwitchMaterial>(R.id.open_cart_switch)?.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesManager.getInstance()
                .saveBoolean("is_open_cart_after_barcode_scanning", isChecked)
        }


    }//end onViewCreated

    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).setTitle(
            getString(
                R.string.barcode_scanner_screen_title
            )
        )
        (activity as MainActivity).setNavigationIconBlack()
    }//end updateTitle


    /**
     * Reads the saved camera flag, which is false when it was never saved, and shows it on the
     * camera switch.
     */
    private fun getBarCodeCameraIconVisibility() {
        val cameraSwitchState = SharedPreferencesManager.getInstance()
            .getBoolean("is_enable_barcode_camera", false)
        requireView().findViewById<SwitchMaterial>(R.id.camera_switch)?.isChecked = cameraSwitchState
    }//end getBarCodeCameraIconVisibility


    /**
     * Same pattern as the camera flag: this restores the quantity dialog switch, which defaults to
     * off.
     */
    private fun getQuantitySelectorVisibility() {
        val quantitySwitchState = SharedPreferencesManager.getInstance()
            .getBoolean("is_enable_quantity_dialog_switch", false)
        requireView().findViewById<SwitchMaterial>(R.id.quantity_switch)?.isChecked =
            quantitySwitchState
    }//end getQuantitySelectorVisibility


    /**
     * Restores the switch for opening the cart after a scan, which is off until the user first
     * turns it on.
     */
    private fun getOpenCartSelectorVisibility() {
        val openCartSwitchState = SharedPreferencesManager.getInstance()
            .getBoolean("is_open_cart_after_barcode_scanning", false)
        requireView().findViewById<SwitchMaterial>(R.id.open_cart_switch)?.isChecked =
            openCartSwitchState
    }//end getOpenCartSelectorVisibility


    /**
     * The layout must contain camera_switch, quantity_switch and open_cart_switch, or the lookups
     * return null and are skipped.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_barcode_scanner
    }//end getLayoutRes
}//end BarcodeScannerSettingFragment
