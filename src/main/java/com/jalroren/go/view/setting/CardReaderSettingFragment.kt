/*
 * Settings screen where the user picks one card payment method, saved as boolean flags in shared
 * preferences with one key per method. When the view is created, each radio button is checked from
 * its flag. Clicking a row calls resetRadioButtons to clear every button and flag, then sets only
 * that row's flag, so after any click exactly one of the eight flags is true. If no flag is set,
 * setDefaultCardSelection picks one based on the device. The SoftPos row also checks for its
 * companion apps and a stored terminal ID, and onResume shows that row only on devices with NFC.
 */
package com.jalroren.go.view.setting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.StringUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

/**
 * Fragment whose layout holds one clickable row and one radio button for each payment option, plus
 * a terminal ID label and a format button.
 */
class CardReaderSettingFragment : BaseFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_card_reader
    }

    companion object {
        fun newInstance(): CardReaderSettingFragment {
            return CardReaderSettingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A flag that was never stored reads as false, so on first launch every button starts
        // unchecked until setDefaultCardSelection runs.
        val isCardPaymentNotAccepted: Boolean = SharedPreferencesManager.getInstance().getBoolean("card_payment_not_accepted", false)
        requireView().findViewById<MaterialRadioButton>(R.id.card_reader_not_processing_radio_button)?.isChecked = isCardPaymentNotAccepted
        // The whole row is the click target; the radio button only shows the state that the
        // handler writes.
        requireView().findViewById<ConstraintLayout>(R.id.card_reader_cell)?.setOnClickListener {
            // Clearing all flags before setting this one keeps the choices mutually exclusive
            // across the preference keys, not just in the UI.
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.card_reader_not_processing_radio_button)?.isChecked = true
            SharedPreferencesManager.getInstance()
                    .saveBoolean("card_payment_not_accepted", true)
        }

        requireView().findViewById<MaterialRadioButton>(R.id.pax_radio_button)?.isChecked = SharedPreferencesManager.getInstance().getBoolean("is_pax_payment_accepted", false)
        requireView().findViewById<ConstraintLayout>(R.id.pax_cell)?.setOnClickListener {
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.pax_radio_button)?.isChecked = true
            SharedPreferencesManager.getInstance()
                    .saveBoolean("is_pax_payment_accepted", true)
        }

        requireView().findViewById<MaterialRadioButton>(R.id.digital_pay_radio_button)?.isChecked = SharedPreferencesManager.getInstance().getBoolean("is_digital_payment_accepted", false)
        requireView().findViewById<ConstraintLayout>(R.id.digital_pay_cell)?.setOnClickListener {
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.digital_pay_radio_button)?.isChecked = true
            SharedPreferencesManager.getInstance()
                    .saveBoolean("is_digital_payment_accepted", true)
        }

        // The keys are matched as exact strings, including the upper-case ones, so they must match
        // the spelling used in resetRadioButtons and setDefaultCardSelection.
        requireView().findViewById<MaterialRadioButton>(R.id.intersoft_radio_button)?.isChecked = SharedPreferencesManager.getInstance().getBoolean("IS_INTERSOFT_PAYMENT_ACCEPTED", false)
        requireView().findViewById<ConstraintLayout>(R.id.intersoft_pay_cell)?.setOnClickListener {
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.intersoft_radio_button)?.isChecked = true
            SharedPreferencesManager.getInstance()
                    .saveBoolean("IS_INTERSOFT_PAYMENT_ACCEPTED", true)
        }

        requireView().findViewById<MaterialRadioButton>(R.id.marta_radio_button)?.isChecked = SharedPreferencesManager.getInstance().getBoolean("is_marta_payment_accepted", false)
        requireView().findViewById<ConstraintLayout>(R.id.marta_cell)?.setOnClickListener {
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.marta_radio_button).isChecked = true
            SharedPreferencesManager.getInstance()
                    .saveBoolean("is_marta_payment_accepted", true)
        }
        requireView().findViewById<MaterialRadioButton>(R.id.surepay_radio_button)?.isChecked = SharedPreferencesManager.getInstance().getBoolean("is_sure_pay_payment_accepted", false)
        requireView().findViewById<ConstraintLayout>(R.id.surepay_cell)?.setOnClickListener {
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.surepay_radio_button).isChecked = true
            SharedPreferencesManager.getInstance().saveBoolean("is_sure_pay_payment_accepted", true)
        }
        requireView().findViewById<MaterialRadioButton>(R.id.softpos_radio_button)?.isChecked = SharedPreferencesManager.getInstance().getBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", false)
        requireView().findViewById<ConstraintLayout>(R.id.softpos_cell)?.setOnClickListener {
            resetRadioButtons()
            requireView().findViewById<MaterialRadioButton>(R.id.softpos_radio_button).isChecked = true
            SharedPreferencesManager.getInstance().saveBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", true)

            // Both SoftPos apps are needed to process card transactions
            if (!MyBaseApplication.getInstance().isGeideaSoftPosAppInstalled || !MyBaseApplication.getInstance().isPINGeideaSoftposAppInstalled)
                // This only runs if at least one of the two SoftPos apps is missing; the download
                // and toast are skipped when the fragment is detached.
                if (activity != null) {
                    (activity as MainActivity?)!!.downloadGeideaSoftPosApps()
                    Toast.makeText(activity, "SoftPos apps are not installed to process transaction", Toast.LENGTH_SHORT).show()
                }
            // This runs whether or not the apps are installed, so a user without a terminal ID is
            // prompted for one right after choosing SoftPos.
            if (!SharedPreferencesManager.getInstance().isTerminalIdGeideaSoftPosEntered)
                showSoftPosGeideaTerminalIdDialog()

        }

        // This runs after the buttons have been restored from their flags, so a default chosen
        // here overrides the unchecked state on first launch.
        setDefaultCardSelection()


        // Formatting asks for confirmation first; the stored terminal ID is cleared only if the
        // user confirms.
        requireView().findViewById<Button>(R.id.format_softpos_data)?.setOnClickListener {
            showFormatSoftPosDataAlertDialog()
        }

        // The label reflects any terminal ID saved in an earlier session.
        showHideTerminalIdText()


    }


    // When no card reader has been chosen yet, pick one based on the device
    private fun setDefaultCardSelection() {
        // A default is chosen only when all eight keys are false, i.e. none stored or all cleared.
        // For example, on a PAX device the PAX flag is saved; on another device with the SoftPos
        // app installed and NFC, SoftPos is chosen; otherwise "not processing" is chosen.
        if (!SharedPreferencesManager.getInstance().getBoolean("card_payment_not_accepted", false) && !SharedPreferencesManager.getInstance().getBoolean("is_geidea_go_payment_accepted", false)
                && !SharedPreferencesManager.getInstance().getBoolean("is_pax_payment_accepted", false) && !SharedPreferencesManager.getInstance().getBoolean("IS_INTERSOFT_PAYMENT_ACCEPTED", false) && !SharedPreferencesManager.getInstance().getBoolean("is_digital_payment_accepted", false)
                && !SharedPreferencesManager.getInstance().getBoolean("is_marta_payment_accepted", false) && !SharedPreferencesManager.getInstance().getBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", false) && !SharedPreferencesManager.getInstance().getBoolean("is_sure_pay_payment_accepted", false)) {
            if (PhoneUtils.isPaxDevice()) {
                SharedPreferencesManager.getInstance()
                        .saveBoolean("is_pax_payment_accepted", true)
                requireView().findViewById<MaterialRadioButton>(R.id.pax_radio_button)?.isChecked = true
            } else if (MyBaseApplication.getInstance().isGeideaSoftPosAppInstalled && PhoneUtils.isDeviceSupportNFC()) {
                SharedPreferencesManager.getInstance().saveBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", true)
                requireView().findViewById<MaterialRadioButton>(R.id.softpos_radio_button)?.isChecked = true
            } else {
                SharedPreferencesManager.getInstance()
                        .saveBoolean("card_payment_not_accepted", true)
                requireView().findViewById<MaterialRadioButton>(R.id.card_reader_not_processing_radio_button)?.isChecked = true
            }
        }
    }


    /**
     * Unchecks all eight radio buttons and writes false to all eight flags; callers then set the
     * single chosen one.
     */
    private fun resetRadioButtons() {
        requireView().findViewById<MaterialRadioButton>(R.id.card_reader_not_processing_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.geidea_go_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.pax_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.marta_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.softpos_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.digital_pay_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.intersoft_radio_button)?.isChecked = false
        requireView().findViewById<MaterialRadioButton>(R.id.surepay_radio_button)?.isChecked = false
        SharedPreferencesManager.getInstance().saveBoolean("is_geidea_go_payment_accepted", false)
        SharedPreferencesManager.getInstance().saveBoolean("is_marta_payment_accepted", false)
        SharedPreferencesManager.getInstance().saveBoolean("is_sure_pay_payment_accepted", false)
        SharedPreferencesManager.getInstance().saveBoolean("is_pax_payment_accepted", false)
        SharedPreferencesManager.getInstance().saveBoolean("IS_INTERSOFT_PAYMENT_ACCEPTED", false)
        SharedPreferencesManager.getInstance().saveBoolean("is_digital_payment_accepted", false)
        SharedPreferencesManager.getInstance().saveBoolean("card_payment_not_accepted", false)
        SharedPreferencesManager.getInstance().saveBoolean("IS_SOFTPOS_PAYMENT_ACCEPTED", false)
    }

    /**
     * The title and icon are reset on every resume. The SoftPos row is shown or hidden from
     * current NFC support, so a stored SoftPos choice can be hidden on a device without NFC.
     */
    override fun onResume() {
        (activity as MainActivity?)!!.setTitle(getString(R.string.card_readers))
        (activity as MainActivity?)!!.setNavigationIconBlack()
        if (PhoneUtils.isDeviceSupportNFC()) {
            showSoftPosCell()
        } else {
            hideSoftPosCell()
        }
        super.onResume()
    }

    private fun hideSoftPosCell() {
        requireView().findViewById<ConstraintLayout>(R.id.softpos_cell)?.visibility = View.GONE
    }

    private fun showSoftPosCell() {
        requireView().findViewById<ConstraintLayout>(R.id.softpos_cell)?.visibility = View.VISIBLE
    }

    private fun showFormatSoftPosDataAlertDialog() {
        // The OK action clears the stored terminal ID and refreshes the label before handing off
        // to the activity's format routine. The later setCancelable(true) is the one that takes
        // effect.
        AlertDialog.Builder(activity as MainActivity).setMessage("Are you sure you want to format softpos app data?").setCancelable(false).setPositiveButton(R.string.logout_ok_text) { dialogInterface: DialogInterface, i: Int ->
            SharedPreferencesManager.getInstance().saveString("TERMINAL_ID_SOFTPOS_GEIDEA", "")
            showHideTerminalIdText()
            (activity as MainActivity).startFormat()
        }.setNegativeButton(R.string.logout_cancel_text) { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
        }.setCancelable(true).show()
    }

    /**
     * Shows a full-width dialog for entering the SoftPos terminal ID; it stays open until a
     * non-empty value is saved or the user dismisses it.
     */
    private fun showSoftPosGeideaTerminalIdDialog() {
        val dialog = activity?.let { Dialog(it as MainActivity) }
        dialog!!.setContentView(R.layout.dialog_geidea_softpos_terminal_id)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val editText = dialog.findViewById<TextInputEditText?>(R.id.terminal_edit)
        // The Editable is read once here and checked on each save click.
        val text = editText?.text
        dialog.findViewById<Button?>(R.id.btn_save_terminal_id)?.setOnClickListener {
            // An empty entry shows a toast and keeps the dialog open; if the field is missing
            // (null text) the click does nothing.
            if (text?.isEmpty() == true) {
                Toast.makeText(activity, "Enter Terminal Id", Toast.LENGTH_SHORT).show()
            } else if (text != null) {
                // Saving refreshes the label so the new ID shows at once, e.g. "1234" displays as
                // "Terminal Id = 1234".
                SharedPreferencesManager.getInstance().saveString("TERMINAL_ID_SOFTPOS_GEIDEA", text.toString())
                dialog.dismiss()
                showHideTerminalIdText()
            }
        }
        dialog.show()
    }

    private fun showHideTerminalIdText() {
        // An empty string, whether unset or cleared by the format action, hides the label; any
        // other value is shown with a fixed prefix.
        val terminalId = SharedPreferencesManager.getInstance().getString("TERMINAL_ID_SOFTPOS_GEIDEA", "")
        if (StringUtil.isEmpty(terminalId)) {
            requireView().findViewById<TextView?>(R.id.terminal_id_text)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView?>(R.id.terminal_id_text)?.visibility = View.VISIBLE
            requireView().findViewById<TextView?>(R.id.terminal_id_text)?.text = ("Terminal Id = $terminalId")
        }
    }


}
