package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroren.go.R;

/**
 * A ViewBinding class for the fragment_customer_list_item.xml layout file.
 */
public final class FragmentCustomerListItemBinding implements ViewBinding {
    /**
     * Private. Callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * The button to assign the customer to an order.
     */
    public final Button assignToOrderButton;

    /**
     * The icon to go back to the previous screen.
     */
    public final ImageView backIcon;

    /**
     * The id of the customer.
     */
    public final TextView customerId;

    /**
     * The name of the customer.
     */
    public final TextView customerName;

    /**
     * The icon to edit the customer information.
     */
    public final ImageView editIcon;

    /**
     * The layout for the footer.
     */
    public final RelativeLayout footerLayout;

    /**
     * The gray view in the layout.
     */
    public final View grayView;

    /**
     * The tab layout for the fragment.
     */
    public final TabLayout tabs;

    /**
     * The view pager for the fragment.
     */
    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of these fields is ever
     * null.
     */
    private FragmentCustomerListItemBinding(ConstraintLayout rootView, Button assignToOrderButton, ImageView backIcon, TextView customerId, TextView customerName, ImageView editIcon, RelativeLayout footerLayout, View grayView, TabLayout tabs, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.assignToOrderButton = assignToOrderButton;
        this.backIcon = backIcon;
        this.customerId = customerId;
        this.customerName = customerName;
        this.editIcon = editIcon;
        this.footerLayout = footerLayout;
        this.grayView = grayView;
        this.tabs = tabs;
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns the exact view passed to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for the FragmentCustomerListItemBinding.
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @return The FragmentCustomerListItemBinding instance.
     */
    public static FragmentCustomerListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout for the FragmentCustomerListItemBinding.
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param viewGroup The ViewGroup to inflate the layout into.
     * @param attachToRoot Whether to attach the inflated layout to the parent ViewGroup.
     * @return The FragmentCustomerListItemBinding instance.
     */
    public static FragmentCustomerListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The parent, if given, only supplies layout params here. Attaching is left to addView
        // below, so it happens once.
        View view = layoutInflater.inflate(R.layout.fragment_customer_list_item, viewGroup, false);
        if (attachToRoot) {
            // attachToRoot true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views in the layout to the FragmentCustomerListItemBinding instance.
     * @param view The layout to bind to the FragmentCustomerListItemBinding instance.
     * @return The FragmentCustomerListItemBinding instance.
     */
    public static FragmentCustomerListItemBinding bind(View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = 2131361885;
        // Nine lookups run in this order, and each sets missingId first. The first null ends the
        // chain, so the error names the earliest absent view. Reordering them changes which id a
        // broken layout reports.
        Button assignToOrderButton = (Button) ViewBindings.findChildViewById(view, 2131361885);
        if (assignToOrderButton != null) {
            missingId = 2131361889;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, 2131361889);
            if (backIcon != null) {
                missingId = 2131362018;
                TextView customerId = (TextView) ViewBindings.findChildViewById(view, 2131362018);
                if (customerId != null) {
                    missingId = 2131362020;
                    TextView customerName = (TextView) ViewBindings.findChildViewById(view, 2131362020);
                    if (customerName != null) {
                        missingId = 2131362079;
                        ImageView editIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362079);
                        if (editIcon != null) {
                            missingId = R.id.footer_layout;
                            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                    R.id.footer_layout);
                            if (footerLayout != null) {
                                missingId = R.id.gray_view;
                                // Uncast, so any view type with this id is accepted.
                                View grayView = ViewBindings.findChildViewById(view, R.id.gray_view);
                                if (grayView != null) {
                                    missingId = 2131362550;
                                    // These casts throw ClassCastException if the id is found on a
                                    // view of another type. That error differs from the
                                    // missing-view error below.
                                    TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131362550);
                                    if (tabs != null) {
                                        missingId = 2131362668;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view,
                                                2131362668);
                                        if (viewPager2 != null) {
                                            // The root cast fails unless the inflated root is a
                                            // ConstraintLayout.
                                            return new FragmentCustomerListItemBinding((ConstraintLayout) view, assignToOrderButton, backIcon, customerId, customerName, editIcon, footerLayout, grayView, tabs, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. missingId is the id of that lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
