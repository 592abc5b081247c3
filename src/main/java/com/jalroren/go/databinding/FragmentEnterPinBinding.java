package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A binding class for the fragment_enter_pin layout file.
 */
public final class FragmentEnterPinBinding implements ViewBinding {
    /**
     * Only bind creates instances, always wrapping the given root cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * The TextView for the amount of money.
     */
    public final TextView amount;

    /**
     * The TextView for the amount text.
     */
    public final TextView amountTxt;

    /**
     * The TextView for declining.
     */
    public final TextView decline;

    /**
     * The TextView for the PIN number.
     */
    public final TextView pinNumberTxt;

    /**
     * The GridLayout for the PIN pad.
     */
    public final GridLayout pinpadGridlayout;

    /**
     * Creates a new instance of the FragmentEnterPinBinding class.
     * @param rootView The root layout of the layout file.
     * @param amount The TextView for the amount of money.
     * @param amountTxt The TextView for the amount text.
     * @param decline The TextView for declining.
     * @param pinNumberTxt The TextView for the PIN number.
     * @param pinpadGridlayout The GridLayout for the PIN pad.
     */
    private FragmentEnterPinBinding(LinearLayout rootView, TextView amount, TextView amountTxt,
                                    TextView decline, TextView pinNumberTxt,
                                    GridLayout pinpadGridlayout) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountTxt = amountTxt;
        this.decline = decline;
        this.pinNumberTxt = pinNumberTxt;
        this.pinpadGridlayout = pinpadGridlayout;
    }

    /**
     * Returns the root layout of the layout file.
     * @return The root layout of the layout file.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file and returns a new instance of the FragmentEnterPinBinding class.
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @return A new instance of the FragmentEnterPinBinding class.
     */
    public static FragmentEnterPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file, optionally adds it to the parent view group, and then returns a new instance of the
     * FragmentEnterPinBinding class.
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @param parent The parent view group to add the layout file to.
     * @param attachToParent Whether to add the inflated layout to the parent view group.
     * @return A new instance of the FragmentEnterPinBinding class.
     */
    public static FragmentEnterPinBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated without attaching, so the parent only shapes the layout params of the root.
        View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the layout file to the FragmentEnterPinBinding class.
     * @param rootView The root view of the layout file.
     * @return A new instance of the FragmentEnterPinBinding class.
     */
    public static FragmentEnterPinBinding bind(View rootView) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = R.id.amount;
        // Five lookups run in this order. The first one that returns null stops the chain, and its
        // id is reported. An id found on the root view itself does not count, because only its
        // descendants are searched.
        TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount != null) {
            missingId = 2131361871;
            TextView amountTxt = (TextView) ViewBindings.findChildViewById(rootView, 2131361871);
            if (amountTxt != null) {
                missingId = R.id.decline;
                TextView decline = (TextView) ViewBindings.findChildViewById(rootView, R.id.decline);
                if (decline != null) {
                    missingId = R.id.pin_number_txt;
                    TextView pinNumberTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.pin_number_txt);
                    if (pinNumberTxt != null) {
                        missingId = R.id.pinpad_gridlayout;
                        // The cast is to the androidx GridLayout, so a framework
                        // android.widget.GridLayout under this id would throw ClassCastException.
                        GridLayout pinpadGridlayout = (GridLayout) ViewBindings.findChildViewById(rootView,
                                R.id.pinpad_gridlayout);
                        if (pinpadGridlayout != null) {
                            // Reached only when all five views were found.
                            return new FragmentEnterPinBinding((LinearLayout) rootView, amount, amountTxt, decline, pinNumberTxt, pinpadGridlayout);
                        }
                    }
                }
            }
        }
        // Reports only the first absent view, even if others after it are also absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
