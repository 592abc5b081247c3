/*
 * Shows a four-digit PIN pad for a charge and sends the user on when they confirm. newInstance
 * packs the amount, the calling screen's name and a payment request into the arguments, and
 * onCreate reads them back. onViewCreated shows the amount and wires every pad button. The digit,
 * delete and confirm buttons share the pinNumber string and the masked text view, which keeps them
 * the same length, and confirm picks the next screen from the stored screen name.
 */
package com.jalroren.go.view.pinpad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;

public class EnterPinFragment extends BaseFragment {

    @BindView(R.id.pin_number_txt)
    TextView pinNumberTextView;
    @BindView(R.id.pinpad_gridlayout)
    GridLayout pinpadGridLayout;
    @BindView(R.id.amount)
    TextView amountTextView;
    @BindView(R.id.decline)
    TextView declineTextView;
    /**
     * Argument keys. newInstance and onCreate must use the same strings, including the literal key
     * used for the payment request.
     */
    public static final String CHARGE_AMOUNT_KEY = "amount";
    public static final String SCREEN_NAME_KEY = "screen_name";

    String amount, screenName;
    PaymentRequestModel paymentRequestModel;
    /**
     * Digits typed so far, at most four. The text view shows one asterisk for each digit.
     */
    String pinNumber = "";


    /**
     * The fragment has to be created through this method, because onCreate reads these arguments
     * and getArguments() is null on a fragment that was never given any.
     */
    public static EnterPinFragment newInstance(String amount, String screenName, PaymentRequestModel paymentRequestModel) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(CHARGE_AMOUNT_KEY, amount);
        arguments.putSerializable(SCREEN_NAME_KEY, screenName);
        arguments.putSerializable("payment_request_model", paymentRequestModel);
        EnterPinFragment fragment = new EnterPinFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeDagger();
        amount = (String) getArguments().getSerializable(CHARGE_AMOUNT_KEY);
        screenName = (String) getArguments().getSerializable(SCREEN_NAME_KEY);
        paymentRequestModel = (PaymentRequestModel) getArguments().getSerializable("payment_request_model");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For example, an amount of "25.00" is displayed as "25.00 SAR".
        amountTextView.setText(amount + " SAR");
        addClickListenerToGridLayout();

        // Decline leaves the pad through the activity's back handling, without passing anything
        // on.
        declineTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

    }

    /**
     * Expects every child of the grid to be a Button, in a fixed order. Index 12 deletes, index 13
     * confirms, and every other index is a key whose label is appended as a digit.
     */
    private void addClickListenerToGridLayout() {
        int childsCount = pinpadGridLayout.getChildCount();
        for (int i = 0; i < childsCount; i++) {
            final Button childButton = (Button) pinpadGridLayout.getChildAt(i);
            //Set click Listener for delete button
            if (i == 12) {
                childButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Trims one character from both the masked text and pinNumber. Each length
                        // check stops a delete on an empty pad from calling subSequence or
                        // substring with an end of -1.
                        if (pinNumberTextView.getText().length() > 0) {
                            pinNumberTextView.setText(pinNumberTextView.getText().subSequence(0, pinNumberTextView.getText().length() - 1));
                        }
                        if (pinNumber.length() > 0) {
                            pinNumber = pinNumber.substring(0, pinNumber.length() - 1);
                        }
                    }
                });
            }
            //Set click Listener for confirm button
            else if (i == 13) {
                childButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm does nothing until at least one digit is shown. When the caller
                        // was "PaymentFragment", it goes to checkout through the activity held by
                        // the application's push callbacks, but only when that activity is set.
                        // When the caller was "InsertAndWaveCardFragment", it opens card
                        // processing with the stored request, but only while the device engine
                        // exists. Any other case goes back.
                        if (!TextUtils.isEmpty(pinNumberTextView.getText().toString())) {
                            if (screenName.equalsIgnoreCase("PaymentFragment")) {
                                if (((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()) != null) {
                                    ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).goToCheckoutScreen();

                                }
                            } else if (screenName.equalsIgnoreCase("InsertAndWaveCardFragment")
                                    && MyBaseApplication.getInstance().getNexGoDeviceEngine() != null) {
                                ((MainActivity) getActivity()).goToCardPaymentProcessingScreen(paymentRequestModel);
                            } else {
                                getActivity().onBackPressed();
                            }
                        }

                    }
                });
            }
            //Set click Listener for all childs except delete and confirm
            else {
                childButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Caps the PIN at four digits. After "1234" has been entered, pressing
                        // another key changes nothing.
                        if (pinNumber.length() < 4) {
                            pinNumber += ((Button) v).getText().toString();
                            pinNumberTextView.setText(pinNumberTextView.getText() + "*");
                        }
                    }
                });
            }


        }
    }


    private void initializeDagger() {
        MyBaseApplication.getInstance().getDaggerComponent().inject(this);
    }

    /**
     * Hides the activity's toolbar each time the pad comes back to the front.
     * InsertAndWaveCardFragment shows the toolbar again on its own resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideToolbar();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_enter_pin;
    }
}
