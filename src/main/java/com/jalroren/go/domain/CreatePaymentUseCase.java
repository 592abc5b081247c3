package com.jalroren.go.domain;

import com.jalroren.go.data.repository.Repository;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.data.source.model.payment.PaymentResponseModel;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sends a card payment to the payment gateway. The request runs on the executor scheduler and the
 * observer is called on the UI scheduler.
 */
public class CreatePaymentUseCase {

    public static final String PARAM_PAYMENT_REQUEST_MODEL = "payment_request_model";

    private final Scheduler executorThread;
    private final Scheduler uiThread;
    private final Repository repository;

    @Inject
    public CreatePaymentUseCase(@Named("executor_thread") Scheduler executorThread,
                                @Named("ui_thread") Scheduler uiThread, Repository repository) {
        this.executorThread = executorThread;
        this.uiThread = uiThread;
        this.repository = repository;
    }

    /**
     * params holds the request under "payment_request_model". The gateway address comes from
     * RequestManager ("create_payment_url" names the same address and is not read).
     */
    public Disposable execute(UseCaseObserver<PaymentResponseModel> observer, Map<String, Object> params) {
        PaymentRequestModel paymentRequestModel = (PaymentRequestModel) params.get(PARAM_PAYMENT_REQUEST_MODEL);
        return repository.createPayment(paymentRequestModel)
                .subscribeOn(executorThread)
                .observeOn(uiThread)
                .subscribeWith(observer);
    }
}
