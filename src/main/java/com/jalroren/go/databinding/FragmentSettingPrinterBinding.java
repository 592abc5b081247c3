/*
 * Wraps the printer-settings layout, rooted at a ConstraintLayout, and keeps typed references to
 * seven of its children: two TextView, three SwitchCompat and two ConstraintLayout. inflate
 * produces the view tree and forwards it to bind. bind resolves each ID in a fixed order and
 * either builds the binding through the private constructor or throws naming the first ID it could
 * not find. Fields are final and assigned once.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * As a ViewBinding, it exposes its root through getRoot for code that works with bindings
 * generically.
 */
public final class FragmentSettingPrinterBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so a different root type fails with
     * ClassCastException before any field is stored.
     */
    private final ConstraintLayout rootView;

    /**
     * Guaranteed non-null, as are the other public views, because a failed lookup in bind throws
     * before construction.
     */
    public final TextView labelTitle;

    public final TextView printBarcodeLabelTitle;

    public final SwitchCompat printBarcodeSwitch;

    public final ConstraintLayout printBarcodeSwitchCell;

    public final SwitchCompat printDoubleCopiesSwitch;

    public final SwitchCompat printReceiptSwitch;

    public final ConstraintLayout printReceiptSwitchCell;

    /**
     * Only bind calls this, after every argument has passed a null check.
     */
    private FragmentSettingPrinterBinding(ConstraintLayout rootView, TextView labelTitle,
            TextView printBarcodeLabelTitle, SwitchCompat printBarcodeSwitch,
            ConstraintLayout printBarcodeSwitchCell, SwitchCompat printDoubleCopiesSwitch,
            SwitchCompat printReceiptSwitch, ConstraintLayout printReceiptSwitchCell) {
        this.rootView = rootView;
        this.labelTitle = labelTitle;
        this.printBarcodeLabelTitle = printBarcodeLabelTitle;
        this.printBarcodeSwitch = printBarcodeSwitch;
        this.printBarcodeSwitchCell = printBarcodeSwitchCell;
        this.printDoubleCopiesSwitch = printDoubleCopiesSwitch;
        this.printReceiptSwitch = printReceiptSwitch;
        this.printReceiptSwitchCell = printReceiptSwitchCell;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so no container LayoutParams are generated for the root.
     */
    @NonNull
    public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false means the parent shapes the root's LayoutParams but does
     * not receive the view. The explicit addView below then decides attachment from
     * attachToParent.
     */
    @NonNull
    public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_printer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingPrinterBinding bind(@NonNull View rootView) {
        // After an early exit this still holds the ID whose lookup returned null, which the
        // message below uses.
        int id;
        // Any null lookup breaks out of this labeled block, past the return, to the throw. For
        // example, if print_double_copies_switch is absent, the four lookups before it succeed,
        // that check breaks, and the last two are skipped.
        missingId: {
            id = R.id.label_title;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.print_barcode_label_title;
            TextView printBarcodeLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (printBarcodeLabelTitle == null) {
                break missingId;
            }

            id = R.id.print_barcode_switch;
            SwitchCompat printBarcodeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (printBarcodeSwitch == null) {
                break missingId;
            }

            id = R.id.print_barcode_switch_cell;
            ConstraintLayout printBarcodeSwitchCell = ViewBindings.findChildViewById(rootView, id);
            if (printBarcodeSwitchCell == null) {
                break missingId;
            }

            id = R.id.print_double_copies_switch;
            SwitchCompat printDoubleCopiesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (printDoubleCopiesSwitch == null) {
                break missingId;
            }

            id = R.id.print_receipt_switch;
            SwitchCompat printReceiptSwitch = ViewBindings.findChildViewById(rootView, id);
            if (printReceiptSwitch == null) {
                break missingId;
            }

            id = R.id.print_receipt_switch_cell;
            ConstraintLayout printReceiptSwitchCell = ViewBindings.findChildViewById(rootView, id);
            if (printReceiptSwitchCell == null) {
                break missingId;
            }

            // Reached only once all seven views have been found.
            return new FragmentSettingPrinterBinding((ConstraintLayout) rootView, labelTitle,
                    printBarcodeLabelTitle, printBarcodeSwitch, printBarcodeSwitchCell,
                    printDoubleCopiesSwitch, printReceiptSwitch, printReceiptSwitchCell);
        }
        // getResourceName gives a readable name for the failing ID, so the message does not show a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
