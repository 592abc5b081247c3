/*
 * Shows a URL passed in the fragment arguments inside an embedded WebView, after adjusting the
 * host activity's title bar. newInstance stores the URL in a Bundle, and onViewCreated reads it
 * back, sets the title and navigation icon according to the host activity type, then calls
 * openBrowser. openBrowser shows the progress bar, resets and configures the WebView, and installs
 * a WebViewClient whose callbacks switch back to the content view. An empty URL only produces a
 * toast. showLoading and showContent swap visibility between the progress bar and the scroll
 * container that holds the WebView.
 */
package com.jalroren.go.view.Inappbrowser;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseActivity;
import com.jalroren.go.view.base.view.BaseFragment;

public class InAppBrowserFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the URL and onViewCreated reads it back.
     */
    private static final String URL_ARG = "URL_ARG";
    @BindView(R.id.web_view_layout)
    NestedScrollView webViewLayout;
    @BindView(R.id.progress_layout) ProgressBar loadingProgressBar;
    @BindView(R.id.webView) WebView webView;

    public InAppBrowserFragment() {
    }

    /**
     * The URL goes in as a Serializable, which is why onViewCreated casts the value back to
     * String.
     */
    public static InAppBrowserFragment newInstance(String url) {
        InAppBrowserFragment fragment = new InAppBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(URL_ARG, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_inapp_browser;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments set by newInstance, and the cast matches the putSerializable
        // call there.
        String url = (String) getArguments().getSerializable(URL_ARG);
        // A LoadingActivity host gets the account-creation title, and a MainActivity host gets the
        // app name and the black navigation icon; any other host is left unchanged.
        if (getActivity() instanceof LoadingActivity) {
            ((LoadingActivity) getActivity()).showTitleBar(getString(R.string.create_account_screen_title));
            ((LoadingActivity) getActivity()).setNavigationIcon();
        } else if (getActivity() instanceof MainActivity) {
            getActivity().setTitle(getString(R.string.app_name));
            ((MainActivity)getActivity()).setNavigationIconBlack();
        }
        // hide checkout actionbar icon
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).showCheckoutActonBarItems(false, null);
        }
        openBrowser(url);
    }

    private void openBrowser(String url) {
        // A null or empty URL skips the whole WebView setup, so the progress bar is never shown
        // and only the toast appears.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            // clearCache(true) also deletes disk-cached files, and clearHistory stops back
            // navigation inside the WebView from reaching pages loaded earlier.
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    showContent();
                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showContent();
                }

                // The toast uses the application context, so it does not depend on the fragment's
                // activity.
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (!TextUtils.isEmpty(description)) {
                        Toast.makeText(MyBaseApplication.getInstance().getApplicationContext(), description, Toast.LENGTH_SHORT).show();
                    }
                    showContent();
                }

                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // The newer error callback forwards to the older overload so both share the
                    // toast logic.
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                    showContent();
                }
            });
            // The client above is installed before loading, so its callbacks fire for this load.
            webView.loadUrl(url);
        } else {
            Toast.makeText(getActivity(), R.string.link_not_working, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        // The whole scroll container is hidden, not only the WebView.
        webViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingProgressBar.setVisibility(View.GONE);
        webViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // After the superclass resume, the host, which the cast requires to be a BaseActivity,
        // reapplies the app language each time this fragment resumes.
        super.onResume();
        ((BaseActivity)getActivity()).configureAppLanguage();
    }
}
