/*
 * Shows one customer's orders in two lists, "open" and "recent", fetched page by page from the
 * server. onViewCreated sets up both RecyclerViews, reads the customer from the arguments, resets
 * paging and requests page 1. A scroll listener on the open list asks for further pages while
 * pageNumber is below totalPages and no request is in flight. Each successful response is appended
 * to loadedOrders, and both adapters are rebuilt from the whole accumulation, split by status.
 * Tapping an order stores the customer and navigates, first offering to clear the cart when the
 * order's status calls for it.
 */
package com.jalroren.go.view.customer

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.data.source.model.order_list.OrderListResponseModel
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.utils.NetworkConnectionUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.customer.adapter.CustomerOrdersAdapter
import com.jalroren.go.view.viewmodel.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the adapter's click listener, so every adapter built in updateOrdersList sends taps
 * to onOrderItemClicked.
 */
class CustomerOrdersFragment : BaseFragment(), CustomerOrdersAdapter.OnItemClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_customer_orders
    }

    /**
     * Replaced with a new instance whenever updateOrdersList finds open orders, not updated in
     * place.
     */
    var openOrdersListAdapter: CustomerOrdersAdapter? = null
    var recentOrdersListAdapter: CustomerOrdersAdapter? = null
    /**
     * Points at whichever bar the last paging direction chose: the top bar for the first load, or
     * either bar on later pages. showLoading and showContent toggle only this one.
     */
    private var progressBar: ProgressBar? = null
    private var selectedCustomer: Customer? = null
    /**
     * Set by showLoading and cleared by showContent; the scroll listener checks it so only one
     * page request runs at a time.
     */
    private var isLoading: Boolean = false
    /**
     * One-based page to request. It is raised before a paging request and lowered again when that
     * request cannot be sent or fails, so the next scroll retries the same page.
     */
    private var pageNumber: Int = 1
    /**
     * Comes from the response's pageFilter and stays 1 until one carries it, so no paging happens
     * before the first page arrives.
     */
    private var totalPages: Int = 1
    // The orders of every page fetched since this view was made.
    private val loadedOrders = mutableListOf<Order>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup the orders lists
        initiateOrdersList()
        // The first load uses the top progress bar.
        progressBar = requireView().findViewById(R.id.up_progress_bar)


        // get the selected customer
        selectedCustomer = requireArguments().getSerializable(
            SELECTED_CUSTOMER
        ) as Customer

        // make API call to get the customer orders
        pageNumber = 1
        // The fragment instance and its fields can outlive its view, so the accumulated orders are
        // reset here to avoid listing earlier pages twice.
        loadedOrders.clear()
        getCustomerOrders(selectedCustomer?.customerID)

        // load the next page when the list is scrolled to its bottom or top
        loadMoreWhileScrolling()
    }

    private fun loadMoreWhileScrolling() {
        // Only the open orders list triggers paging; scrolling the recent list loads nothing.
        requireView().findViewById<RecyclerView>(R.id.open_orders_list)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on each scroll-state change. A list that cannot scroll further down is at
                // its bottom and shows the lower bar. Either branch requests the next higher page.
                // Example: totalPages 3 and pageNumber 2 give page 3; after that, 3 < 3 fails and
                // paging stops.
                if (recyclerView.canScrollVertically(1) != true) {
                    if (pageNumber < totalPages && !isLoading) {
                        pageNumber++
                        progressBar = requireView().findViewById(R.id.down_progress_bar)
                        getCustomerOrders(selectedCustomer?.customerID)
                    }
                } else if (recyclerView.canScrollVertically(-1) != true) {
                    if (pageNumber < totalPages && !isLoading) {
                        pageNumber++
                        progressBar = requireView().findViewById(R.id.up_progress_bar)
                        getCustomerOrders(selectedCustomer?.customerID)
                    }
                }
            }
        })
    }

    private fun initiateOrdersList() {
        requireView().findViewById<RecyclerView>(R.id.open_orders_list)?.layoutManager = LinearLayoutManager(
            activity
        )
        requireView().findViewById<RecyclerView>(R.id.open_orders_list)?.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.open_orders_list).addItemDecoration(
            DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.open_orders_list).context,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recent_orders_list)?.layoutManager =
            LinearLayoutManager(
                activity
            )
        requireView().findViewById<RecyclerView>(R.id.recent_orders_list)?.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.recent_orders_list).addItemDecoration(
            DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.recent_orders_list).context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * Adapters are rebuilt on every call from the given orders: all pages fetched so far. Orders with any status other
     * than 303, 1, 301 or 0 appear in neither list.
     */
    private fun updateOrdersList(orderList: List<Order>) {
        // split orders list into open orders and recent orders
        var openOrdersList: MutableList<Order> = mutableListOf()
        var recentOrdersList: MutableList<Order> = mutableListOf()
        for (order: Order in orderList) {
            // Status 303 or 1 goes to recent and 301 or 0 goes to open. Example: statuses [0, 1,
            // 300] give one open order, one recent order, and the 300 order is dropped.
            when (order.status) {
                303, 1 -> {
                    recentOrdersList.add(order)
                }
                301, 0 -> {
                    openOrdersList.add(order)
                }
            }
        }

        // initialize and setup adapters data sources
        if (openOrdersList.size > 0) {
            // set open orders list title
            requireView().findViewById<TextView>(R.id.open_list_title)?.visibility =
                View.VISIBLE
            // Only the open list's title shows a count, e.g. three open orders append " (3)".
            requireView().findViewById<TextView>(R.id.open_list_title)?.text =
                getString(R.string.open_orders_list_title) + " (" + openOrdersList.size + ")"
            openOrdersListAdapter = CustomerOrdersAdapter(requireActivity(), this, openOrdersList)
            requireView().findViewById<RecyclerView>(R.id.open_orders_list)?.adapter =
                openOrdersListAdapter
            // refresh list
            openOrdersListAdapter?.notifyDataSetChanged()
        } else {
            // hide open orders list title
            requireView().findViewById<TextView>(R.id.open_list_title)?.visibility =
                View.GONE
        }
        if (recentOrdersList.size > 0) {
            // show recent orders list title
            requireView().findViewById<TextView>(R.id.recent_list_title)?.visibility =
                View.VISIBLE
            recentOrdersListAdapter = CustomerOrdersAdapter(requireActivity(), this, recentOrdersList)
            requireView().findViewById<RecyclerView>(R.id.recent_orders_list)?.adapter =
                recentOrdersListAdapter
            // refresh list
            recentOrdersListAdapter?.notifyDataSetChanged()
        } else {
            // hide recent orders list title
            requireView().findViewById<TextView>(R.id.recent_list_title).visibility = View.GONE
        }
    }

    private fun getCustomerOrders(customerID: Int?) {
        // A paging request that cannot be sent undoes its increment, so the next scroll asks for
        // the same page again. Page 1 is never lowered.
        if (!NetworkConnectionUtil.isNetworkAvailable(MyBaseApplication.getInstance())) {
            if (pageNumber > 1) pageNumber--
            showContent()
            Toast.makeText(
                requireActivity(),
                getString(R.string.error_msg_no_internet),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        // Sets isLoading before the call is enqueued, so scroll events that arrive while it runs
        // request nothing.
        showLoading()

        customerID?.let {
            ViewModel.getInstance().getCustomerOrders(it, pageNumber)?.enqueue(object :
                Callback<OrderListResponseModel> {

                override fun onResponse(call: Call<OrderListResponseModel>, response: Response<OrderListResponseModel>) {
                    // Called before the view check, so isLoading is cleared even when the response
                    // arrives after the view is gone.
                    showContent()
                    // requireView throws once the view is destroyed, so nothing below may run
                    // without a view.
                    if (!isAdded || view == null) return
                    // This status is a field of the body, not the HTTP code. 1 means orders were
                    // returned.
                    if (response.body()?.status == 1) {
                        var orders: List<Order>? = response.body()?.orders
                        if (orders != null) {
                            // totalPages changes only when the response carries a pageFilter;
                            // otherwise the previous value stays.
                            response.body()?.pageFilter?.let { _pageFilter ->
                                totalPages = _pageFilter.totalPages
                            }
                            // The new page is appended and the full list is passed on. Example:
                            // two pages of 10 orders give updateOrdersList 20 orders.
                            loadedOrders.addAll(orders)
                            updateOrdersList(loadedOrders)
                        }
                    } else if (response.body()?.status == 404) {
                        // show customer has no orders
                        requireView().findViewById<TextView>(R.id.open_list_title)?.visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.recent_list_title)
                            ?.setText(getString(R.string.customer_has_no_orders_message))
                        requireView().findViewById<TextView>(R.id.recent_list_title)?.visibility =
                            View.VISIBLE
                    } else {
                        // Any other status shows its desc as a toast when present, and does
                        // nothing otherwise.
                        response.body()?.desc?.let {
                            Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<OrderListResponseModel>, t: Throwable) {
                    // A network failure undoes the page increment, as in the no-connection case
                    // above.
                    if (pageNumber > 1) pageNumber--
                    showContent()
                    ErrorHandler.handleError(t)
                }
            })
        }
    }

    override fun showLoading() {
        isLoading = true
        progressBar?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        isLoading = false
        progressBar?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * When the cart holds items and the order's status is 300 or 301, the user is asked before
     * navigating. Any other status navigates at once and leaves the cart untouched.
     */
    override fun onOrderItemClicked(order: Order) {
        if (ViewModel.getInstance().selectedItemsDetailsList != null
            &&  ViewModel.getInstance().selectedItemsDetailsList.size > 0)
        {
            if (order != null && order.status == 300) {
                //alert first
                showAlertDialogToClearCartItems(order)
                return
            } else if (order != null && order.status == 301) {
                //alert first
                showAlertDialogToClearCartItems(order)
                return
            }
        }

        if (order != null) {
            selectedCustomer?.let {
                // The customer is stored as a copy in the shared ViewModel before the order screen
                // opens.
                ViewModel.getInstance().createdCustomer = it.copy()
            }

            // redirect to order section details screen
            (activity as MainActivity).goToOrderSectionDetailsScreen(order)

            // Logs an event of customer order list item click
            try {
                // Logging runs after navigation, and its exceptions are swallowed, so a logging
                // failure cannot undo or block the screen change.
                val params = Bundle()
                params.putString("CUSTOMER_NAME", selectedCustomer?.fullName)
                params.putString("CUSTOMER_ID", selectedCustomer?.customerID?.toString())
                EventsManager.logEvent(
                    "CUSTOMER_ORDER_LIST_ITEM_CLICKED",
                    params
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // hide the toolbar while the fragment is visible
        if (isAdded && isVisible) {
            (activity as MainActivity?)?.hideToolbar()
        }
    }

    private fun showAlertDialogToClearCartItems(order: Order) {
        // The cast assumes the hosting activity is MainActivity.
        val alert = AlertDialog.Builder(activity as MainActivity)

        alert.setMessage(getString(R.string.proceed_hold_order_alert_message))
            .setCancelable(false)
            .setPositiveButton(
                R.string.clear_cart
            ) { _, _ ->
                // 1) clear cart
                ViewModel.getInstance().clearSelectedItemsDetailsList()

                // 2) redirect to order section details screen
                selectedCustomer?.let {
                    ViewModel.getInstance().createdCustomer = it.copy()
                }
                (activity as MainActivity).goToOrderSectionDetailsScreen(order)
            }
            .setNegativeButton(
                R.string.dismiss_universal_dialog_label
            ) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    companion object {
        val SELECTED_CUSTOMER = "selected_customer"
        /**
         * The customer is stored under SELECTED_CUSTOMER, which onViewCreated reads back and
         * casts. A fragment created without this argument makes requireArguments throw.
         */
        fun newInstance(customer: Customer): CustomerOrdersFragment {
            val fragment = CustomerOrdersFragment()
            val bundle = Bundle()
            bundle.putSerializable(SELECTED_CUSTOMER, customer)
            fragment.arguments = bundle
            return fragment
        }
    }
}
