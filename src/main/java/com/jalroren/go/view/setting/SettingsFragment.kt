/*
 * Wires each row of the settings list to open its own settings screen. A map pairs row ids with
 * factories. One loop attaches a click listener per row, and each click builds a new screen and
 * swaps it into the activity's fragment container. Rows missing from the map get no listener.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.jalroren.go.R
import com.jalroren.go.utils.FragmentUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

/**
 * The settings list opened from the side menu. Each row pushes its settings screen over this one,
 * so back returns here. The business info row has no screen and does nothing.
 */
class SettingsFragment : BaseFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Factories rather than instances, so no screen is built until its row is tapped, and each
        // tap builds a new one.
        val screens = mapOf<Int, () -> Fragment>(
            R.id.rl_general to { GeneralSettingFragment.newInstance() },
            R.id.rl_printer to { PrinterSettingFragment.newInstance() },
            R.id.cash_box_rl to { CashBoxSettingFragment.newInstance() },
            R.id.rl_card_readers to { CardReaderSettingFragment.newInstance() },
            R.id.rl_pin_pad to { PinpadSettingFragment.newInstance() },
            R.id.rl_barcode to { BarcodeScannerSettingFragment.newInstance() },
            R.id.rl_language to { AppLanguageSettingFragment.newInstance() },
            R.id.rl_syncing to { SyncSettingFragment.newInstance() },
            R.id.rl_status to { StatusSettingFragment.newInstance() }
        )
        // Every id in the map must exist in fragment_settings, or the listener call fails on a
        // null view.
        screens.forEach { (rowId, screen) ->
            requireView().findViewById<RelativeLayout>(rowId).setOnClickListener {
                // The new screen is placed through this fragment's parent manager and tagged with
                // this fragment's own tag.
                FragmentUtil.replaceFragment(requireActivity(), parentFragmentManager, R.id.fragment_container, screen(), tag)
            }
        }
    }

    override fun updateTitle() {
        // The base title handling runs first; the settings title and the drawer are then set over
        // it.
        super.updateTitle()
        (activity as MainActivity).setTitle(getString(R.string.side_menu_settings_label))
        (activity as MainActivity).setNavigationDrawer()
    }
}
