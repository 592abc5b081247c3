/*
 * Shows a list of orders passed in through the arguments and forwards a tapped order to
 * MainActivity's details screen. OrdersFragment creates one instance per status tab, each with its
 * own filtered list. updateTitle hides the toolbar while one of the order detail fragments
 * occupies the shared fragment container.
 */
package com.jalroren.go.view.orders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.orders.adapter.OrderListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListAdapter.OnItemClickListener {
    OrderListAdapter orderListAdapter;
    List<Order> modelList;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * The list is cast to Serializable, so the concrete List passed in must itself be
     * serializable. The key param1 must match the one read in onViewCreated.
     */
    public static OrderListFragment newInstance(List<Order> model) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", (Serializable) model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts as an empty list so the adapter receives a list even when the fragment has no
        // arguments.
        modelList = new ArrayList<>();
        if (getArguments() != null) {
            modelList = (List<Order>) getArguments().getSerializable("param1");
        }
        orderListAdapter = new OrderListAdapter(getActivity(),modelList,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.notifyDataSetChanged();
    }

    /**
     * Navigation is delegated to the host, which is cast to MainActivity.
     */
    @Override
    public void onOrderClick(Order model) {
        ((MainActivity)getActivity()).goToOrderSectionDetailsScreen(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void updateTitle() {
        // Checks what currently fills fragment_container. The toolbar is hidden only when it holds
        // one of the three order detail fragments and this list is still added and visible; any
        // other fragment leaves the toolbar as it is.
        if(getActivity() != null && getActivity().getSupportFragmentManager() != null){
            Fragment uiFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (uiFragment != null && (uiFragment instanceof OrderDetailsItemFragment || uiFragment instanceof OrderListItemDetailsFragment || uiFragment instanceof OrderDetailsDetailsFragment)) {
                if (isAdded() && isVisible()) {
                    ((MainActivity) getActivity()).hideToolbar();
                }
            }
        }
    }
}
