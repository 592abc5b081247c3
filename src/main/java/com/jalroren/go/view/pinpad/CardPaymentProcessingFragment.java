/*
 * Shows the result of sending the payment request built on the card screens. onCreate injects the
 * presenter and reads the request from the arguments, and onViewCreated asks the presenter to
 * create the payment. The presenter then switches the screen between the progress indicator, the
 * approved layout with the result text, and the error layout. The start-new-sale button returns to
 * the pin pad screen.
 */
package com.jalroren.go.view.pinpad;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;

import javax.inject.Inject;

public class CardPaymentProcessingFragment extends BaseFragment implements CardPaymentProcessingPresenter.View {

    @BindView(R.id.card_loading_error_layout)
    ConstraintLayout cardLoadingErrorLayout;

    @BindView(R.id.payment_processing_approved_layout)
    ConstraintLayout paymentProcessingApprovedLayout;

    @Inject
    CardPaymentProcessingPresenter cardPaymentProcessingPresenter;

    @BindView(R.id.start_new_sale_button)
    TextView startNewSaleTextView;

    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;

    @BindView(R.id.processing_txt)
    TextView processingTextView;

    TextView approvedStatusTextView;

    PaymentRequestModel paymentRequestModel;

    /**
     * Passes the request as a serializable argument under "payment_request_model", the key
     * onCreate reads it back with.
     */
    public static CardPaymentProcessingFragment newInstance(PaymentRequestModel paymentRequestModel) {
        CardPaymentProcessingFragment cardPaymentProcessingFragment = new CardPaymentProcessingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_request_model", paymentRequestModel);
        cardPaymentProcessingFragment.setArguments(bundle);
        return cardPaymentProcessingFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_card_payment_processing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setPresenter; until then the presenter field is null.
        initializeDagger();
        setPresenter(cardPaymentProcessingPresenter);
        paymentRequestModel = (PaymentRequestModel) getArguments().getSerializable("payment_request_model");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startNewSaleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).goToPinPadScreen();
            }
        });
        // Called from onViewCreated because the presenter's callbacks change the views bound by
        // this point.
        cardPaymentProcessingPresenter.createPayment(paymentRequestModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).hideToolbar();
    }

    @Override
    public void showError(int errorMessage) {
        // Swaps the approved layout for the error layout and hides both progress widgets.
        showErrorView();
        dotProgressBar.setVisibility(View.GONE);
        processingTextView.setVisibility(View.GONE);
    }

    @Override
    public void showProcessingDialog() {
        dotProgressBar.setVisibility(View.VISIBLE);
        processingTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProcessingDialog() {
        dotProgressBar.setVisibility(View.GONE);
        processingTextView.setVisibility(View.GONE);
    }

    @Override
    public void showApprovedView(String result) {
        showApprovedFlow(result);
    }

    /**
     * Puts the result text into the approved layout's status view, shows that layout, and hides
     * the error layout.
     */
    public void showApprovedFlow(String result) {
        processingTextView = (TextView) paymentProcessingApprovedLayout.findViewById(R.id.approved_status);
        processingTextView.setText(result);
        paymentProcessingApprovedLayout.setVisibility(View.VISIBLE);
        cardLoadingErrorLayout.setVisibility(View.GONE);
    }

    public void showErrorView() {
        paymentProcessingApprovedLayout.setVisibility(View.GONE);
        cardLoadingErrorLayout.setVisibility(View.VISIBLE);
    }

    private void initializeDagger() {
        MyBaseApplication.getInstance().getDaggerComponent().inject(this);
    }
}
