package com.jalroren.go.view.base.presenter;

/**
 * Holds the view a presenter reports to. getView() is null until attachView and after
 * detachView, so presenters check it before every callback.
 */
public abstract class BasePresenter<V extends BasePresenter.View> {

    private V view;

    public V getView() {
        return view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public interface View {
    }
}
