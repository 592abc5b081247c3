/*
 * Keeps a full copy of the categories the ViewModel's observed data delivers. It rebuilds the
 * adapter's rows from that copy whenever the data or the search text changes. New categories go
 * through a dialog and ViewModel.saveCategory. The dialog never touches the copy, so a new
 * category reaches the screen only through the observed data.
 */
package com.jalroren.go.view.category.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.view.base.adapter.BaseAdapter;
import com.jalroren.go.view.base.adapter.BaseViewHolder;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories tab of ProductFragment: the local categories, filtered by the search box, and a
 * plus button that adds a new one.
 */
public class CategoryFragment extends BaseFragment {

    /**
     * Unfiltered copy of the last observed list: showCategories filters it, and a new category's
     * id is derived from it.
     */
    private final List<CategoryModel> categories = new ArrayList<>();
    private CategoryAdapter adapter;
    private EditText searchEditText;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_categroy;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CategoryAdapter();
        RecyclerView recyclerView = findViewByID(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // adapter and searchEditText are assigned before the watcher and the observer are
        // registered, because showCategories reads both.
        searchEditText = findViewByID(R.id.search_query_txt);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, so typing "ab" filters twice.
                showCategories();
            }
        });
        findViewByID(R.id.iv_add_item).setOnClickListener(v -> showNewCategoryDialog());
        // Observing with the view's lifecycle owner stops the callbacks once the view is
        // destroyed.
        ViewModel.getInstance().getAllCategorise().observe(getViewLifecycleOwner(), list -> {
            categories.clear();
            // A null list clears the screen instead of keeping the old rows.
            if (list != null) categories.addAll(list);
            showCategories();
        });
    }

    /**
     * Shows the categories whose name contains the search text, ignoring case.
     */
    private void showCategories() {
        // An empty query matches every named category. A query of " Dr " becomes "dr" and matches
        // "Drinks".
        String query = searchEditText.getText().toString().trim().toLowerCase();
        List<CategoryModel> shown = new ArrayList<>();
        for (CategoryModel category : categories) {
            // A category with a null name never shows, not even with an empty query.
            if (category.getName() != null && category.getName().toLowerCase().contains(query)) {
                shown.add(category);
            }
        }
        // Each call hands over a fresh list, so clearing categories never empties the rows on
        // screen before the refilter.
        adapter.setDataList(shown);
        adapter.notifyDataSetChanged();
    }

    /**
     * A new category gets the next id after the highest stored one and no sub-categories.
     */
    private void showNewCategoryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.new_category_title)
                .setView(R.layout.fragment_create_category)
                .show();
        // The dialog's views can be found only after show() has created its content, so show()
        // comes first.
        EditText nameEditText = dialog.findViewById(R.id.editText);
        dialog.findViewById(R.id.save_button).setOnClickListener(v -> {
            String name = nameEditText.getText().toString().trim();
            // A name made only of spaces trims to empty and is refused, and the dialog stays open.
            if (TextUtils.isEmpty(name)) {
                nameEditText.setError(getString(R.string.category_name_required_message));
                return;
            }
            // Starts at 0, so with no categories the first id is 1. With ids 3 and 7 stored, the
            // new id is 8. The search text plays no part.
            int id = 0;
            for (CategoryModel category : categories) {
                id = Math.max(id, category.getId());
            }
            CategoryModel category = new CategoryModel();
            category.setId(id + 1);
            category.setName(name);
            category.setmSubCategory(new ArrayList<>());
            ViewModel.getInstance().saveCategory(category);
            dialog.dismiss();
        });
    }

    /**
     * An inner class, so its constructor can read the fragment's mContext, which onAttach sets
     * before onViewCreated.
     */
    class CategoryAdapter extends BaseAdapter<CategoryModel> {

        CategoryAdapter() {
            super(CategoryFragment.this.mContext);
        }

        @Override
        protected int getHolderResourceId() {
            return R.layout.list_item_category;
        }

        @Override
        protected BaseViewHolder getHolderInstance(View view) {
            return new BaseViewHolder<CategoryModel>(view) {
                @Override
                public void bindViewData(CategoryModel category, int position) {
                    ((TextView) itemView.findViewById(R.id.category_name)).setText(category.getName());
                }
            };
        }
    }
}
