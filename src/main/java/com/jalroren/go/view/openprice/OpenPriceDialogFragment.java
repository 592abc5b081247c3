/*
 * Collects a price for one item through a full-screen pinpad dialog and hands it back through
 * OnOpenPriceDialogClicked. Key presses build a digit string whose last two digits are shown after
 * a decimal point, so typing 1, 2, 5 shows 1.25. The pinpad child at index 9 deletes a digit, the
 * one at index 11 saves, and every other child appends its own label. Saving sends clones of the
 * item to the listener and dismisses. The back key is swallowed, and the arrow dismisses without
 * saving.
 */
package com.jalroren.go.view.openprice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.gridlayout.widget.GridLayout;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.view.viewmodel.ViewModel;

import org.apache.commons.lang3.SerializationUtils;

public class OpenPriceDialogFragment extends DialogFragment {
    TextView amountTextView;

    /**
     * Raw typed digits with no decimal point; it outlives the view, so onResume can redraw the
     * amount.
     */
    String insertedNumber = "";
    GridLayout pinpadGridLayout;

    ItemsDetails itemsDetails;
    TextView itemNameTextView;


    ImageView arrowImageView;
    OnOpenPriceDialogClicked listener;

    TextView currency;


    /**
     * Passed back unchanged to the two callbacks that take a position.
     */
    int itemPosition;

    public OpenPriceDialogFragment(ItemsDetails itemsDetails, OnOpenPriceDialogClicked listener, int position) {
        this.itemsDetails = itemsDetails;
        this.listener = listener;
        this.itemPosition = position;
    }

    @Override
    public void onStart() {
        super.onStart();

        int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the dialog window fill the screen.
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_open_price, container);
        amountTextView = view.findViewById(R.id.open_amount_text_view);
        pinpadGridLayout = view.findViewById(R.id.pinpad_gridlayout);
        itemNameTextView = view.findViewById(R.id.open_price_item_name_text_view);
        arrowImageView = view.findViewById(R.id.arrow_image_view);
        currency = view.findViewById(R.id.currency);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (itemsDetails != null)
            itemNameTextView.setText(itemsDetails.getTitle());

        String currencyStr = ViewModel.getInstance().getAppCurrency();
        currency.setText(currencyStr);

        int childCount = pinpadGridLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every pinpad child must be a Button for this cast; indexes 9 and 11 depend on the
            // layout's child order.
            Button container = (Button) pinpadGridLayout.getChildAt(i);
            if (i == 9) {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With an empty digit string there is nothing to remove, so the tap is
                        // ignored.
                        if (insertedNumber.length() > 0) {
                            amountTextView.setText(removeLastInputNumber());
                        }

                    }
                });
            } else if (i == 11) {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A zero amount never saves; the tap is ignored and the dialog stays open.
                        if (!amountTextView.getText().toString().equalsIgnoreCase("0.00")) {


                            Double price = Double.parseDouble(amountTextView.getText().toString());

                            // With mandatory modifiers the new price is stored on the item first,
                            // so the clone that is sent carries it.
                            if (OrderUtil.Companion.isItemHasMandatoryModifiers(itemsDetails)) {

                                itemsDetails.setDisplayedPrice(price);

                                listener.onSaveButtonClickedAndItemHasModifiers(SerializationUtils.clone(itemsDetails),itemPosition);
                            } else {
                                // Here the first clone is taken before setDisplayedPrice, so it
                                // keeps the earlier displayed price and the new price travels as a
                                // separate argument; the clone for the second callback includes
                                // the new price.
                                listener.onSaveButtonClickedWithDisplayedPrice(SerializationUtils.clone(itemsDetails), price, itemPosition);

                                itemsDetails.setDisplayedPrice(price);
                                listener.onSaveButtonClicked(SerializationUtils.clone(itemsDetails));
                            }



                            dismiss();
                        }
                    }
                });
            } else {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Input stops once the displayed text is 10 characters long, for example
                        // 1234567.89 after nine digits.
                        if (amountTextView != null && amountTextView.length() == 10){
                            return;
                        }
                        amountTextView.setText(appendInput((String) container.getText()));
                    }
                });
            }
        }


        arrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
    }

    private String appendInput(String input) {

        insertedNumber += input;
        return getFormattedNumber();
    }

    /**
     * Pads to two fraction digits: an empty string gives 0.00, "7" gives 0.07, "45" gives 0.45 and
     * "12345" gives 123.45.
     */
    private String getFormattedNumber() {
        String formattedNumber = "";
        if (insertedNumber.length() == 0) {
            formattedNumber = "0.00";
        } else if (insertedNumber.length() == 1) {
            formattedNumber = "0.0" + insertedNumber;
        } else if (insertedNumber.length() == 2) {
            formattedNumber = "0." + insertedNumber;
        } else if (insertedNumber.length() >= 3) {
            formattedNumber = insertedNumber.substring(0, insertedNumber.length() - 2) + "." + insertedNumber.substring(insertedNumber.length() - 2);
        }

        return formattedNumber;
    }

    private String removeLastInputNumber() {
        // Callers must ensure the string is non-empty, or substring throws.
        insertedNumber = insertedNumber.substring(0, insertedNumber.length() - 1);
        return getFormattedNumber();
    }


    /**
     * onSaveButtonClickedAndItemHasModifiers is called alone for items with mandatory modifiers;
     * otherwise onSaveButtonClickedWithDisplayedPrice and then onSaveButtonClicked are called, in
     * that order.
     */
    public interface OnOpenPriceDialogClicked {
        void onSaveButtonClickedWithDisplayedPrice(ItemsDetails itemsDetails, Double updatedPrice, int position);
        void onSaveButtonClickedAndItemHasModifiers(ItemsDetails itemsDetails, int position);
        void onSaveButtonClicked(ItemsDetails itemsDetails);


    }

    @Override
    public void onResume() {
      super.onResume();
        // Redraws from insertedNumber so that a recreated view shows the digits already typed.
        if (insertedNumber.length() > 0) {
            amountTextView.setText(getFormattedNumber());
        }
        if (getDialog() != null) {
            // Returning true consumes every key event, back included, so the dialog cannot be
            // dismissed with keys.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // disable back
                    return true;
                }
            });
        }


    }
}
