/*
 * Binds the pinpad enable switch and a pair of tax-mode radio buttons to stored preferences. The
 * switch starts from isPinPadEnabled. Toggling it saves is_pinpad_enable and asks the host
 * MainActivity to show or hide the pinpad side-menu entry. A true pinpad_tax_mode selects the
 * include button, and false, the default, selects the exclude button. Each button's click handler
 * checks itself, unchecks the other and saves the matching value, so exactly one of the pair stays
 * checked.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jalroren.go.R
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class PinpadSettingFragment : BaseFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_pinpad_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial state is read through isPinPadEnabled, but the listener below writes the
        // literal key is_pinpad_enable. The safe calls skip a view that findViewById does not
        // find.
        requireView().findViewById<SwitchCompat>(R.id.pinpad_enable_switch)?.isChecked =
            SharedPreferencesManager.getInstance().isPinPadEnabled()

        // For example, a stored true checks include and unchecks exclude. A missing key reads as
        // false and selects exclude.
        if (SharedPreferencesManager.getInstance().getBoolean("pinpad_tax_mode", false)) {
            requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.isChecked = true
            requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.isChecked = false
        } else {
            requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.isChecked = true
            requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.isChecked = false
        }

        // Both buttons are set explicitly on every click, which keeps the pair mutually exclusive
        // in the view and in storage.
        requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.setOnClickListener {
            requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.isChecked = true
            requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.isChecked = false
            SharedPreferencesManager.getInstance().saveBoolean("pinpad_tax_mode", true)
        }

        requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.setOnClickListener {
            requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.isChecked = true
            requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.isChecked = false
            SharedPreferencesManager.getInstance().saveBoolean("pinpad_tax_mode", false)
        }

        // This listener is attached after the initial state is set, so restoring the switch does
        // not change the side menu. The non-null assertion throws if the fragment has no activity
        // when the user toggles.
        requireView().findViewById<SwitchCompat>(R.id.pinpad_enable_switch)?.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesManager.getInstance().saveBoolean("is_pinpad_enable", isChecked)
            (activity as MainActivity?)!!.setPinPadSideMenuVisibility(isChecked)
        }
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout while hiding them.
     */
    private fun hideRadioButtons() {
        requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.visibility = View.INVISIBLE
        requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.visibility = View.INVISIBLE
    }

    private fun showRadioButtons() {
        requireView().findViewById<MaterialRadioButton>(R.id.tax_include_radio_button)?.visibility = View.VISIBLE
        requireView().findViewById<MaterialRadioButton>(R.id.tax_exclude_radio_button)?.visibility = View.VISIBLE
    }

    /**
     * The cast assumes the host is a MainActivity.
     */
    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).setTitle(getString(R.string.pinpad_screen_title))
        (activity as MainActivity).setNavigationIconBlack()
    }

    companion object {
        fun newInstance() = PinpadSettingFragment()
    }
}
