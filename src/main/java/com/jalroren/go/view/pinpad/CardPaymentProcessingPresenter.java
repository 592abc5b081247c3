/*
 * Creates a payment through CreatePaymentUseCase and reports the outcome to its View.
 * createPayment shows the progress indicator and passes the request and the endpoint address to
 * the use case in a map. The observer later either hides the progress and shows the response id,
 * or picks an error message. Each step first checks that a view is still attached, so a result
 * that arrives after the view is gone is dropped.
 */
package com.jalroren.go.view.pinpad;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.data.source.model.payment.PaymentResponseModel;
import com.jalroren.go.domain.CreatePaymentUseCase;
import com.jalroren.go.domain.UseCaseObserver;
import com.jalroren.go.domain.error.ErrorModel;
import com.jalroren.go.view.base.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardPaymentProcessingPresenter extends BasePresenter<CardPaymentProcessingPresenter.View> {

    private CreatePaymentUseCase createPaymentUseCase;

    @Inject
    public CardPaymentProcessingPresenter(CreatePaymentUseCase createPaymentUseCase){
        this.createPaymentUseCase = createPaymentUseCase;
    }

    public void createPayment(PaymentRequestModel paymentRequestModel) {
        // With no view attached, no request is started at all.
        if(getView() == null)
            return;

        getView().showProcessingDialog();
        // The use case receives both inputs through this map, under these two keys.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("payment_request_model", paymentRequestModel);
        stringObjectMap.put("create_payment_url", "https://api.moyasar.com/v1/payments");
        this.createPaymentUseCase.execute(new UseCaseObserver<PaymentResponseModel>() {
            @Override
            public void onSuccess(PaymentResponseModel paymentResponseModel) {
                if(getView()!=null) {
                    getView().hideProcessingDialog();
                    getView().showApprovedView(paymentResponseModel.getId());
                }
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (getView() == null)
                    return;

                int errorMessageStringRes;

                // A non-zero error type maps to the unknown-error text. Type 0 becomes the
                // no-internet text when the view reports no connection, and the timeout text
                // otherwise.
                if (errorModel.getErrorType() != 0) {
                    errorMessageStringRes = R.string.error_msg_unknown;
                } else {
                    if (!getView().isConnected()) {
                        errorMessageStringRes = R.string.error_msg_no_internet;
                    } else {
                        errorMessageStringRes = R.string.error_msg_timeout;
                    }
                }

                getView().showError(errorMessageStringRes);
            }
        }, stringObjectMap);
    }

    /**
     * Implemented by CardPaymentProcessingFragment. The presenter calls isConnected only to choose
     * between the no-internet and timeout messages.
     */
    public interface View extends BasePresenter.View{
        void showError(int errorMessage);
        void showProcessingDialog();
        void hideProcessingDialog();
        boolean isConnected();
        void showApprovedView(String result);
    }
}
