/*
 * Shows customers from the local database and keeps that data fresh from the server. Server
 * responses are saved locally, and the observer on the local list then rebuilds the adapter, so
 * network callbacks never touch the list directly. Typing runs a server search and also filters
 * the current adapter at once. Reaching the bottom of the list fetches the next page. pageNumber,
 * totalPages, isLoading and progressBar are shared by the scroll listener, getAllCustomers and the
 * loading methods. The bar that is currently set decides which spinner shows and whether a failed
 * request rolls back the page.
 */
package com.jalroren.go.view.customer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.data.source.model.customer.search_customer_model.CustomerListModel
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.utils.NetworkConnectionUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.customer.adapter.CustomerListAdapter
import com.jalroren.go.view.viewmodel.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerListFragment : BaseFragment(), CustomerListAdapter.OnItemClickListener {
    /**
     * 1-based page sent with full-list requests. The scroll listener advances it, and it is rolled
     * back when that next-page request fails or cannot be sent.
     */
    private var pageNumber = 1
    /**
     * True between showLoading and showContent, including during searches. While it is set, the
     * scroll listener requests no further page.
     */
    private var isLoading: Boolean = false
    /**
     * Taken from the last successful full-list response. Starting at 1 blocks paging until a
     * response reports more pages.
     */
    private var totalPages = 1

    var listAdapter: CustomerListAdapter? = null
    /**
     * Points at either the top or the bottom bar and is reassigned before each request, so
     * showLoading and showContent act on that bar.
     */
    private var progressBar: ProgressBar? = null


    companion object {

        fun newInstance(): CustomerListFragment {
            return CustomerListFragment()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.customer_list)?.layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.customer_list)?.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.customer_list)!!.addItemDecoration(
                DividerItemDecoration(
                        requireView().findViewById<RecyclerView>(R.id.customer_list)!!.context,
                        DividerItemDecoration.VERTICAL
                )
        )
        progressBar = requireView().findViewById(R.id.up_progress_bar)

        //Fetch from server- updates local DB
        getAllCustomers("")

        //Fetch from local DB and then update the UI, with the DB changes
        ViewModel.getInstance().getAllCustomersLocally()?.observe(viewLifecycleOwner,
                Observer { customerList ->
                    updateCustomerList(customerList)
                })

        requireView().findViewById<TextInputEditText>(R.id.search_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {


            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Non-null text resets to the top bar and sends a request. Empty text reloads the
            // current pageNumber, and any other text runs a search. The local filter then narrows
            // the list right away, before the server answers.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    progressBar = requireView().findViewById(R.id.up_progress_bar)
                    getAllCustomers(editable.toString())
                }
                listAdapter?.getFilter()?.filter(editable)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.customer_list)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list is at its bottom. For example,
                // with pageNumber 1, totalPages 3 and no load running, this moves to page 2 and
                // shows the bottom bar. At page 3, no further request is made.
                if (!recyclerView.canScrollVertically(1)) {
                    if (pageNumber < totalPages && !isLoading) {
                        pageNumber += 1
                        progressBar = requireView().findViewById(R.id.down_progress_bar)
                        getAllCustomers("")
                    }
                }
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.empty_add_customer_view)?.setOnClickListener {
            // Customer objects in the ViewModel are reset first, so the add screen opens without
            // data from an earlier customer.
            ViewModel.getInstance().resetCustomerObjects()
            (requireActivity() as MainActivity).goToAddCustomerScreen()
            EventsManager.logEvent("CUSTOMER_ADDED_ICON_CLICKED")
        }


    }

    /**
     * Every database emission builds a new adapter. Any search text is reapplied so the new list
     * stays filtered. The empty state comes from the full list, not the filtered one.
     */
    private fun updateCustomerList(customerList: List<Customer>) {
        listAdapter = CustomerListAdapter(requireActivity(), this, customerList)
        requireView().findViewById<RecyclerView>(R.id.customer_list)?.adapter = listAdapter
        listAdapter?.notifyDataSetChanged()

        if (requireView().findViewById<TextInputEditText>(R.id.search_edit)?.text?.isNotEmpty() == true) {
            listAdapter?.getFilter()?.filter(requireView().findViewById<TextInputEditText>(R.id.search_edit)?.text)
        }

        isListItemEmpty(customerList.isEmpty())
    }

    private fun getAllCustomers(s: String) {
        // Only the scroll listener sets the bottom bar, so this marks a next page request.
        val isNextPage = s.isEmpty() && progressBar?.id == R.id.down_progress_bar
        // When offline, no request is sent and the bar is hidden. A next-page attempt drops back,
        // for example from 2 to 1, so the next scroll asks for page 2 again.
        if (!NetworkConnectionUtil.isNetworkAvailable(MyBaseApplication.getInstance())) {
            if (isNextPage) pageNumber -= 1
            showContent()
            return
        }

        var response: Call<CustomerListModel>? = null
        // Searches ignore pageNumber and never update totalPages.
        if (s.isEmpty()) {
            //load all customers
            response = ViewModel.getInstance()?.getAllCustomers(pageNumber)
        } else {
            //search with text entered
            response = ViewModel.getInstance()?.searchForCustomers(s)
        }
        // The bar is shown before enqueue, and both callbacks hide it again.
        showLoading()
        response?.enqueue(object : Callback<CustomerListModel> {
            override fun onResponse(call: Call<CustomerListModel>, response: Response<CustomerListModel>) {
                showContent()
                val body = response.body()
                // Customers are saved only when status is 1 and the list is non-null. Saving
                // triggers the database observer, which redraws the list.
                if (body != null && body.status == 1) {
                    if (response.body()?.customers != null) {
                        if (s.isEmpty()) {
                            response.body()?.pageFilter?.totalPages?.let { totalPages = it }
                        }
                        ViewModel.getInstance().saveCustomerLocally(response.body()?.customers)
                    }
                } else if (isNextPage) {
                    // Any other response undoes the page advance of a next-page request.
                    pageNumber -= 1
                }
            }

            // Network failures undo a next-page advance, hide the bar and pass the error to
            // ErrorHandler.
            override fun onFailure(call: Call<CustomerListModel>, t: Throwable) {

                if (isNextPage) pageNumber -= 1
                showContent()
                ErrorHandler.handleError(t)
            }
        })

    }

    override fun onCustomerItemClicked(model: Customer) {
        //Go to customer list item screen

        (requireActivity() as MainActivity).goToCustomerListItemScreen(model)

        if (model != null) {
            // Navigation has already happened, so an exception while logging is swallowed and does
            // not affect the screen change.
            try {
                val params = Bundle()
                params.putString("CUSTOMER_NAME", model.fullName)
                params.putString("CUSTOMER_ID", model.customerID.toString())
                EventsManager.logEvent("CUSTOMER_LIST_ITEM_CLICKED", params)
            } catch (e : Exception) {}
        }
    }

    /**
     * Switches between the list with its heading and the empty view.
     */
    override fun isListItemEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<RecyclerView>(R.id.customer_list)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.recent_text)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.empty_view)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.empty_view)?.visibility  = View.GONE
            requireView().findViewById<RecyclerView>(R.id.customer_list)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.recent_text)?.visibility = View.VISIBLE
        }
    }

    override fun updateTitle() {
        super.updateTitle()
        (requireActivity() as MainActivity).showToolbar()
        (requireActivity() as MainActivity).setTitle(getString(R.string.customers_screen_title))

        (requireActivity() as MainActivity).supportFragmentManager.addOnBackStackChangedListener {
            try {
                val fm = (requireActivity() as MainActivity).supportFragmentManager
                if (fm.backStackEntryCount > 0) {
                    (requireActivity() as MainActivity).setNavigationIconBlack()
                } else {
                    (requireActivity() as MainActivity).setNavigationDrawer()
                }
            } catch (e: Exception) {
            }
        }

        // Clearing the text fires afterTextChanged with empty text. That resets the adapter filter
        // and reloads the full list with the top bar.
        requireView().findViewById<TextInputEditText>(R.id.search_edit)?.setText("")
        (activity as? MainActivity)?.showPlusIcon()
    }

    /**
     * Only the bar chosen by the caller is toggled.
     */
    override fun showLoading() {
        isLoading = true
        progressBar?.visibility = View.VISIBLE
    }

    override fun showContent() {
        isLoading = false
        // INVISIBLE hides the bar but keeps its layout space.
        progressBar?.visibility = View.INVISIBLE
    }

    override fun getLayoutRes(): Int = R.layout.fragment_search_customers
}
