/*
 * Shows one customer on a screen with two pages, the customer's orders and the customer's details,
 * under a header that stays in sync with a live customer record. The customer is serialized into
 * the arguments by newInstance and read back in onViewCreated. onViewCreated builds tab titles and
 * page fragments in matching order, then hands them to the pager adapter and the tab mediator. The
 * shared ViewModel singleton's createdCustomer carries a customer to the add-customer and checkout
 * flows. Whether the assign button shows depends on which fragment MainActivity reports as
 * preceding this one.
 */
package com.jalroren.go.view.customer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.customer.Customer
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.utils.FragmentUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.adapter.MyPager2Adapter
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.orders.OrderCustomerDetailsFragment
import com.jalroren.go.view.viewmodel.ViewModel
import java.util.Locale

class CustomerListItemFragment : BaseFragment() {
    private var selectedCustomer: Customer? = null
    /**
     * tabsNameList and fragmentList must stay index-aligned, because the mediator labels tab N
     * with tabsNameList[N] for the page fragmentList[N].
     */
    var tabsNameList = mutableListOf<String>()
    var fragmentList = mutableListOf<Fragment>()
    var adapter: MyPager2Adapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields outlive the view, so clearing them here keeps a recreated view from appending
        // a second copy of each tab.
        tabsNameList = mutableListOf()
        fragmentList = mutableListOf()

        requireView().findViewById<ImageView>(R.id.back_icon)?.setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<Button>(R.id.assign_to_order_button)?.setOnClickListener {
            // Keep a customer that is already being created, otherwise start from a copy of the selected one
            var customer = selectedCustomer?.copy()
            if (ViewModel.getInstance()?.createdCustomer == null) {
                ViewModel.getInstance()?.createdCustomer = customer
            } else {
                customer = ViewModel.getInstance()?.createdCustomer
            }

            // With items already selected, the toolbar is restored for the cart, the customer list
            // is removed from the back stack and this screen closes; otherwise the app moves on to
            // checkout.
            if (ViewModel.getInstance().selectedItemsDetailsList != null && ViewModel.getInstance().selectedItemsDetailsList.size > 0) {
                activity?.title = MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.cart_screen_title)
                (activity as MainActivity?)?.showToolbar()
                (activity as MainActivity?)?.setNavigationIconBlack()
                (activity as MainActivity?)?.showOrderTypeSpinner()
                (activity as MainActivity?)?.showCheckoutActonBarItems(
                    false,
                    null
                )
                (activity as MainActivity?)?.showCustomerIcon()
                FragmentUtil.removeFragmentFromBackStack(
                    requireActivity().supportFragmentManager,
                    CustomerListFragment.newInstance()
                )
                (requireActivity() as MainActivity).closeCurrentFragment()
            } else {
                (requireActivity() as MainActivity).goToCheckoutScreen()
            }

            // Logging failures are swallowed so that an analytics error cannot disturb a click
            // whose navigation has already run.
            try {
                val bundle = Bundle()
                bundle.putString("CUSTOMER_NAME", customer?.fullName)
                bundle.putString("CUSTOMER_ID", customer?.customerID?.toString())
                EventsManager.logEvent("ASSIGN_TO_ORDER_CLICKED", bundle)
            } catch (e: Exception) {
            }
        }

        // Reads the customer stored by newInstance; the non-null cast throws if that argument is
        // missing.
        selectedCustomer = requireArguments()?.getSerializable(CustomerOrdersFragment.SELECTED_CUSTOMER) as Customer
        if (selectedCustomer != null) {
            // Orders goes in at index 0 and details at index 1, and the edit-icon logic below
            // relies on that order.
            tabsNameList.add(getString(R.string.orders_title))
            selectedCustomer?.let {
                fragmentList.add(
                    CustomerOrdersFragment.newInstance(
                        customer = it
                    )
                )
            }
        }

        if (selectedCustomer != null) {
            tabsNameList.add(getString(R.string.customer_details_screen_title))
            fragmentList.add(
                OrderCustomerDetailsFragment.newInstance(
                    customerId = selectedCustomer?.customerID
                )
            )
        }

        adapter = MyPager2Adapter(this, fragmentList)
        requireView().findViewById<ViewPager2>(R.id.viewPager2)?.adapter = adapter
        requireView().findViewById<ViewPager2>(R.id.viewPager2)
            ?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // ViewPager2 reports the leftmost visible page here, so during a swipe from
                    // page 0 toward page 1 the position stays 0 and the icon stays hidden until
                    // page 1 fully settles.
                    if (position == 1)
                        requireView().findViewById<ImageView>(R.id.edit_icon)?.visibility =
                            View.VISIBLE
                    else
                        requireView().findViewById<ImageView>(R.id.edit_icon)?.visibility =
                            View.GONE
                }
            })

        // The true argument makes the mediator refresh the tabs when the adapter's data changes.
        // Titles are uppercased with Locale.ROOT so the result does not follow device-specific
        // casing rules.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabs), requireView().findViewById(R.id.viewPager2),true
        ) { tab, position ->
            tab.text =
                tabsNameList[position].uppercase(locale = Locale.ROOT)
        }.attach()

        // Copies the customer into the shared ViewModel so the add-customer screen opens
        // prefilled, replacing any customer already held there.
        requireView().findViewById<ImageView>(R.id.edit_icon)?.setOnClickListener {
            selectedCustomer?.let {
                ViewModel.getInstance().createdCustomer = it.copy()
            }
            (activity as MainActivity).goToAddCustomerScreen()
            EventsManager.logEvent("CUSTOMER_EDIT_ICON_CLICKED")
        }

        selectedCustomer?.let {
            // Observing with viewLifecycleOwner stops the updates once the view is destroyed. Each
            // update rewrites the name and the id line, so for customerID 42 the id line ends in
            // ":42)".
            ViewModel.getInstance().getCustomerByIdLiveData(it.customerID)
                ?.observe(viewLifecycleOwner) { customer ->
                    customer?.let {
                        requireView().findViewById<TextView>(R.id.customer_name)?.text =
                            customer.fullName
                        requireView().findViewById<TextView>(R.id.customer_id)?.text =
                            getString(R.string.customer_right_actionbar_icon) + " (" + getString(
                                R.string.id_text
                            ) + ":" + customer.customerID + ")"
                    }
                }

        }

        setAssignToOrderButtonVisibility()
    }

    /**
     * Shows the assign button only when this screen was opened from the customer list. If that
     * check throws, for example because the activity is not a MainActivity, the button is shown.
     */
    private fun setAssignToOrderButtonVisibility() {
        try {
            if ((requireActivity() as MainActivity).fragmentBeforeCurrent is CustomerListFragment) {
                requireView().findViewById<Button>(R.id.assign_to_order_button)?.visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<Button>(R.id.assign_to_order_button)?.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            requireView().findViewById<Button>(R.id.assign_to_order_button)?.visibility =
                View.VISIBLE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_customer_list_item
    }

    companion object {
        /**
         * Stores the customer as a Serializable under the same key that onViewCreated reads back.
         */
        fun newInstance(customer: Customer): CustomerListItemFragment {
            val args = Bundle()
            val fragment = CustomerListItemFragment()
            args.putSerializable(CustomerOrdersFragment.SELECTED_CUSTOMER, customer)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the activity toolbar on every resume while the fragment is attached and visible;
        // the layout has its own back icon, and the assign path shows the toolbar again before
        // leaving.
        if (isAdded && isVisible) (activity as MainActivity?)?.hideToolbar()
    }
}
