/*
 * Singleton string event bus built on one PublishSubject, so subscribers get only messages
 * published after they subscribe. listen() and addDisposableObserver both clear the shared
 * CompositeDisposable first. As a result, an observer registered through addDisposableObserver is
 * disposed when another observer is added or when listen() is called again.
 */
package com.jalroren.go.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public class RxBus {
    private static RxBus mInstance;
    private static CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private PublishSubject<String> publisher = PublishSubject.create();

    public static RxBus getInstance() {
        if (mInstance == null)
            mInstance = new RxBus();
        return mInstance;
    }

    private RxBus() {
    }

    public void publish(String message) {
        publisher.onNext(message);
    }

    public Observable<String> listen() {
        clearSubscriptions();
        return publisher;
    }

    public static void clearSubscriptions() {
        mCompositeDisposable.clear();
    }

    public void addDisposableObserver(DisposableObserver disposableObserver) {
        // clear() disposes every observer held so far before the new one is added.
        mCompositeDisposable.clear();
        mCompositeDisposable.add(disposableObserver);
    }
}
