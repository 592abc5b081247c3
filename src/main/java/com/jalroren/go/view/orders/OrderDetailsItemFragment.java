/*
 * Displays the line items of one order in a vertical RecyclerView, reusing CartItemAdapter for
 * display only. The Order arrives serialized in the fragment arguments through newInstance and is
 * read back in onViewCreated. createItemDetailsList then converts each OrderDetail into the
 * ItemsDetails shape the cart adapter expects, taking unit data from the shared ViewModel
 * singleton. The adapter callbacks have empty bodies, so taps on rows or icons change nothing
 * here.
 */
package com.jalroren.go.view.orders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.utils.LanguageUtils;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.utils.StringUtil;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.cart.CartItemAdapter;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsItemFragment extends BaseFragment implements CartItemAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CartItemAdapter adapter;
    /**
     * Set in onViewCreated before createItemDetailsList runs, because that method reads this field
     * directly; calling it any earlier would find no order.
     */
    Order order;

    public OrderDetailsItemFragment() {
        // Required empty public constructor
    }

    /**
     * The key Order_Details must match the one read back in onViewCreated.
     */
    public static OrderDetailsItemFragment newInstance(Order model) {
        OrderDetailsItemFragment fragment = new OrderDetailsItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("Order_Details", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        order = (Order) getArguments().getSerializable("Order_Details");
        List<ItemsDetails> itemsDetailsList= createItemDetailsList();
        adapter = new CartItemAdapter(getActivity(), itemsDetailsList, this, order.getStatus());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.notifyDataSetChanged();
    }

    private List<ItemsDetails> createItemDetailsList() {
        List<ItemsDetails> itemsDetailsList = new ArrayList<>();
        for (OrderDetail orderDetail : order.getOrderDetails()) {
            ItemsDetails itemsDetails = new ItemsDetails();
            itemsDetails.setId(orderDetail.getItemId());
            // In Arabic the alternate name is shown, and the regular name is used when the
            // alternate is empty, so a missing translation still yields a title.
            if (LanguageUtils.isAppLanguageArabic()) {
                String alternateItemName = "";
                if (!StringUtil.isEmpty(orderDetail.getmAlternateName())) {
                    alternateItemName = orderDetail.getmAlternateName();
                } else {
                    alternateItemName = orderDetail.getName();
                }
                itemsDetails.setTitle(alternateItemName);
            } else {
                itemsDetails.setTitle(orderDetail.getName());
            }
            itemsDetails.setPrice(orderDetail.getPrice());
            // The displayed price follows the tax setting: the VAT price when tax is included, the
            // net price otherwise. Both raw prices are still stored on their own fields.
            itemsDetails.setDisplayedPrice(PriceUtil.isTaxIncluded() ? orderDetail.getPriceWithVat() : orderDetail.getPrice());
            itemsDetails.setPriceWithVat(orderDetail.getPriceWithVat());
            itemsDetails.setSelectedItems(orderDetail.getQuantity());
            itemsDetails.setRefundedQTY(orderDetail.getRefundedQty());
            itemsDetails.setGroupModifiers(OrderUtil.Companion.generateGroupModifiers(orderDetail.getOrderModifiers()));
            // The unit comes from the item that getItemFromHashMap returns for this id. It is set
            // only when that item exists and its unit is non-empty; otherwise ItemsDetails keeps
            // its default unit.
            if (ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId()) != null) {
                if (!StringUtil.isEmpty(ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId()).getUnit())) {
                    itemsDetails.setUnit(ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId()).getUnit());
                }
            }
            itemsDetails.setUnitAmount(ViewModel.getInstance().getUnitAmountFromOrderDetailedItem(orderDetail));

            // Must come after setDisplayedPrice, since it copies that already tax-adjusted value
            // rather than recomputing a per-unit price.
            itemsDetails.setPriceAfterUnit(itemsDetails.getDisplayedPrice());

            itemsDetailsList.add(itemsDetails);

        }
        return itemsDetailsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity toolbar only while this fragment is attached and shown, so a resume
        // while hidden behind another fragment leaves the toolbar alone.
        if (isAdded() && isVisible()) {
            ((MainActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public void onItemClicked(ItemsDetails itemsDetails, int position) {

    }

    @Override
    public void onOpenPriceIconPressed(ItemsDetails itemsDetails, int position) {

    }

    @Override
    public void onModifierIconClicked(ItemsDetails itemsDetails, int position) {

    }

    @Override
    public void onDeleteIconPressed(ItemsDetails itemsDetails, int position) {

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_details_item;
    }
}
