/*
 * Wraps the general-settings layout, whose root is a LinearLayout, and exposes seven typed child
 * views: five SwitchCompat and two ConstraintLayout. inflate creates the tree and hands it to
 * bind, while bind alone calls the private constructor after confirming that every required ID
 * resolves. A missing view stops binding with an exception that names the first absent ID in
 * lookup order. Nothing here is changed after construction.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * Implements ViewBinding, so getRoot returns this layout's top view to any code that only knows
 * the interface.
 */
public final class FragmentSettingGeneralBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so binding a tree whose root is another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Non-null in every instance, like each public field here, since bind never constructs the
     * object with a missing view.
     */
    public final SwitchCompat hideEmptyCategorySwitch;

    public final SwitchCompat lookupItemInSearchSwitch;

    public final SwitchCompat numberKeypadIconSwitch;

    public final ConstraintLayout searchInUniversalLibraryCell;

    public final SwitchCompat searchInUniversalLibrarySwitch;

    public final ConstraintLayout showCustomerVatNumberCell;

    public final SwitchCompat showCustomerVatNumberSwitch;

    /**
     * Reachable only through bind, which guarantees that none of the seven view arguments is null.
     */
    private FragmentSettingGeneralBinding(LinearLayout rootView, SwitchCompat hideEmptyCategorySwitch,
            SwitchCompat lookupItemInSearchSwitch, SwitchCompat numberKeypadIconSwitch,
            ConstraintLayout searchInUniversalLibraryCell, SwitchCompat searchInUniversalLibrarySwitch,
            ConstraintLayout showCustomerVatNumberCell, SwitchCompat showCustomerVatNumberSwitch) {
        this.rootView = rootView;
        this.hideEmptyCategorySwitch = hideEmptyCategorySwitch;
        this.lookupItemInSearchSwitch = lookupItemInSearchSwitch;
        this.numberKeypadIconSwitch = numberKeypadIconSwitch;
        this.searchInUniversalLibraryCell = searchInUniversalLibraryCell;
        this.searchInUniversalLibrarySwitch = searchInUniversalLibrarySwitch;
        this.showCustomerVatNumberCell = showCustomerVatNumberCell;
        this.showCustomerVatNumberSwitch = showCustomerVatNumberSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root receives no container
     * LayoutParams.
     */
    @NonNull
    public static FragmentSettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and the parent only supplies LayoutParams for the root.
     * Attaching is done by the separate addView call, which runs before bind.
     */
    @NonNull
    public static FragmentSettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingGeneralBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, so when the block is left early the code after it knows which
        // view was absent.
        int id;
        // A null from any lookup breaks out of this block, skipping the constructor call. For
        // example, if number_keypad_icon_switch is missing, the two earlier lookups succeed, the
        // third breaks, and the remaining four are never attempted.
        missingId: {
            id = R.id.hide_empty_category_switch;
            SwitchCompat hideEmptyCategorySwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideEmptyCategorySwitch == null) {
                break missingId;
            }

            id = R.id.lookup_item_in_search_switch;
            SwitchCompat lookupItemInSearchSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lookupItemInSearchSwitch == null) {
                break missingId;
            }

            id = R.id.number_keypad_icon_switch;
            SwitchCompat numberKeypadIconSwitch = ViewBindings.findChildViewById(rootView, id);
            if (numberKeypadIconSwitch == null) {
                break missingId;
            }

            id = R.id.search_in_universal_library_cell;
            ConstraintLayout searchInUniversalLibraryCell = ViewBindings.findChildViewById(rootView, id);
            if (searchInUniversalLibraryCell == null) {
                break missingId;
            }

            id = R.id.search_in_universal_library_switch;
            SwitchCompat searchInUniversalLibrarySwitch = ViewBindings.findChildViewById(rootView, id);
            if (searchInUniversalLibrarySwitch == null) {
                break missingId;
            }

            id = R.id.show_customer_vat_number_cell;
            ConstraintLayout showCustomerVatNumberCell = ViewBindings.findChildViewById(rootView, id);
            if (showCustomerVatNumberCell == null) {
                break missingId;
            }

            id = R.id.show_customer_vat_number_switch;
            SwitchCompat showCustomerVatNumberSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showCustomerVatNumberSwitch == null) {
                break missingId;
            }

            // Only reached after all seven lookups found their views.
            return new FragmentSettingGeneralBinding((LinearLayout) rootView, hideEmptyCategorySwitch,
                    lookupItemInSearchSwitch, numberKeypadIconSwitch, searchInUniversalLibraryCell,
                    searchInUniversalLibrarySwitch, showCustomerVatNumberCell, showCustomerVatNumberSwitch);
        }
        // Converts the failing numeric ID into its resource name for the exception text below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
