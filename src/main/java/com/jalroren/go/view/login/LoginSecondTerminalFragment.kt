/*
 * Runs the passcode step of terminal login. The user types a passcode into a pin field, and the
 * login button sends it with the stored terminal authentication code to ViewModel.loginTerminal,
 * then observes the result. On status 1, onLoginResponse saves the response as JSON, may clear the
 * Room database, and copies the current authenticated code to the old-code key. It then resets the
 * last order number, stores the tax type and asks LoadingActivity to open the main activity.
 * showLoading and showContent only toggle the shared progress bar, and the re-authenticate button
 * sends the user back by removing the saved authentication entry.
 */
package com.jalroren.go.view.login

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel
import com.jalroren.go.utils.CommonUtils
import com.jalroren.go.utils.NetworkConnectionUtil
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.splitAuthenticationCodeTo3Parts
import com.jalroren.go.view.Inappbrowser.InAppBrowserFragment
import com.jalroren.go.view.LoadingActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.base.view.OnBackPressedInterface
import com.jalroren.go.view.viewmodel.ViewModel
import com.poovam.pinedittextfield.LinePinField
import com.poovam.pinedittextfield.PinField

class LoginSecondTerminalFragment : BaseFragment(), OnBackPressedInterface {
    override fun getLayoutRes() = R.layout.fragment_login_second
    companion object {
        fun newInstance(): LoginSecondTerminalFragment = LoginSecondTerminalFragment()
    }

    /**
     * Each view lookup is wrapped in ?.also, so a view missing from the layout is skipped without
     * failing. Login starts only from the login button, because the pin completion listener does
     * nothing but return true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireView().findViewById<Button>(R.id.create_account_button))?.also {
            it.text = Html.fromHtml(
                getString(R.string.create_account_button_text),
            )
            it.setOnClickListener { onCreateAccountClicked() }
        }
        requireView().findViewById<TextView>(R.id.app_flavor_txt)?.also {
            it.visibility = View.GONE
        }
        requireView().findViewById<LinePinField>(R.id.password_editText)?.also {
            it.onTextCompleteListener = object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    return true
                }
            }
        }
        requireView().findViewById<Button>(R.id.login_button)?.also {
            it.setOnClickListener { onLoginClicked() }
        }
        requireView().findViewById<TextView>(R.id.business_code_editText)?.also {
            it.text = splitAuthenticationCodeTo3Parts()
        }

        requireView().findViewById<Button>(R.id.re_authenticate_bt)?.also {
            it.setOnClickListener { onReAuthenticateClicked() }
        }
    }

    /**
     * Opens the sign-up page in an external browser when one is installed. Otherwise it pushes
     * InAppBrowserFragment, which only works when the host is a LoadingActivity; any other host
     * makes the click do nothing.
     */
    private fun onCreateAccountClicked() {
        if (CommonUtils.isBrowserInstalled()) {
            requireActivity()?.also {
                CommonUtils.openBrowser("https://www.pos-vendor.example/get-started.html", it)
            }
        } else {
            (activity as? LoadingActivity)?.replaceFragment(
                InAppBrowserFragment.newInstance("https://www.pos-vendor.example/get-started.html"),
                InAppBrowserFragment::class.java.name
            )
        }
    }

    private fun onLoginClicked() {
        // TextUtils.isEmpty treats null text as empty, so a missing pin field counts as no
        // passcode.
        val isPasswordEmpty =
            TextUtils.isEmpty((requireView().findViewById<LinePinField>(R.id.password_editText))?.text)

        if (!isPasswordEmpty) {
            showLoading()
            // Any null link in this chain sends a null code to loginTerminal rather than stopping
            // the request.
            val authenticationCode = SharedPreferencesManager.getInstance()?.loggedTerminalAuthenticatedModel?.terminal?.authenticatedCode

            // If ViewModel or its LiveData is null, nothing is observed and the progress bar stays
            // visible. Tying the observer to viewLifecycleOwner stops callbacks once the view is
            // destroyed. Each click adds another observer.
            ViewModel.getInstance()
                ?.loginTerminal(
                    authenticationCode,
                    requireView().findViewById<LinePinField>(R.id.password_editText)?.text.toString()
                )
                ?.observe(viewLifecycleOwner) { onLoginResponse(it) }

        } else {
            showContent()
            Toast.makeText(context, getString(R.string.no_passcode_entered_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null response skips straight to hiding the spinner. A status other than 1 only shows desc
     * as a toast, and only when it is non-empty.
     */
    private fun onLoginResponse(response: LoginTerminalResponseModel?) {
        response?.also { logged ->
            if (logged.status == 1) {
                // The response is saved before the steps below, which read
                // loginTerminalResponseModel back from preferences.
                SharedPreferencesManager.getInstance()
                        .saveString("logged_terminal", Gson().toJson(logged))
                if (!SharedPreferencesManager.getInstance().isLoginToTheSameBrand) {
                    SharedPreferencesManager.getInstance().clearRoomDatabase()
                }
                saveNewTerminalCodeAsOldCode(
                        SharedPreferencesManager.getInstance().getString("authenticated_code")
                )

                //last order number reset
                SharedPreferencesManager.getInstance()?.loginTerminalResponseModel?.also { logResponse ->
                    logResponse.user?.also {
                        val orderStartingNo = it.startingOrderNo
                        // A zero starting number resets the last order number to 0 only when the
                        // offline order count is exactly 0. A null count, as when ViewModel is
                        // null, saves nothing.
                        if (orderStartingNo == 0) {
                            val offlineOrdersNo = ViewModel.getInstance()?.offlineOrdersNumber
                            if (offlineOrdersNo == 0) {
                                SharedPreferencesManager.getInstance()?.saveInt("last_order_number", 0)
                            }
                        } else {
                            SharedPreferencesManager.getInstance()?.loginTerminalResponseModel?.also { loginResponse ->
                                loginResponse.user?.also {
                                    it.orderNoPrefix?.also { orderNoPrefix ->
                                        if (orderNoPrefix.isEmpty()) {
                                            // number
                                        } else {
                                            // prefix
                                            try {
                                                // Drops the first prefix-length characters of the
                                                // starting number's decimal text. For example, 10050
                                                // with prefix "AB" gives "050", so 50 is saved. An
                                                // empty or null prefix saves nothing. A prefix
                                                // longer than the digits throws, the catch swallows
                                                // it, and the stored value is left unchanged.
                                                val lastOrdderNumber =
                                                        orderStartingNo.toString()?.substring(orderNoPrefix.length)
                                                val offlineOrdersNo = ViewModel.getInstance()?.offlineOrdersNumber
                                                if (offlineOrdersNo == 0) {
                                                    SharedPreferencesManager.getInstance()?.saveInt("last_order_number", lastOrdderNumber!!.toInt())
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                SharedPreferencesManager.getInstance()?.loginTerminalResponseModel?.also {
                    it?.setting?.also {
                        // The price-includes-tax flag from the saved settings is stored under
                        // key_pref_tax_type_new.
                        saveNewTaxType(it.priceIncludeTax)
                    }
                }

                // The reset-order flag is cleared on every successful login, before navigation.
                SharedPreferencesManager.getInstance().saveBoolean("is_reset_order_task_started", false)

                goToMainActivity()

            } else if (!TextUtils.isEmpty(logged.desc)) {
                Toast.makeText(MyBaseApplication.getInstance().applicationContext, logged.desc, Toast.LENGTH_LONG).show()
            }
        }
        // Runs for every response, including right after goToMainActivity has been called.
        showContent()
    }

    private fun onReAuthenticateClicked() {
        // Removing the authenticate_terminal entry before refreshUI lets LoadingActivity rebuild
        // its screen without the stored terminal authentication.
        SharedPreferencesManager.getInstance().removeEntry("authenticate_terminal")
        (requireActivity() as? LoadingActivity)?.refreshUI()
    }


    private fun saveNewTaxType(priceIncludeTax: Boolean) {
        SharedPreferencesManager.getInstance().saveBoolean("key_pref_tax_type_new", priceIncludeTax)
    }

    private fun saveNewTerminalCodeAsOldCode(code: String) {
        SharedPreferencesManager.getInstance().saveString("authenticated_code_old", code)
    }

    override fun showContent() {
        (this.requireView())?.findViewById<ProgressBar>(R.id.progressBar)?.also {
            it.visibility = View.GONE
        }
    }

    private fun goToMainActivity() {
        (requireActivity() as? LoadingActivity)?.navigateToMainActivity()
    }

    /**
     * Reports network availability using the host activity as context, so it needs the fragment to
     * be attached.
     */
    override fun isConnected(): Boolean = NetworkConnectionUtil.isNetworkAvailable(requireActivity())

    override fun showLoading() {
        (this.requireView())?.findViewById<ProgressBar>(R.id.progressBar)?.also {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The title bar is hidden on every resume, but only when the host is a LoadingActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? LoadingActivity)?.hideTitleBar()
    }

    /**
     * Returns true for every back press without checking any state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
