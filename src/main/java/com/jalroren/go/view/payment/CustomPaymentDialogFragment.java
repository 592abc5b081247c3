/*
 * Shows a full-screen pin pad where the user types a payment amount as digits that fill from the
 * cents side, then reports it through OnCustomPaymentClicked. onCreateView binds the views and
 * fills the balance line from the shared ViewModel. onViewCreated wires the pad buttons by their
 * position in the grid, and the pad handlers feed insertedNumber through appendInput or
 * removeLastInputNumber, which both return getFormattedNumber's text for amountTextView. Save
 * passes the parsed amount to the listener and dismisses, and each dismissal ends in onDismiss
 * notifying the listener.
 */
package com.jalroren.go.view.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.MutableLiveData;

import com.jalroren.go.R;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.view.viewmodel.ViewModel;

public class CustomPaymentDialogFragment extends DialogFragment {
    OnCustomPaymentClicked listener;
    TextView amountTextView, itemNameTextView, currency, balanceValueTextView;
    GridLayout pinpadGridLayout;
    ImageView arrowImageView;
    /**
     * Raw typed digits with no separator; the last two are cents, and empty means nothing has been
     * typed yet.
     */
    String insertedNumber = "";
    int paymentMethodType = 0; //1: cash, 2 and 13: credit, 10: wallet

    /**
     * Leaves listener null and paymentMethodType 0; each listener call is null-checked, so a
     * dialog built this way still works but reports nothing.
     */
    public CustomPaymentDialogFragment() {
    }

    public CustomPaymentDialogFragment(int paymentMethodType, OnCustomPaymentClicked listener) {
        this.listener = listener;
        this.paymentMethodType = paymentMethodType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is built; the theme
        // gives a full-screen window with no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_payment, container);

        amountTextView = view.findViewById(R.id.elvisIcon_arrowImageView);
        pinpadGridLayout = view.findViewById(R.id.pinpad_gridlayout);
        itemNameTextView = view.findViewById(R.id.itemName_textView);
        arrowImageView = view.findViewById(R.id.arrowImageView);
        balanceValueTextView = view.findViewById(R.id.balance_value);

        currency = view.findViewById(R.id.currency_textView);
        currency.setText(ViewModel.getInstance().getAppCurrency());

        MutableLiveData<Double> balancePayment = ViewModel.getInstance().getBalancePayment();
        // When the LiveData or its value is null, the balance text stays as the layout defines it.
        if (balancePayment != null && balancePayment.getValue() != null) {
            if (balancePayment.getValue() > 0) {
                balanceValueTextView.setText(PriceUtil.getAmountFormattedForPresentation(balancePayment.getValue()));
            } else {
                Double priceAfterTax = Double.valueOf(ViewModel.getInstance().getPriceAfterDiscountDeducted());
                Double price_with_tax = priceAfterTax + Double.parseDouble(PriceUtil.getTaxAmount(priceAfterTax));
                balanceValueTextView.setText(PriceUtil.getAmountFormattedForPresentation(price_with_tax));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switch (paymentMethodType){
            case OrderUtil.PaymentMethodType.Cash: itemNameTextView.setText(getString(R.string.payment_cash)); break;
            case OrderUtil.PaymentMethodType.Card: itemNameTextView.setText(getString(R.string.payment_credit)); break;
            case OrderUtil.PaymentMethodType.Wallet: itemNameTextView.setText(getString(R.string.payment_wallet)); break;
            case OrderUtil.PaymentMethodType.PayLink: itemNameTextView.setText(getString(R.string.payment_credit)); break;
            default: break;
        }

        // Buttons are told apart only by child index, so reordering the grid's children changes
        // which one deletes, saves or types, and every child must be a Button or the cast fails.
        int pinpadButtons = pinpadGridLayout.getChildCount();

        for (int i = 0; i < pinpadButtons; i++) {
            Button container = (Button) pinpadGridLayout.getChildAt(i);

            if (i == 9) { //delete button
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guard keeps removeLastInputNumber from calling substring with an end
                        // index of -1 on an empty string.
                        if (insertedNumber.length() > 0) {
                            amountTextView.setText(removeLastInputNumber());
                        }
                    }
                });
            } else if (i == 11) { //save button
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty entry ("0.0") or only zeros ("0.00") save nothing.
                        if (Double.parseDouble(amountTextView.getText().toString()) > 0) {
                            Double amount = Double.parseDouble(amountTextView.getText().toString());
                            // The save callback runs before dismiss, so the listener sees
                            // onSaveButtonClicked ahead of its onDismiss.
                            if (listener != null) listener.onSaveButtonClicked(paymentMethodType, amount);
                            dismiss();
                        }
                    }
                });
            } else {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Caps the shown text at 10 characters: "1234567.89" holds nine digits, so
                        // a tenth digit press is ignored.
                        if (amountTextView != null && amountTextView.getText().length() == 10) return;

                        amountTextView.setText(appendInput((String) container.getText()));
                    }
                });
            }
        }

        // Closes without saving, but onDismiss still notifies the listener.
        arrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String appendInput(String input) {
        insertedNumber += input;
        return getFormattedNumber();
    }

    /**
     * Splits the digits so the last two become cents: "5" gives "0.05", "56" gives "0.56", "567"
     * gives "5.67", and empty gives "0.0". Leading zeros stay in the whole part, so "0012" gives
     * "00.12".
     */
    private String getFormattedNumber() {
        String amountToShow = "0.0";

        if (insertedNumber.length() == 1) {
            amountToShow = "0.0" + insertedNumber;
        } else if (insertedNumber.length() == 2) {
            amountToShow = "0." + insertedNumber;
        } else if (insertedNumber.length() >= 3) {
            String wholePart = insertedNumber.substring(0, insertedNumber.length() - 2);
            String cents = insertedNumber.substring(insertedNumber.length() - 2);
            amountToShow = wholePart + "." + cents;
        }

        return amountToShow;
    }

    /**
     * Requires a non-empty insertedNumber, which the delete handler checks first.
     */
    private String removeLastInputNumber() {
        insertedNumber = insertedNumber.substring(0, insertedNumber.length() - 1);
        return getFormattedNumber();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the typed amount when the view is shown again; with no digits, the layout's
        // initial text stays.
        if (insertedNumber.length() > 0) amountTextView.setText(getFormattedNumber());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) listener.onDismiss();
    }

    /**
     * onSaveButtonClicked only receives amounts above zero, and onDismiss is called on each
     * dismissal, whether by save or by the arrow.
     */
    public interface OnCustomPaymentClicked {
        void onSaveButtonClicked(int paymentMethodType, Double amount);
        void onDismiss();
    }
}
