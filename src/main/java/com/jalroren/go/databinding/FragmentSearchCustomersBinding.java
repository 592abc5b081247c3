/*
 * Wraps the inflated customer-search layout and holds typed references to ten of its child views
 * plus the ConstraintLayout root. Callers either use inflate, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. The private constructor is reached
 * only from bind. bind checks each required ID in a fixed order and either returns a binding with
 * every field set or throws, so a returned instance never holds a null view. All fields are final,
 * so a binding stays tied to one tree.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroren.go.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class FragmentSearchCustomersBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it receives to this type, so a root of
     * any other class fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Like the other public view fields, this is non-null whenever an instance exists, because
     * bind throws rather than construct one when any lookup returns null.
     */
    public final RecyclerView customerList;

    public final ProgressBar downProgressBar;

    public final ImageView emptyAddCustomerIcon;

    public final TextView emptyAddCustomerTxt;

    public final RelativeLayout emptyAddCustomerView;

    public final LinearLayout emptyView;

    public final TextView recentText;

    public final TextInputLayout searchContentEdit;

    public final TextInputEditText searchEdit;

    public final ProgressBar upProgressBar;

    /**
     * Private, so every instance comes from bind and only ever holds views that were already
     * checked for null; the body just stores its arguments.
     */
    private FragmentSearchCustomersBinding(ConstraintLayout rootView, RecyclerView customerList,
            ProgressBar downProgressBar, ImageView emptyAddCustomerIcon, TextView emptyAddCustomerTxt,
            RelativeLayout emptyAddCustomerView, LinearLayout emptyView, TextView recentText,
            TextInputLayout searchContentEdit, TextInputEditText searchEdit, ProgressBar upProgressBar) {
        this.rootView = rootView;
        this.customerList = customerList;
        this.downProgressBar = downProgressBar;
        this.emptyAddCustomerIcon = emptyAddCustomerIcon;
        this.emptyAddCustomerTxt = emptyAddCustomerTxt;
        this.emptyAddCustomerView = emptyAddCustomerView;
        this.emptyView = emptyView;
        this.recentText = recentText;
        this.searchContentEdit = searchContentEdit;
        this.searchEdit = searchEdit;
        this.upProgressBar = upProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams for the layout's root.
     */
    @NonNull
    public static FragmentSearchCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater, so the parent is used only to build the root's
     * LayoutParams. The actual addView happens afterwards, and only when attachToParent is true.
     */
    @NonNull
    public static FragmentSearchCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchCustomersBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // not found, and the error message below reads it.
        int id;
        // Each lookup leaves this labeled block on its first null and skips the return. The order
        // below therefore decides which ID is reported when several are absent. For example, if
        // search_edit and up_progress_bar were both missing, the search_edit check breaks first
        // and only that name appears.
        missingId: {
            id = R.id.customer_list;
            RecyclerView customerList = ViewBindings.findChildViewById(rootView, id);
            if (customerList == null) {
                break missingId;
            }

            id = R.id.down_progress_bar;
            ProgressBar downProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downProgressBar == null) {
                break missingId;
            }

            id = R.id.empty_add_customer_icon;
            ImageView emptyAddCustomerIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddCustomerIcon == null) {
                break missingId;
            }

            id = R.id.empty_add_customer_txt;
            TextView emptyAddCustomerTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddCustomerTxt == null) {
                break missingId;
            }

            id = R.id.empty_add_customer_view;
            RelativeLayout emptyAddCustomerView = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddCustomerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recent_text;
            TextView recentText = ViewBindings.findChildViewById(rootView, id);
            if (recentText == null) {
                break missingId;
            }

            id = R.id.search_content_edit;
            TextInputLayout searchContentEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchContentEdit == null) {
                break missingId;
            }

            id = R.id.search_edit;
            TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.up_progress_bar;
            ProgressBar upProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (upProgressBar == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new FragmentSearchCustomersBinding((ConstraintLayout) rootView, customerList,
                    downProgressBar, emptyAddCustomerIcon, emptyAddCustomerTxt, emptyAddCustomerView,
                    emptyView, recentText, searchContentEdit, searchEdit, upProgressBar);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the missing view instead of printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException even though nothing is dereferenced, so callers see
        // this type whenever the layout lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
