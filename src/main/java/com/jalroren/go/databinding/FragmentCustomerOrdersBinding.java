package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A binding class for the fragment_customer_orders.xml layout.
 */
public final class FragmentCustomerOrdersBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the whole layout scrolls as one.
     */
    private final NestedScrollView rootView;

    /**
     * The lower progress bar.
     */
    public final ProgressBar downProgressBar;

    /**
     * The title of the open orders list.
     */
    public final TextView openListTitle;

    /**
     * The RecyclerView that displays the list of open orders.
     */
    public final RecyclerView openOrdersList;

    /**
     * The title of the recent orders list.
     */
    public final TextView recentListTitle;

    /**
     * The RecyclerView that displays the list of recent orders.
     */
    public final RecyclerView recentOrdersList;

    /**
     * The top divider view.
     */
    public final View topDivider;

    /**
     * The upper progress bar.
     */
    public final ProgressBar upProgressBar;

    /**
     * Called only from bind, after all seven views were found, so no field is null.
     */
    private FragmentCustomerOrdersBinding(NestedScrollView rootView, ProgressBar downProgressBar,
                                          TextView openListTitle, RecyclerView openOrdersList,
                                          TextView recentListTitle, RecyclerView recentOrdersList,
                                          View topDivider, ProgressBar upProgressBar) {
        this.rootView = rootView;
        this.downProgressBar = downProgressBar;
        this.openListTitle = openListTitle;
        this.openOrdersList = openOrdersList;
        this.recentListTitle = recentListTitle;
        this.recentOrdersList = recentOrdersList;
        this.topDivider = topDivider;
        this.upProgressBar = upProgressBar;
    }

    /**
     * Returns the root NestedScrollView object.
     * @return The root NestedScrollView object.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout using the LayoutInflater.
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @return The inflated FragmentCustomerOrdersBinding object.
     */
    public static FragmentCustomerOrdersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout using the LayoutInflater and attaches it to the parent ViewGroup if attachToRoot is true.
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param viewGroup The parent ViewGroup.
     * @param attachToRoot Whether to attach the inflated layout to the parent ViewGroup.
     * @return The inflated FragmentCustomerOrdersBinding object.
     */
    public static FragmentCustomerOrdersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Always inflates with false. The parent only supplies layout params, and attaching is
        // done explicitly below.
        View view = layoutInflater.inflate(R.layout.fragment_customer_orders, viewGroup, false);
        if (attachToRoot) {
            // Requires a non-null viewGroup whenever attachToRoot is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views in the layout to the FragmentCustomerOrdersBinding object.
     * @param view The layout to bind.
     * @return The bound FragmentCustomerOrdersBinding object.
     */
    public static FragmentCustomerOrdersBinding bind(View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = 2131362068;
        // Lookups run in a fixed order. The first view not found stops the chain, and its id is
        // the one reported. ViewBindings.findChildViewById searches only descendants of the root.
        ProgressBar downProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362068);
        if (downProgressBar != null) {
            missingId = 2131362317;
            TextView openListTitle = (TextView) ViewBindings.findChildViewById(view, 2131362317);
            if (openListTitle != null) {
                missingId = 2131362318;
                RecyclerView openOrdersList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362318);
                if (openOrdersList != null) {
                    missingId = 2131362412;
                    TextView recentListTitle = (TextView) ViewBindings.findChildViewById(view, 2131362412);
                    if (recentListTitle != null) {
                        missingId = 2131362413;
                        RecyclerView recentOrdersList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362413);
                        if (recentOrdersList != null) {
                            missingId = R.id.top_divider;
                            // Kept as a plain View, so its type is never checked.
                            View topDivider = ViewBindings.findChildViewById(view, R.id.top_divider);
                            if (topDivider != null) {
                                missingId = 2131362659;
                                ProgressBar upProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362659);
                                if (upProgressBar != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // NestedScrollView.
                                    return new FragmentCustomerOrdersBinding((NestedScrollView) view, downProgressBar, openListTitle, openOrdersList, recentListTitle, recentOrdersList, topDivider, upProgressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so the message names that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
