/*
 * Lists the app languages and a link to the system keyboard settings. Each language cell checks
 * its own radio button, saves its language code through LanguageUtils, and then calls restartApp
 * on the host activity. These steps run in that order, so the choice is saved before the restart.
 */
package com.jalroren.go.view.setting

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jalroren.go.R
import com.jalroren.go.utils.LanguageUtils
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class AppLanguageSettingFragment : BaseFragment() {

    companion object {
        fun newInstance(): AppLanguageSettingFragment {
            return AppLanguageSettingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Keyboard languages are handled by the system input-method subtype screen rather than
        // inside the app, so this only starts that activity.
        requireView().findViewById<RelativeLayout>(R.id.keyboard_languages)?.setOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS))
        }

        // The radio button is checked by hand because the cell, not the button, receives the tap.
        // Nothing unchecks the other buttons here.
        requireView().findViewById<ConstraintLayout>(R.id.arabic_cell)?.setOnClickListener() {
            requireView().findViewById<MaterialRadioButton>(R.id.arabic_language_radio_button)?.isChecked =
                true
            // The two-letter ISO 639-1 code is passed as given; the other cells use "en", "tr" and
            // "ru" in the same way.
            LanguageUtils.setApplicationLanguage("ar")
            (activity as MainActivity?)?.restartApp()
        }//end arabicCell.onClick

        // The nullable cast skips the restart when the fragment is detached, but it still throws
        // if the host is not a MainActivity.
        requireView().findViewById<ConstraintLayout>(R.id.english_cell)?.setOnClickListener {
            requireView().findViewById<MaterialRadioButton>(R.id.english_language_radio_button)?.isChecked =
                true
            LanguageUtils.setApplicationLanguage("en")
            (activity as MainActivity?)?.restartApp()
        }//end englishCell.onClick

        requireView().findViewById<ConstraintLayout>(R.id.turkish_cell)?.setOnClickListener() {
            requireView().findViewById<MaterialRadioButton>(R.id.turkish_language_radio_button)?.isChecked =
                true
            LanguageUtils.setApplicationLanguage("tr")
            (activity as MainActivity?)?.restartApp()
        }//end turkishCell.onClick

        requireView().findViewById<ConstraintLayout>(R.id.russian_cell)?.setOnClickListener() {
            requireView().findViewById<MaterialRadioButton>(R.id.russian_language_radio_button)?.isChecked =
                true
            LanguageUtils.setApplicationLanguage("ru")
            (activity as MainActivity?)?.restartApp()
        }//end russianCell.onClick
    }//end onViewCreated

    /**
     * Along with the title, the navigation icon is switched to its black variant through the host
     * activity.
     */
    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).setTitle(getString(R.string.language))
        (activity as MainActivity).setNavigationIconBlack()
    }//end updateTitle

    override fun getLayoutRes(): Int {
        return R.layout.fragment_app_language_setting
    }//end getLayoutRes
}//end AppLanguageSettingFragment
