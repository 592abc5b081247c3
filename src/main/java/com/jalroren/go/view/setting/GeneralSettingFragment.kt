/*
 * Keeps five settings switches in step with boolean preferences held by SharedPreferencesManager:
 * each stored value is read once when the view is created, and every later toggle writes the new
 * value straight back. Each switch is given its saved state before its listener is attached, so
 * restoring the screen does not itself cause a save. The lookup-in-search switch also controls the
 * universal-library search cell. While lookup is off, that cell is hidden and the universal search
 * switch and its preference are forced to false. updateTitle puts the general title and a black
 * navigation icon on the host MainActivity.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalroren.go.R
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class GeneralSettingFragment : BaseFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_setting_general
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A key that has never been saved reads as false, so this switch starts unchecked until
        // the user turns it on once.
        val hideEmptyCategoryState = SharedPreferencesManager.getInstance()
            .getBoolean("is_hide_empty_category_accepted", false)

        requireView().findViewById<SwitchCompat>(R.id.hide_empty_category_switch).isChecked =
            hideEmptyCategoryState

        requireView().findViewById<SwitchCompat>(R.id.hide_empty_category_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance()
                    .saveBoolean(
                        "is_hide_empty_category_accepted",
                        isChecked
                    )
            }

        val numberKeypadIconEnabled = SharedPreferencesManager.getInstance()
            .getBoolean("is_number_keypad_icon_enabled", false)

        requireView().findViewById<SwitchCompat>(R.id.number_keypad_icon_switch).isChecked =
            numberKeypadIconEnabled

        requireView().findViewById<SwitchCompat>(R.id.number_keypad_icon_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance().saveBoolean("is_number_keypad_icon_enabled", isChecked)
            }

        val universalSearchEnabled = SharedPreferencesManager.getInstance()
            .getBoolean("is_universal_search_enabled", false)

        requireView().findViewById<SwitchCompat>(R.id.search_in_universal_library_switch).isChecked =
            universalSearchEnabled

        requireView().findViewById<SwitchCompat>(R.id.search_in_universal_library_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance().saveBoolean("is_universal_search_enabled", isChecked)
            }

        // This key is written in upper case, unlike the others, so any code reading this
        // preference must use exactly this string.
        val lookupItemInSearchEnabled =
            SharedPreferencesManager.getInstance().getBoolean("IS_LOOKUP_ITEM_IN_SEARCH_ENABLED", false)

        // This makes universal search depend on lookup. If lookup was saved as off, the cell is
        // removed from layout, and both the switch and the stored universal flag are cleared, so
        // universal search never stays enabled while its cell is hidden.
        if (lookupItemInSearchEnabled) {
            requireView().findViewById<ConstraintLayout>(R.id.search_in_universal_library_cell)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.search_in_universal_library_cell)?.visibility =
                View.GONE
            requireView().findViewById<SwitchCompat>(R.id.search_in_universal_library_switch).isChecked =
                false
            SharedPreferencesManager.getInstance()
                .saveBoolean("is_universal_search_enabled", false)
        }

        requireView().findViewById<SwitchCompat>(R.id.lookup_item_in_search_switch).isChecked =
            lookupItemInSearchEnabled

        // Turning lookup off hides the cell, and turning it on shows the cell again. Both branches
        // reset universal search to false. For example, with lookup and universal search both on,
        // the user switches lookup off and universal is saved as false. When lookup is switched
        // back on, the cell reappears with universal unchecked, and the user must enable it again.
        requireView().findViewById<SwitchCompat>(R.id.lookup_item_in_search_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance()
                    .saveBoolean(
                        "IS_LOOKUP_ITEM_IN_SEARCH_ENABLED",
                        isChecked
                    )

                if (isChecked) {
                    requireView().findViewById<ConstraintLayout>(R.id.search_in_universal_library_cell)?.visibility =
                        View.VISIBLE

                    requireView().findViewById<SwitchCompat>(R.id.search_in_universal_library_switch).isChecked =
                        false
                    SharedPreferencesManager.getInstance()
                        .saveBoolean("is_universal_search_enabled", false)

                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.search_in_universal_library_cell)?.visibility =
                        View.GONE

                    requireView().findViewById<SwitchCompat>(R.id.search_in_universal_library_switch).isChecked =
                        false
                    SharedPreferencesManager.getInstance()
                        .saveBoolean("is_universal_search_enabled", false)
                }
            }

        // This switch is stored under is_show_customer_in_receipt_enabled and defaults to false.
        val showCustomerInReceiptEnabled =
            SharedPreferencesManager.getInstance()
                .getBoolean("is_show_customer_in_receipt_enabled", false)

        requireView().findViewById<SwitchCompat>(R.id.show_customer_vat_number_switch).isChecked =
            showCustomerInReceiptEnabled

        requireView().findViewById<SwitchCompat>(R.id.show_customer_vat_number_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.getInstance()
                    .saveBoolean("is_show_customer_in_receipt_enabled", isChecked)
            }
    }

    /**
     * The cast requires the fragment to be attached to a MainActivity, and it throws if the host
     * is null or of another type.
     */
    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).setTitle(getString(R.string.general))
        (activity as MainActivity).setNavigationIconBlack()
    }

    companion object {
        fun newInstance() = GeneralSettingFragment()
    }
}
