package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A [ViewBinding] for the layout file fragment_items.xml.
 */
public final class FragmentItemsBinding implements ViewBinding {
    /**
     * The LinearLayout root, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * RecyclerView to display the list of items.
     */
    public final RecyclerView itemsList;

    /**
     * Image button to add an item.
     */
    public final ImageView ivAddItem;

    /**
     * RelativeLayout for search view.
     */
    public final RelativeLayout llSearch;

    /**
     * Image icon for search.
     */
    public final ImageView searchIconImg;

    /**
     * EditText to enter search query.
     */
    public final EditText searchQueryTxt;

    /**
     * Binding for [LayoutZeroItemBinding] to display zero item view.
     */
    public final LayoutZeroItemBinding zeroItemView;

    /**
     * Only bind calls this, after all six lookups succeed, so every field is non-null.
     */
    private FragmentItemsBinding(LinearLayout rootView, RecyclerView itemsList,
                                 ImageView ivAddItem, RelativeLayout llSearch,
                                 ImageView searchIconImg, EditText searchQueryTxt,
                                 LayoutZeroItemBinding zeroItemView) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.ivAddItem = ivAddItem;
        this.llSearch = llSearch;
        this.searchIconImg = searchIconImg;
        this.searchQueryTxt = searchQueryTxt;
        this.zeroItemView = zeroItemView;
    }

    /**
     * @return The root view of this layout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this layout.
     *
     * @param inflater Layout inflater.
     *
     * @return A new [FragmentItemsBinding] instance.
     */
    public static FragmentItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this layout.
     *
     * @param inflater       Layout inflater.
     * @param parent         Parent view group.
     * @param attachToParent Whether to add the inflated layout to the parent view group.
     *
     * @return A new [FragmentItemsBinding] instance.
     */
    public static FragmentItemsBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout params. Attaching is explicit below.
        View root = inflater.inflate(R.layout.fragment_items, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds this layout.
     *
     * @param rootView Root view.
     *
     * @return A new [FragmentItemsBinding] instance.
     */
    public static FragmentItemsBinding bind(View rootView) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = R.id.items_list;
        // Six lookups run in this order. missingId follows each one, so the error names the
        // earliest view not found. Only descendants of the root are searched.
        RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.items_list);
        if (itemsList != null) {
            missingId = R.id.iv_add_item;
            ImageView ivAddItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_item);
            if (ivAddItem != null) {
                missingId = R.id.ll_search;
                RelativeLayout llSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search);
                if (llSearch != null) {
                    missingId = R.id.search_icon_img;
                    ImageView searchIconImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_icon_img);
                    if (searchIconImg != null) {
                        missingId = R.id.search_query_txt;
                        EditText searchQueryTxt = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_query_txt);
                        if (searchQueryTxt != null) {
                            missingId = R.id.zero_item_view;
                            // Found as a plain View, because its type is checked by
                            // LayoutZeroItemBinding.bind rather than here.
                            View zeroItemRoot = ViewBindings.findChildViewById(rootView, R.id.zero_item_view);
                            if (zeroItemRoot != null) {
                                // The nested bind runs last, so any failure inside it comes after
                                // all of this layout's own views were found.
                                LayoutZeroItemBinding zeroItemView = LayoutZeroItemBinding.bind(zeroItemRoot);
                                // Fails with ClassCastException if the root is not a LinearLayout.
                                return new FragmentItemsBinding((LinearLayout) rootView, itemsList, ivAddItem, llSearch, searchIconImg, searchQueryTxt, zeroItemView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId is that lookup's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
