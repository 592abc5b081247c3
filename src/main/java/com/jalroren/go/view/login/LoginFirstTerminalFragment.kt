/*
 * Runs the first step of terminal login. The user either types a nine-character business code or
 * reuses a code kept in shared preferences, and the fragment sends it with device details to the
 * view model's authenticateTerminal. On a response with status 1 it stores the whole response as
 * JSON and the code used, then the hosting LoadingActivity moves on to
 * LoginSecondTerminalFragment; any other response only shows its description. onViewCreated wires
 * every listener and picks, from the stored code, whether the read-only code view or the editable
 * pin field is shown.
 */
package com.jalroren.go.view.login

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.jalroren.go.R
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel
import com.jalroren.go.utils.CommonUtils
import com.jalroren.go.utils.NetworkConnectionUtil
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.splitAuthenticationCodeTo3Parts
import com.jalroren.go.view.Inappbrowser.InAppBrowserFragment
import com.jalroren.go.view.LoadingActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel
import com.poovam.pinedittextfield.PinField
import kotlinx.android.synthetic.main.fragment_login_first.*

class LoginFirstTerminalFragment : BaseFragment() {

    companion object {
        fun newInstance() = LoginFirstTerminalFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        create_account_button?.text =
            Html.fromHtml(getString(R.string.create_account_button_text))
        // The completion callback does nothing beyond returning true.
        business_code_editText.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                return true
            }
        })
        app_flavor_txt?.visibility = View.GONE
        login_button?.setOnClickListener {
            // A full 9-character typed code or an already stored code is required
            var isTerminalCodeEntered = true
            if (business_code_editText == null || business_code_editText.text.isNullOrEmpty() || business_code_editText.text!!.length != 9) {
                if (business_code_text_view == null || business_code_text_view.text.isNullOrEmpty()) {
                    Toast.makeText(
                            context,
                            getString(R.string.no_terminal_code_entered_error),
                            Toast.LENGTH_LONG
                    ).show()
                    isTerminalCodeEntered = false
                }
            }

            if (!isTerminalCodeEntered) {
                return@setOnClickListener
            }

            val request = AuthenticateTerminalRequestModel().apply {
                this.appVersion = "2.14.3"
                this.setoSVersion(Build.VERSION.RELEASE)
                // A non-empty pin field takes priority; otherwise whitespace is stripped from the
                // displayed code. If the pin field itself is null, terminalCode is left unset.
                business_code_editText?.text?.let { text ->
                    this.terminalCode = if (text.isEmpty()) {
                        business_code_text_view?.text.toString().filter { !it.isWhitespace() }
                    } else {
                        business_code_editText?.text.toString()
                    }
                }
                this.identifierForVendor = ""
                this.model = PhoneUtils.getDeviceModel()
            }

            showLoading()
            // The observer is tied to the view's lifecycle, so it stops after the view is
            // destroyed. A null response only hides the progress bar.
            ViewModel.getInstance().authenticateTerminal(request).observe(
                    viewLifecycleOwner,
                    Observer { response ->
                        response?.let {
                            showContent()
                            if (it.status == 1) {
                                SharedPreferencesManager.getInstance().saveString(
                                        "authenticate_terminal",
                                        Gson().toJson(it)
                                )
                                // This reverses the priority used in the request: the displayed
                                // code wins, and the typed text is saved only when the display is
                                // blank after whitespace removal.
                                var decodedIdentifier = business_code_text_view?.text.toString().filter { !it.isWhitespace() }
                                if (decodedIdentifier.isEmpty()) {
                                    decodedIdentifier = business_code_editText?.text?.toString() ?: ""
                                }
                                SharedPreferencesManager.getInstance().saveString(
                                        "authenticated_code",
                                        decodedIdentifier
                                )
                                (requireActivity() as? LoadingActivity)?.replaceFragment(
                                        LoginSecondTerminalFragment.newInstance(),
                                        LoginSecondTerminalFragment::class.java.name
                                )
                            } else {
                                // A failure with a null or empty description gives no feedback
                                // beyond hiding the progress bar.
                                it.desc?.let { desc ->
                                    if (!TextUtils.isEmpty(desc)) {
                                        Toast.makeText(context, it.desc, Toast.LENGTH_LONG)
                                                .show()
                                    }
                                }
                            }
                        } ?: showContent()
                    }
            )
        }

        create_account_button?.setOnClickListener {
            val marnFrontUrl = "https://www.vendor.example/get-started.html"
            // Without an installed browser, the page opens inside the app through
            // InAppBrowserFragment, added by the activity.
            val isBrowserInstalled: Boolean = CommonUtils.isBrowserInstalled()
            if (isBrowserInstalled) {
                requireActivity().let {
                    CommonUtils.openBrowser(marnFrontUrl, it)
                }
            } else {
                (requireActivity() as? LoadingActivity)?.replaceFragment(
                        InAppBrowserFragment.newInstance(marnFrontUrl),
                        InAppBrowserFragment::class.java.name
                )
            }
        }

        val merchantCode = SharedPreferencesManager.getInstance()
            .getString("authenticated_code")
        // A null stored code leaves both layouts as the layout file sets them. An empty one shows
        // the pin field, and a non-empty one shows the formatted code instead. The change button
        // is hidden in both branches.
        if (merchantCode != null) {
            if (merchantCode.isEmpty()) {
                device_text_view_code_layout?.visibility = View.GONE
                device_edit_text_code_layout?.visibility = View.VISIBLE
                change_bt?.visibility = View.GONE
            } else {
                device_text_view_code_layout?.visibility = View.VISIBLE

                device_edit_text_code_layout?.visibility = View.GONE
                business_code_text_view?.text = splitAuthenticationCodeTo3Parts()
                change_bt?.visibility = View.GONE
            }
        }
        // onResume runs after this and clears the field again, so a stored code normally reaches
        // the request through the text view rather than through here.
        business_code_editText?.setText(merchantCode)

        // Clears the stored response, the current code and an older code key that this fragment
        // never writes. The activity then redraws so that the pin field path applies.
        change_bt?.setOnClickListener {
            SharedPreferencesManager.getInstance()
                .removeEntry("authenticate_terminal")
            SharedPreferencesManager.getInstance()
                .removeEntry("authenticated_code_old")
            SharedPreferencesManager.getInstance()
                .removeEntry("authenticated_code")
            (requireActivity() as? LoadingActivity)?.refreshUI()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_login_first
    }

    override fun showContent() {
        progressBar?.visibility = View.GONE
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun isConnected(): Boolean {
        return NetworkConnectionUtil.isNetworkAvailable(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? LoadingActivity)?.hideTitleBar()
        // Empties the pin field on every resume, including returns from the browser, so any code
        // typed before leaving must be entered again.
        business_code_editText?.setText("")
    }
}
