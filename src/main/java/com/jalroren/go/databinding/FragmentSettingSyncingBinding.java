/*
 * Wraps the syncing-settings layout, whose root is a LinearLayout, and exposes six typed children:
 * two TextView, two ProgressBar and two ConstraintLayout. inflate builds the tree and passes it to
 * bind, and only bind calls the private constructor. bind checks each ID in the listed order and
 * either returns a complete binding or throws naming the first missing ID. All fields are final.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * Implementing ViewBinding gives generic callers access to the root through getRoot.
 */
public final class FragmentSettingSyncingBinding implements ViewBinding {
    /**
     * bind casts its input to LinearLayout, so a tree with any other root class fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Like every public field here, this is never null, because bind throws rather than build an
     * instance with a missing view.
     */
    public final TextView labelSyncOrdersTitle;

    public final TextView labelSyncProductsTitle;

    public final ProgressBar syncOrderProgress;

    public final ConstraintLayout syncOrdersLayout;

    public final ConstraintLayout syncProductsLayout;

    public final ProgressBar syncProductsProgress;

    /**
     * Only bind calls this, after null-checking all six views.
     */
    private FragmentSettingSyncingBinding(LinearLayout rootView, TextView labelSyncOrdersTitle,
            TextView labelSyncProductsTitle, ProgressBar syncOrderProgress,
            ConstraintLayout syncOrdersLayout, ConstraintLayout syncProductsLayout,
            ProgressBar syncProductsProgress) {
        this.rootView = rootView;
        this.labelSyncOrdersTitle = labelSyncOrdersTitle;
        this.labelSyncProductsTitle = labelSyncProductsTitle;
        this.syncOrderProgress = syncOrderProgress;
        this.syncOrdersLayout = syncOrdersLayout;
        this.syncProductsLayout = syncProductsLayout;
        this.syncProductsProgress = syncProductsProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container-derived LayoutParams.
     */
    @NonNull
    public static FragmentSettingSyncingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called without attaching, so the parent contributes only
     * LayoutParams. addView then attaches the root when attachToParent is true, before bind runs.
     */
    @NonNull
    public static FragmentSettingSyncingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_syncing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingSyncingBinding bind(@NonNull View rootView) {
        // Left holding the failing ID after a break, so the exception can name it.
        int id;
        // The first lookup that returns null breaks out here and skips the constructor. For
        // example, a missing sync_orders_layout stops the search at the fourth check, and the last
        // two IDs are not looked up.
        missingId: {
            id = R.id.label_sync_orders_title;
            TextView labelSyncOrdersTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelSyncOrdersTitle == null) {
                break missingId;
            }

            id = R.id.label_sync_products_title;
            TextView labelSyncProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelSyncProductsTitle == null) {
                break missingId;
            }

            id = R.id.sync_order_progress;
            ProgressBar syncOrderProgress = ViewBindings.findChildViewById(rootView, id);
            if (syncOrderProgress == null) {
                break missingId;
            }

            id = R.id.sync_orders_layout;
            ConstraintLayout syncOrdersLayout = ViewBindings.findChildViewById(rootView, id);
            if (syncOrdersLayout == null) {
                break missingId;
            }

            id = R.id.sync_products_layout;
            ConstraintLayout syncProductsLayout = ViewBindings.findChildViewById(rootView, id);
            if (syncProductsLayout == null) {
                break missingId;
            }

            id = R.id.sync_products_progress;
            ProgressBar syncProductsProgress = ViewBindings.findChildViewById(rootView, id);
            if (syncProductsProgress == null) {
                break missingId;
            }

            return new FragmentSettingSyncingBinding((LinearLayout) rootView, labelSyncOrdersTitle,
                    labelSyncProductsTitle, syncOrderProgress, syncOrdersLayout, syncProductsLayout,
                    syncProductsProgress);
        }
        // Resolves the failing numeric ID to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
