package com.jalroren.go.view.customer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.CustomerResponseModel
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.isValidEmail
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.custom.RightActionBarCustomView
import com.jalroren.go.view.viewmodel.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The add-customer screen: a form tab and a scan tab. Save sends the form's customer
 * (ViewModel.createdCustomer) to the server, new ones by post and known ones (with an id) by put,
 * or on the scan tab fetches the customer whose id was scanned. The customer the server returns
 * is stored locally, attached to the order and marked added, and the screen closes.
 */
class AddCustomerFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_add_customer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager2)
        // The tabs are child fragments, so they end with this screen (the scan tab's camera too).
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) AddCustomerFormFragment.newInstance() else AddCustomerScanFragment.newInstance()
        }
        val tabsNameList = listOf(getString(R.string.add_customer_form_tab), getString(R.string.add_customer_scan_tab))
        TabLayoutMediator(requireView().findViewById(R.id.tabs), viewPager) { tab, position ->
            tab.text = tabsNameList[position]
        }.attach()

        requireView().findViewById<ImageView>(R.id.backIcon).setOnClickListener { activity?.onBackPressed() }

        // A customer with an id came from the server, so this screen edits it.
        val isEdit = (ViewModel.getInstance().createdCustomer?.customerID ?: 0) > 0
        requireView().findViewById<TextView>(R.id.orderNumberTxt).text =
            getString(if (isEdit) R.string.edit_customer_screen_title else R.string.add_customer_screen_title)

        val saveButton = requireView().findViewById<RightActionBarCustomView>(R.id.saveBt)
        saveButton.drawCustomViewItems(getString(R.string.save_customer_button), R.drawable.ic_customer_added)
        saveButton.setOnClickListener {
            if (viewPager.currentItem == 1) saveScannedCustomer() else saveFormCustomer()
        }
    }

    /**
     * Nothing is sent while the mobile is not 9 digits starting with 5 or the email is malformed;
     * the field shows why.
     */
    private fun saveFormCustomer() {
        val phoneEdit = requireView().findViewById<TextView>(R.id.phone_number_edit)
        val emailEdit = requireView().findViewById<TextView>(R.id.email_edit)
        val phone = phoneEdit.text.toString()
        if (phone.length != 9 || !phone.startsWith("5")) {
            phoneEdit.error = getString(R.string.customer_phone_should_start_with_alert)
            return
        }
        val email = emailEdit.text.toString()
        if (email.isNotEmpty() && !email.isValidEmail()) {
            emailEdit.error = getString(R.string.customer_email_not_valid_alert)
            return
        }
        val customer = ViewModel.getInstance().createdCustomer ?: return
        showLoading()
        val call = if (customer.customerID > 0) ViewModel.getInstance().putCustomer(customer)
        else ViewModel.getInstance().postCustomer(customer)
        call.enqueue(callback)
    }

    private fun saveScannedCustomer() {
        val reference = requireView().findViewById<TextView>(R.id.customer_reference_value).text.toString()
        if (reference.isEmpty()) return
        showLoading()
        ViewModel.getInstance().getCustomerByIdRemotely(reference).enqueue(callback)
    }

    private val callback = object : Callback<CustomerResponseModel> {
        override fun onResponse(call: Call<CustomerResponseModel>, response: Response<CustomerResponseModel>) {
            showContent()
            val customer = response.body()?.customer
            if (response.body()?.status != 1 || customer == null) {
                response.body()?.desc?.let { desc -> activity?.let { Toast.makeText(it, desc, Toast.LENGTH_SHORT).show() } }
                return
            }
            ViewModel.getInstance().saveCustomerLocally(listOf(customer))
            // The order takes the retrieved customer's id first, so both point at the saved one.
            ViewModel.getInstance().retrievedCustomer = customer
            ViewModel.getInstance().createdCustomer = customer
            ViewModel.getInstance().setCustomerAdded(true)
            activity?.onBackPressed()
        }

        override fun onFailure(call: Call<CustomerResponseModel>, t: Throwable) {
            showContent()
            ErrorHandler.handleError(t)
        }
    }

    override fun updateTitle() {
        super.updateTitle()
        if (isAdded && isVisible) (activity as MainActivity?)?.hideToolbar()
    }
}
