/*
 * Shows one customer's filled-in fields as a list of name and description rows. newInstance stores
 * the customer id in the arguments bundle, and onViewCreated reads it back and observes the
 * ViewModel's LiveData for that customer. On each emission it shows loading and starts a
 * coroutine. A non-null customer is turned into rows off the main thread, and those rows are bound
 * to the RecyclerView on the main dispatcher. A null customer restores the content view and shows
 * a toast. If the id is missing, nothing is observed.
 */
package com.jalroren.go.view.orders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.data.source.model.customer.CustomerDetailsListItem
import com.jalroren.go.data.source.model.customer.Gender
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.orders.adapter.OrderCustomerDetailsAdapter
import com.jalroren.go.view.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderCustomerDetailsFragment : BaseFragment() {

    var adapter : OrderCustomerDetailsAdapter? = null

    companion object {

        const val CUSTOMER_ID = "Customer_Id"

        @JvmStatic
        fun newInstance(customerId: Int?) : OrderCustomerDetailsFragment{
            val fragment = OrderCustomerDetailsFragment()
            val bundle = Bundle()

            // A null id is stored as well, and reading it back in onViewCreated yields null, so no
            // observer is set up.
            bundle.putSerializable(CUSTOMER_ID, customerId)

            fragment.arguments = bundle

            return fragment
        }
    }

    private var myCustomerId: Int? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_order_customer_details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myCustomerId = arguments?.getSerializable(CUSTOMER_ID) as Int?
        if (myCustomerId != null){

            val customerByIdLiveData =
                ViewModel.getInstance().getCustomerByIdLiveData(myCustomerId!!)

            // Every emission, even a repeat of the same customer, rebuilds the whole list; the
            // observer is tied to the view's lifecycle.
            customerByIdLiveData?.observe(viewLifecycleOwner, Observer<Customer> { customer : Customer? ->

                showLoading()

                // launch without a dispatcher runs on Dispatchers.Default, so building the rows
                // happens off the main thread, and UI calls switch back with
                // withContext(Dispatchers.Main).
                GlobalScope.launch{

                    if(customer != null){
                        fillUIWithCustomerData(customer)
                    }

                    if(customer == null){
                        withContext(Dispatchers.Main){
                            showContent()
                            Toast.makeText(requireActivity(), getString(R.string.open_customer_screen_first_to_load_customers), Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds one row per property, in the order getClassMemberPropertiesSortedByPosition returns
     * them, skipping values that are null or print as empty text. For example, a property named
     * "gender" whose value prints "Male" becomes the row "Gender" / "Male", while any value other
     * than Male or Female drops that row.
     */
    private suspend fun fillUIWithCustomerData(customer : Customer) {

        val list : MutableList<CustomerDetailsListItem> = mutableListOf()

        for (item in customer.getClassMemberPropertiesSortedByPosition()){

            var data = CustomerDetailsListItem()

            val value = item.value?.get(customer)

            if (value != null && value.toString().length > 0) {

                if(item.value?.name?.contains("gender") == true) {

                    if(value.toString() == Gender.Male.name || value.toString() == Gender.Female.name){
                        data.itemName = item.value?.name?.capitalize()
                        data.itemDescription = value.toString()
                        list.add(data)
                    }

                }else{

                    data.itemName = item.value?.name?.capitalize()
                    data.itemDescription = value.toString()
                    list.add(data)
                }
            }
        }

        withContext(Dispatchers.Main){

            try {
                showContent()

                // The coroutine can finish after the fragment is detached, so binding is skipped
                // unless the fragment is still attached to an activity.
                if(activity != null && isAdded && requireActivity() != null) {

                    // A new layout manager and adapter are installed on every emission, replacing
                    // the previous list.
                    requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(requireContext()) as RecyclerView.LayoutManager?

                    adapter =
                        OrderCustomerDetailsAdapter(requireActivity() as Context, list)

                    requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = adapter
                    adapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                // Failures while binding the list are ignored.
            }
        }
    }

    /**
     * The toolbar is hidden only when the fragment is both added and visible at resume time.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded && isVisible) {
            (activity as MainActivity?)?.hideToolbar()
        }
    }
}
