package com.jalroren.go.view.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalroren.go.R;
import com.jalroren.go.utils.NetworkConnectionUtil;
import com.jalroren.go.view.base.presenter.BasePresenter;

/**
 * Base of the app's screens. The screen's layout (getLayoutRes) is inflated into main_stub of
 * fragment_main; loading_stub holds layout_main_loading and is inflated on the first showLoading.
 * ButterKnife binds this fragment to the whole view, and updateTitle runs on every resume.
 */
public abstract class BaseFragment extends Fragment implements BasePresenter.View, OnBackPressedInterface {

    protected Context mContext;
    protected View rootView;
    private View mainView;
    private ViewStub loadingStub;
    private View loadingView;
    private BasePresenter presenter;

    protected abstract int getLayoutRes();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ViewStub mainStub = rootView.findViewById(R.id.main_stub);
        mainStub.setLayoutInflater(inflater);
        mainStub.setLayoutResource(getLayoutRes());
        mainView = mainStub.inflate();
        loadingStub = rootView.findViewById(R.id.loading_stub);
        loadingStub.setLayoutInflater(inflater);
        loadingStub.setLayoutResource(R.layout.layout_main_loading);
        loadingView = null;
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Sets the activity title and toolbar for this screen; runs on every resume.
     */
    public void updateTitle() {
    }

    public void showLoading() {
        if (mainView == null) {
            return;
        }
        if (loadingView == null) {
            loadingView = loadingStub.inflate();
        }
        loadingView.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);
    }

    public void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (mainView != null) {
            mainView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        showContent();
    }

    public boolean isConnected() {
        return NetworkConnectionUtil.isNetworkAvailable(getActivity());
    }

    /**
     * Returns true when this screen handled the back press itself.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void adjustKeyboard() {
    }

    /**
     * Attaches this fragment as the presenter's view; it is detached again in onDestroy.
     */
    @SuppressWarnings("unchecked")
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    /**
     * The view with this id in the fragment's view, or null before the view exists.
     */
    public <T extends View> T findViewByID(int id) {
        return rootView == null ? null : rootView.<T>findViewById(id);
    }
}
