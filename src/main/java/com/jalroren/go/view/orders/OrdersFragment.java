/*
 * Builds the orders screen: a ViewPager2 with one tab per order status, each tab an
 * OrderListFragment over a filtered copy of the current day's orders. Orders come from the
 * ViewModel singleton's local LiveData. Each emission is filtered by date in showOrders and split
 * by status in createOrderList, then checkSyncOrders either starts syncing unsynced local orders
 * or shows a sync action in the MainActivity action bar. Observed errors become toasts, or for
 * code 420 a removal of the stored terminal authentication. updateTitle prunes synced orders on a
 * background thread before rechecking the sync state.
 */
package com.jalroren.go.view.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.domain.error.ErrorModel;
import com.jalroren.go.utils.DateUtil;
import com.jalroren.go.utils.NetworkConnectionUtil;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.adapter.MyPager2Adapter;
import com.jalroren.go.view.base.view.BaseActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrdersFragment extends BaseFragment {
    MyPager2Adapter adapter;

    @BindView(R.id.pager2)
    ViewPager2 viewPager2;

    @BindView(R.id.tabTitleLayout)
    TabLayout tabLayout;

    @BindView(R.id.empty_layout)
    RelativeLayout emptyRelativeLayout;

    @BindView(R.id.ll_search)
    LinearLayout searchLinearLayout;

    @BindView(R.id.new_order_button)
    Button newOrderButton;

    /**
     * Tab titles in display order. createSectionFragments and the tab mediator both index by this
     * order, so pager positions line up with the titles.
     */
    List<String> tabsNameList;
    /**
     * Orders of the current day as last passed to createOrderList; getFilteredList copies from it
     * for each status tab.
     */
    List<Order> ordersList;
    List<Fragment> orderSectionFragmentList;
    /**
     * Kept, together with the mediator below, so that each rebuild can unregister the previous
     * callback and detach the previous mediator before attaching new ones.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayoutMediator tabLayoutMediator;

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_orders;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each change to the local orders rebuilds the tabs and rechecks the sync state. Observing
        // with the view lifecycle owner stops delivery once the view is destroyed.
        ViewModel.getInstance().getOrdersLocally().observe(getViewLifecycleOwner(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orderList) {
                showOrders(orderList);
                checkSyncOrders();
            }
        });
        ViewModel.getInstance().getError().observe(getViewLifecycleOwner(), new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                if (errorModel != null) {
                    // Type 1 carries a server error code, which must be numeric text for parseInt.
                    // Code 420 removes the stored authenticate_terminal entry and asks the
                    // activity to refresh its UI. Any other code shows the server's description,
                    // and any other error type shows a generic message.
                    if (errorModel.getErrorType() == 1) {
                        int errorCode = Integer.parseInt(errorModel.getErrorCode());
                        if (errorCode == 420) {
                            SharedPreferencesManager.getInstance().removeEntry("authenticate_terminal");
                            try {
                                ((BaseActivity) requireActivity()).refreshUI();
                            }
                            catch (Exception ex){}
                        } else {
                            Toast.makeText(getActivity(), errorModel.getErrorDes(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.error_msg_unknown, Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        // The remote order list is requested only when no local orders are waiting to sync;
        // otherwise the local LiveData alone drives the screen and checkSyncOrders handles
        // syncing.
        if (!((MainActivity) getActivity()).isThereOrdersUnSynced()) {
            ViewModel.getInstance().getOrderList();
        }
    }

    private void showOrders(List<Order> orderList) {
        List<Order> todaysOrders = new ArrayList<>();
        for (Order order : orderList) {
            // An order is dropped in either of two cases. The first is when the current date is
            // after the opening time and the ViewModel reports the order's creation date as before
            // that opening time. The second is when its creation date, parsed with the pattern
            // yyyy-MM-dd-HH-mm-ss, falls before today. All other orders are kept.
            if (!(DateUtil.isCurrentDateAfterDate(ViewModel.getInstance().getOpeningTimeAsDate()) &&
                    ViewModel.getInstance().isCreatedDateBeforeOpeningTimeDate(DateUtil.getDateFromString(order.getClientCreatedDate()), ViewModel.getInstance().getOpeningTimeAsDate())) &&
                    !DateUtil.isDateBeforeToday(DateUtil.getDateFromString(order.getClientCreatedDate(), "yyyy-MM-dd-HH-mm-ss"))) {
                todaysOrders.add(order);
            }
        }
        // With no orders left, the pager is not rebuilt and the empty layout is shown instead. Its
        // button clears the customer objects and then opens checkout through the activity held by
        // the application's push callbacks, only if that activity is not null.
        if (todaysOrders.size() > 0) {
            emptyRelativeLayout.setVisibility(View.GONE);
            createOrderList(todaysOrders);
        } else {
            emptyRelativeLayout.setVisibility(View.VISIBLE);
            newOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity() != null) {
                        ViewModel.getInstance().resetCustomerObjects();
                        Activity activity = MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity();
                        ((MainActivity) activity).goToCheckoutScreen();
                    }
                }
            });
        }
    }

    private void checkSyncOrders() {
        // Runs from both the LiveData observer and the background thread in updateTitle, so every
        // view change is posted with runOnUiThread. With unsynced orders, being online starts a
        // sync immediately and being offline shows a manual sync button; with nothing to sync, the
        // button is hidden.
        if (((MainActivity) getActivity()).isThereOrdersUnSynced()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (NetworkConnectionUtil.isNetworkAvailable(getActivity())) {
                        if(getActivity() != null && getActivity() != null){
                            ((MainActivity) getActivity()).setRightViewImageVisibility(View.GONE);
                            ((MainActivity) getActivity()).syncLocalOrders(true);
                        }
                    } else {
                        showSyncButton();
                    }
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSyncButton();
                }
            });
        }

    }

    /**
     * Passing false hides the checkout action bar items; the runnable handed along does nothing.
     */
    private void hideSyncButton() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showCheckoutActonBarItems(false, new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    /**
     * Reuses the activity's right custom view as a sync button with the order sync label. Its
     * runnable checks the network again when it runs, so a connection lost since the button
     * appeared gives a toast instead of a sync.
     */
    private void showSyncButton() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initRightCustomView(getString(R.string.order_sync_button), R.drawable.ic_customer_payment);
            ((MainActivity) getActivity()).setRightViewImageVisibility(View.GONE);
            ((MainActivity) getActivity()).showCheckoutActonBarItems(true, new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && getActivity() instanceof MainActivity && NetworkConnectionUtil.isNetworkAvailable(getActivity())) {
                        ((MainActivity) getActivity()).setRightViewImageVisibility(View.GONE);
                        ((MainActivity) getActivity()).syncLocalOrders(true);
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    private void createOrderList(List<Order> orderList) {
        // Order matters here: createSectionFragments reads both ordersList and tabsNameList, and
        // the mediator reads tabsNameList, so both must be filled first.
        ordersList = orderList;
        createOrderTabsTitles();
        createSectionFragments();
        try {
            adapter = new MyPager2Adapter(this, orderSectionFragmentList);
            viewPager2.setAdapter(adapter);
        }
        catch (Exception ex){

        }

        // Unregistering first keeps repeated rebuilds from stacking callbacks on the same pager.
        if (pageChangeCallback != null) {
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        };
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);

        // The old mediator is detached before a new one attaches to the fresh adapter. Passing
        // true for autoRefresh lets the tabs follow later adapter data changes.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles are upper-cased for display only; createSectionFragments matches against
                // the original strings.
                tab.setText(tabsNameList.get(position).toUpperCase());
            }
        });
        tabLayoutMediator.attach();

    }

    private void createSectionFragments() {
        orderSectionFragmentList = new ArrayList<>();
        for (String tabName : tabsNameList) {
            // Tabs are matched to statuses by comparing localized strings case-insensitively. All
            // gets the whole list; hold maps to ACCEPTED, paid to DONE, void to VOID, refund to
            // REFUND and partial refund to PARTIAL_REFUND.
            if (tabName.equalsIgnoreCase(getString(R.string.orders_all_type))) {
                orderSectionFragmentList.add(OrderListFragment.newInstance(ordersList));
            } else if (tabName.equalsIgnoreCase(getString(R.string.orders_hold_type))) {
                orderSectionFragmentList.add(OrderListFragment.newInstance(getFilteredList(OrderUtil.OrderStatus.ACCEPTED)));
            } else if (tabName.equalsIgnoreCase(getString(R.string.orders_paid_type))) {
                orderSectionFragmentList.add(OrderListFragment.newInstance(getFilteredList(OrderUtil.OrderStatus.DONE)));
            } else if (tabName.equalsIgnoreCase(getString(R.string.order_void_type))) {
                orderSectionFragmentList.add(OrderListFragment.newInstance(getFilteredList(OrderUtil.OrderStatus.VOID)));
            } else if (tabName.equalsIgnoreCase(getString(R.string.order_refund_type))) {
                orderSectionFragmentList.add(OrderListFragment.newInstance(getFilteredList(OrderUtil.OrderStatus.REFUND)));
            } else if (tabName.equalsIgnoreCase(getString(R.string.order_partial_refund_type))) {
                orderSectionFragmentList.add(OrderListFragment.newInstance(getFilteredList(OrderUtil.OrderStatus.PARTIAL_REFUND)));
            }
        }
    }

    /**
     * Copies ordersList and then removes entries that don't match, so the shared list is left
     * unchanged. The null check comes first because getStatus returns a boxed value that would
     * throw when unboxed for the != comparison. For example, statuses DONE, null and VOID filtered
     * by DONE leave only the first order.
     */
    private List<Order> getFilteredList(int ordersType) {
        List<Order> filteredList = new ArrayList<>();
        for (Order order : ordersList) {
            filteredList.add(order);
        }
        Iterator<Order> it = filteredList.iterator();
        while (it.hasNext()) {
            Order order = it.next();
            if(order.getStatus() == null || order.getStatus() != ordersType) {
                it.remove();
            }
        }
        return filteredList;
    }

    private void createOrderTabsTitles() {
        tabsNameList = new ArrayList<>();
        tabsNameList.add(getString(R.string.orders_all_type));
        tabsNameList.add(getString(R.string.orders_hold_type));
        tabsNameList.add(getString(R.string.orders_paid_type));
        tabsNameList.add(getString(R.string.order_void_type));
        tabsNameList.add(getString(R.string.order_refund_type));
        tabsNameList.add(getString(R.string.order_partial_refund_type));
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        // Title, drawer and toolbar are set on the calling thread. The deletion and the sync check
        // run on a new thread, where any exception is only printed.
        getActivity().setTitle(R.string.orders_title);
        ((MainActivity) getActivity()).setNavigationDrawer();
        ((MainActivity) getActivity()).showToolbar();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewModel.getInstance().deleteOrdersIfBeforeOpeningTimeAndSynced();
                    checkSyncOrders();
                }
                catch (Exception ex){ex.printStackTrace();}
            }
        }).start();
    }
}
