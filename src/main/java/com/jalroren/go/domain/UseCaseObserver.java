package com.jalroren.go.domain;

import com.jalroren.go.domain.error.ErrorHandler;
import com.jalroren.go.domain.error.ErrorModel;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Receives the one result of a use case: onSuccess with the value, or onFailed with the failure
 * already turned into an ErrorModel.
 */
public abstract class UseCaseObserver<T> extends DisposableSingleObserver<T> {

    public abstract void onFailed(ErrorModel errorModel);

    @Override
    public void onError(Throwable e) {
        onFailed(ErrorHandler.toErrorModel(e));
    }
}
