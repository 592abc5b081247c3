package com.jalroren.go.view.pinpad;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.jalroren.go.R;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.viewmodel.ViewModel;

/**
 * Quick sale without items: an amount typed on a keypad goes to the payment screen as the order's
 * total, and the order is marked as a pinpad order. Digits fill in from the right, the last two
 * being the fraction ("1", "2", "5" shows 1.25). Keypad children: 0-8 and 10 are digits, 9
 * deletes, 11 charges.
 */
public class PinPadModeFragment extends BaseFragment {

    TextView amountTextView;
    String insertedNumber = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pinpad;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amountTextView = view.findViewById(R.id.amount_txt);
        ((TextView) view.findViewById(R.id.currency_txt)).setText(ViewModel.getInstance().getAppCurrency());
        showAmount();
        GridLayout pinpadGridLayout = view.findViewById(R.id.pinpad_gridlayout);
        for (int i = 0; i < pinpadGridLayout.getChildCount(); i++) {
            Button button = (Button) pinpadGridLayout.getChildAt(i);
            if (i == 9) {
                button.setOnClickListener(v -> {
                    if (insertedNumber.length() > 0) {
                        insertedNumber = insertedNumber.substring(0, insertedNumber.length() - 1);
                        showAmount();
                    }
                });
            } else if (i == 11) {
                button.setOnClickListener(v -> charge());
            } else {
                button.setOnClickListener(v -> {
                    // Up to nine digits, as on the payment keypad.
                    if (insertedNumber.length() < 9) {
                        insertedNumber += button.getText();
                        showAmount();
                    }
                });
            }
        }
    }

    private double getAmount() {
        return insertedNumber.isEmpty() ? 0 : Long.parseLong(insertedNumber) / 100.0;
    }

    private void showAmount() {
        amountTextView.setText(PriceUtil.getAmountFormattedForPresentation(getAmount()));
    }

    /**
     * Replaces the cart with the amount as its total (tax included or not as the pinpad setting
     * says, see PriceUtil) and opens payment; a zero amount does nothing.
     */
    private void charge() {
        if (getAmount() <= 0) return;
        ViewModel viewModel = ViewModel.getInstance();
        viewModel.clearSelectedItemsDetailsList();
        viewModel.clearTotalPrice();
        viewModel.removeSelectedHoldOrders();
        viewModel.setTotalPrice(getAmount());
        viewModel.setIsComeFromPinpadScreen(true);
        ((MainActivity) getActivity()).goToPaymentScreen();
    }

    @Override
    public void updateTitle() {
        getActivity().setTitle(getString(R.string.pinpad_screen_title));
        ((MainActivity) getActivity()).showToolbar();
        ((MainActivity) getActivity()).setNavigationDrawer();
    }
}
