/*
 * Runs a customer entry form whose fields write straight into the `createdCustomer` object held by
 * the `ViewModel` singleton. One `TextWatcher` serves every field: it works out which field
 * changed and copies that text into the matching property. A 9-digit phone number starting with 5
 * triggers a lookup on the server. If a customer is found, the form is filled and that customer
 * becomes `retrievedCustomer`, with an editable copy kept as `createdCustomer`; otherwise the form
 * is cleared except for the phone number. A date picker writes the birthday field, which the
 * watcher then stores like any typed text.
 */
package com.jalroren.go.view.customer

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.data.source.model.customer.CustomerResponseModel
import com.jalroren.go.data.source.model.customer.Gender
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.utils.KeyboardUtil
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.decimalFormat
import com.jalroren.go.utils.isValidEmail
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel
import java.util.Calendar
import kotlin.text.startsWith
import kotlinx.android.synthetic.main.fragment_add_customer_form.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own `DatePickerDialog` listener, so the dialogs built in
 * `showDatePickerDialog` report back to `onDateSet` here.
 */
class AddCustomerFormFragment: BaseFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set in `onViewCreated` and shared by all text fields. `fillFromWithCustomerData` removes and
     * re-adds it, so that method must not run before this is assigned, or the `lateinit` access
     * throws.
     */
    lateinit var watcher: TextWatcher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(str: Editable) {
                if (str.toString().isNotEmpty()){
                    // The customer object is created lazily, on the first non-empty text in any
                    // field, and is seeded with the phone field's current text. This runs before
                    // the field branch below, so the branch's assignment lands on the new object.
                    if (ViewModel.getInstance().createdCustomer == null) {
                        ViewModel.getInstance().createdCustomer =
                            Customer(mobile = "${phone_number_edit?.text}")
                    }
                }

                // The edited field is identified by comparing its text object with the changed text
                if (phone_number_edit?.text === str) {
                    // A phone number only counts once it has exactly 9 characters. For example,
                    // "412345678" gets the error, "51234" does nothing yet, and "512345678" is
                    // stored and looked up.
                    if (!str.startsWith("5", true) && str.length == 9) {
                        phone_number_edit?.error = getString(R.string.customer_phone_should_start_with_alert)
                    } else {
                        if (str.length == 9) {
                            ViewModel.getInstance().createdCustomer?.mobile = str.toString()
                            getCustomerByMobileNumber(str.toString())
                        }
                    }
                } else if (full_name_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.fullName = str.toString()
                } else if (vat_number_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.vatId = str.toString()
                } else if (email_edit?.text === str) {
                    // An empty email is stored as "". An invalid non-empty email shows an error
                    // and leaves the previously stored email in place.
                    if (!str.toString().isValidEmail() && str.isNotEmpty()){
                        email_edit?.error = getString(R.string.customer_email_not_valid_alert)
                    } else {
                        ViewModel.getInstance().createdCustomer?.email = str.toString()
                    }
                } else if (address_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.address = str.toString()
                } else if (city_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.city = str.toString()
                } else if (country_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.country = str.toString()
                } else if (birthday_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.dOB = str.toString()
                } else if (notes_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.notes = str.toString()
                } else if (car_details_edit?.text === str) {
                    ViewModel.getInstance().createdCustomer?.carDetails = str.toString()
                }
            }
        }

        phone_number_edit?.addTextChangedListener(watcher)
        full_name_edit?.addTextChangedListener(watcher)
        vat_number_edit?.addTextChangedListener(watcher)
        email_edit?.addTextChangedListener(watcher)
        address_edit?.addTextChangedListener(watcher)
        city_edit?.addTextChangedListener(watcher)
        country_edit?.addTextChangedListener(watcher)
        birthday_edit?.addTextChangedListener(watcher)
        notes_edit?.addTextChangedListener(watcher)
        car_details_edit?.addTextChangedListener(watcher)

        // The hint shows the expected 9-digit pattern only while the field has focus.
        phone_number_edit.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                phone_number_edit?.hint = "5XXXXXXXX"
                activity?.let { KeyboardUtil.showKeyboard(it) }
            } else {
                phone_number_edit.hint = ""
            }
        }

        radioMale?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                ViewModel.getInstance().createdCustomer?.gender = Gender.Male.genderName
            }
        }

        radioFemale?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                ViewModel.getInstance().createdCustomer?.gender = Gender.Female.genderName
            }
        }


        radioOther?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Choosing Other stores an empty string rather than a named gender.
                ViewModel.getInstance().createdCustomer?.gender = ""
            }
        }

        // A tap that first gives an EditText focus does not also deliver a click, so the focus
        // listener covers the first tap and the click listener covers later ones.
        birthday_edit?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                showDatePickerDialog()
            }
        }

        birthday_edit?.setOnClickListener {
            showDatePickerDialog()
        }

        // Because the customer lives in the singleton, returning to this screen refills the form
        // with whatever was entered or retrieved before.
        val customer = ViewModel.getInstance().createdCustomer
        customer?.let {
            fillFromWithCustomerData(it)
        }

        clear_button?.setOnClickListener {
            // Clearing resets the shared customer objects before leaving, so the next visit starts
            // empty.
            ViewModel.getInstance()?.resetCustomerObjects()
            activity?.onBackPressed()
        }

        // The VAT field is hidden unless this preference has been set to true; it defaults to
        // false.
        val isShowCustomerInReceiptEnabled = SharedPreferencesManager.getInstance().getBoolean("is_show_customer_in_receipt_enabled", false)

        if (isShowCustomerInReceiptEnabled) {
            customer_vat_number_input_layout?.visibility = View.VISIBLE
        } else {
            customer_vat_number_input_layout?.visibility = View.GONE
        }
    }

    private fun showDatePickerDialog() {
        val c: Calendar = Calendar.getInstance()
        val mDay: Int = c.get(Calendar.DAY_OF_MONTH)
        val mMonth: Int = c.get(Calendar.MONTH)
        val mYear: Int = c.get(Calendar.YEAR)
        activity?.let {
            val datePickerDialog =
                DatePickerDialog(it, this, mYear, mMonth, mDay)
            datePickerDialog.show()
        }
    }

    private fun getCustomerByMobileNumber(mobile: String){
        showLoading()
        activity?.let { KeyboardUtil.hideKeyboard(it) }
        // The 9-digit local number gets the country code before the request; "512345678" is sent
        // as "966512345678". The loading state is shown first and cleared with `showContent` in
        // both callbacks.
        ViewModel.getInstance().getCustomerByMobileNumber("966$mobile").enqueue(object : Callback<CustomerResponseModel> {
            override fun onResponse(call: Call<CustomerResponseModel>, response: Response<CustomerResponseModel>) {
                showContent()
                // The response may arrive after the fragment's view is gone, so views are not
                // touched then.
                if (view == null) return
                // Only a status of 1 means a customer was found. Any other status, or a null body,
                // is treated as a new customer.
                if (response.body()?.status == 1) {
                    activity?.let { Toast.makeText(it, MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.customer_retrived_success_message),
                        Toast.LENGTH_SHORT
                    ).show() }
                    logEventCustomerRetrieved(response.body()?.customer)
                    fillFromWithCustomerData(response.body()?.customer)
                }
                else {
                    activity?.let { Toast.makeText(it, MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.customer_new_message),
                        Toast.LENGTH_SHORT
                    ).show() }
                    // `resetForm` keeps the typed phone number so the new customer is created
                    // around it.
                    resetForm()
                }
            }

            override fun onFailure(call: Call<CustomerResponseModel>, t: Throwable) {
                showContent()
                // A failed lookup clears the form, if it still exists, and passes the error to
                // `ErrorHandler`.
                if (view != null) resetForm()
                ErrorHandler.handleError(t)
            }
        })
    }

    private fun logEventCustomerRetrieved(customer: Customer?){
        val bundle = Bundle()
        bundle.putString("CUSTOMER_MOBILE_NUMBER", customer?.mobile)
        EventsManager.logEvent("CUSTOMER_RETRIEVED", bundle)
    }

    private fun fillFromWithCustomerData(customer: Customer?){
        val customerMobile = customer?.mobile
        // A null customer leaves `mobile` null, and `setText(null)` on a TextView shows empty
        // text. A non-null number shorter than 9 characters keeps "" and also clears the field.
        var mobile: String? = ""
        if (customerMobile != null) {
            try {
                if (customerMobile.length == 9) {
                    mobile = customerMobile
                } else if (customerMobile.length > 9) {
                    // Drop the country code prefix
                    mobile = customerMobile.substring(4)
                }
            } catch (ex: Exception){ }
        } else {
            mobile = null
        }
        // Without removing the watcher, setting a 9-digit number here would fire another lookup,
        // whose result would call this method again. The other fields keep their watcher, so each
        // `setText` below writes back into `createdCustomer`.
        phone_number_edit?.removeTextChangedListener(watcher)
        phone_number_edit?.setText(mobile)

        full_name_edit?.setText(customer?.fullName)
        vat_number_edit?.setText(customer?.vatId)
        email_edit?.setText(customer?.email)
        address_edit?.setText(customer?.address)
        city_edit?.setText(customer?.city)
        country_edit?.setText(customer?.country)
        birthday_edit?.setText(customer?.dOB)
        notes_edit?.setText(customer?.notes)
        car_details_edit?.setText(customer?.carDetails)

        // A null gender leaves the radio buttons as they were. Any value other than male or female
        // checks Other.
        if (customer?.gender != null){
            when(customer.gender){
                Gender.Male.genderName -> {
                    radioMale?.isChecked = true
                }
                Gender.Female.genderName -> {
                    radioFemale?.isChecked = true
                }
                else -> {
                    radioOther?.isChecked = true
                }
            }
        }

        // `retrievedCustomer` keeps the object as filled, and `createdCustomer` becomes a copy, so
        // later edits through the watcher change only the copy.
        if (customer != null){
            ViewModel.getInstance().retrievedCustomer = customer
            ViewModel.getInstance().createdCustomer = customer.copy()
        }

        phone_number_edit?.addTextChangedListener(watcher)
        // Errors are cleared last, after all `setText` calls have run through the watcher.
        email_edit?.error = null
        phone_number_edit?.error = null
    }

    /**
     * Clears every field except the phone number, which stays as typed. Each `setText("")` passes
     * through the watcher before `resetCustomerObjects` runs.
     */
    fun resetForm() {
        email_edit?.error = null
        phone_number_edit?.error = null
        full_name_edit?.setText("")
        vat_number_edit?.setText("")
        email_edit?.setText("")
        address_edit?.setText("")
        city_edit?.setText("")
        country_edit?.setText("")
        birthday_edit?.setText("")
        notes_edit?.setText("")
        car_details_edit?.setText("")
        radioOther?.isChecked = false
        radioMale?.isChecked = false
        radioFemale?.isChecked = false
        ViewModel.getInstance()?.resetCustomerObjects()

        // Rebuilds the customer around the kept number with a "+966" prefix. For example,
        // "512345678" becomes "+966512345678", which `fillFromWithCustomerData` later trims back
        // with `substring(4)`.
        if (phone_number_edit?.text != null && phone_number_edit.text.toString().isNotEmpty()) {
            ViewModel.getInstance().createdCustomer =
                Customer(mobile = "+966${phone_number_edit?.text}")
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_add_customer_form
    }

    override fun updateTitle() {
        super.updateTitle()
        // The toolbar is hidden only while this fragment is attached and on screen.
        if (isAdded && isVisible){
            (activity as MainActivity?)?.hideToolbar()
        }
    }

    /**
     * Focus is cleared and the keyboard hidden so that picking a date does not leave the keyboard
     * open.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        formatDateTobeAccepted(year, month, dayOfMonth)
        view?.clearFocus()
        activity?.let { KeyboardUtil.hideKeyboard(it) }
    }

    private fun formatDateTobeAccepted(year: Int, month: Int, dayOfMonth: Int) {
        // `DatePicker` months are zero-based, so January arrives as 0 and is written as 1. The
        // `setText` passes through the watcher, which stores the value as `dOB`.
        val month1 = month + 1
        birthday_edit?.setText("${year}-${month1.decimalFormat()}-${dayOfMonth.decimalFormat()}")
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the `ViewModel` singleton and preferences.
         */
        @JvmStatic
        fun newInstance(): AddCustomerFormFragment {
            return AddCustomerFormFragment()
        }
    }
}
