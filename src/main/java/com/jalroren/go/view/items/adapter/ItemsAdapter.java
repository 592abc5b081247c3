/*
 * List adapter for Item rows inflated from list_item_checkout, with a case-insensitive filter on
 * item names. itemList keeps the list given at construction, and each filter pass builds its
 * matches from that list. publishResults then pushes the matches through setDataList and
 * notifyDataSetChanged, so each query starts from the full list rather than from the previous
 * result. A tap on a row reports that row's item to the OnItemClickListener.
 */
package com.jalroren.go.view.items.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.view.base.adapter.BaseAdapter;
import com.jalroren.go.view.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemsAdapter extends BaseAdapter<Item> implements Filterable {

    private OnItemClickListener mListener;
    List<Item> itemList;
    List<Item> filteredItemList;

    public ItemsAdapter(Context context, List<Item> dataList, OnItemClickListener listener) {
        super(context);
        setDataList(dataList);
        mListener = listener;
        // Both fields refer to the same list object that was passed in, and an empty query hands
        // that object back.
        this.filteredItemList = dataList;
        this.itemList = dataList;
    }

    @Override
    protected int getHolderResourceId() {
        return R.layout.list_item_checkout;
    }

    @Override
    protected BaseViewHolder getHolderInstance(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Item> filtered = new ArrayList<>();
                if(TextUtils.isEmpty(constraint)) {
                    // A null or empty constraint yields the full list itself, not a copy.
                    filtered = itemList;
                } else {
                    for (Item item : itemList) {
                        // Both sides are lowercased before the substring test, so a query of "app"
                        // matches "Green Apple".
                        if(item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filtered.add(item);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores a List of Item here.
                filteredItemList = (List) results.values;
                setDataList(filteredItemList);
                // The list is redrawn with the new data.
                notifyDataSetChanged();
            }
        };
    }

    class ItemViewHolder extends BaseViewHolder<Item> {

        @BindView(R.id.product_name_txt) TextView productNameTextView;
        @BindView(R.id.card_name_txt) TextView cardNameTextView;
        @BindView(2131362180) TextView priceTextView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder, and mBusinessObject is read when the click
            // happens rather than when the holder is built.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked((Item) mBusinessObject);
                    }
                }
            });
        }

        @Override
        public void bindViewData(final Item model, int position) {
            // The name, alternate name and formatted price of the item fill the three text views.
            productNameTextView.setText(model.getName());
            cardNameTextView.setText(model.getAlternateName());
            priceTextView.setText(model.getFormattedPrice());
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(Item item);
    }
}
