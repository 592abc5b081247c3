/*
 * Shows the saved items and keeps them narrowed by the search box as either the list or the query
 * changes. Every emission of the items LiveData builds a new adapter. The current search text is
 * then pushed into that adapter's filter, so a refresh keeps the query typed so far. The text
 * watcher and the observer share the adapter field.
 */
package com.jalroren.go.view.items.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroren.go.R;
import com.jalroren.go.utils.FragmentUtil;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.items.adapter.ItemsAdapter;
import com.jalroren.go.view.viewmodel.ViewModel;

/**
 * The items tab of ProductFragment: the locally saved items, filtered by the search box. The plus
 * buttons (toolbar row and empty view) open the new-product screen over ProductFragment.
 */
public class ItemsFragment extends BaseFragment {

    /**
     * Null until the items LiveData first emits; each later emission replaces it rather than
     * updating it.
     */
    private ItemsAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_items;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView itemsList = findViewByID(R.id.items_list);
        View zeroItemView = findViewByID(R.id.zero_item_view);
        EditText searchEditText = findViewByID(R.id.search_query_txt);
        itemsList.setLayoutManager(new LinearLayoutManager(mContext));
        findViewByID(R.id.iv_add_item).setOnClickListener(v -> openNewProductScreen());
        findViewByID(R.id.plus_img).setOnClickListener(v -> openNewProductScreen());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the first list arrives is not lost, as the observer filters
                // with the box's text when it builds the adapter.
                if (adapter != null) adapter.getFilter().filter(s);
            }
        });
        ViewModel.getInstance().getAllItems().observe(getViewLifecycleOwner(), items -> {
            // Visibility depends only on the unfiltered list, so a query that matches nothing
            // still shows the list area with no rows.
            boolean empty = items.isEmpty();
            zeroItemView.setVisibility(empty ? View.VISIBLE : View.GONE);
            itemsList.setVisibility(empty ? View.GONE : View.VISIBLE);
            adapter = new ItemsAdapter(mContext, items, null);
            itemsList.setAdapter(adapter);
            // Example: with "tea" in the box, saving a new item emits a fresh list, and this call
            // narrows it to "tea" again.
            adapter.getFilter().filter(searchEditText.getText());
        });
    }

    private void openNewProductScreen() {
        // Both plus buttons come here. The new screen replaces the content of fragment_container
        // under ProductFragment's class name as tag.
        FragmentUtil.replaceFragment(getActivity(), getActivity().getSupportFragmentManager(),
                R.id.fragment_container, NewProductFragment.newInstance(), ProductFragment.class.getName());
    }
}
