package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A view binding class for the fragment layout 'inapp_browser'.
 *
 * This class provides access to the views in the layout file as well as the root view of the layout.
 *
 * It also contains static methods to inflate the layout and bind the views to this class.
 */
public final class FragmentInappBrowserBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, matching the cast in bind.
     */
    private final RelativeLayout rootView;

    /**
     * The progress bar view that displays the loading progress.
     */
    public final ProgressBar progressBar;

    /**
     * The WebView view used to display web content.
     */
    public final WebView webView;

    /**
     * The nested scroll view of the web view.
     */
    public final NestedScrollView webViewLayout;

    /**
     * Private and called only from bind once all three views are found, so no field is null.
     */
    private FragmentInappBrowserBinding(RelativeLayout rootView, ProgressBar progressBar, WebView webView, NestedScrollView webViewLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.webViewLayout = webViewLayout;
    }

    /**
     * Returns the root view of the layout file.
     * @return The root view of the layout file.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the 'inapp_browser' layout file using the provided layout inflater.
     * @param layoutInflater The layout inflater.
     * @return The binding object.
     */
    public static FragmentInappBrowserBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the 'inapp_browser' layout file using the provided layout inflater and parent view group, optionally attaching the inflated layout to the parent view group.
     * @param layoutInflater The layout inflater.
     * @param viewGroup The parent view group.
     * @param attachToRoot Whether to attach the inflated layout to the parent view group.
     * @return The binding object.
     */
    public static FragmentInappBrowserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The viewGroup is used only for layout params here. Attaching is done separately below.
        View view = layoutInflater.inflate(R.layout.fragment_inapp_browser, viewGroup, false);
        if (attachToRoot) {
            // attachToRoot true requires a non-null viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views in the inflated 'inapp_browser' layout file to this binding class.
     * @param view The root view of the layout file.
     * @return The binding object.
     */
    public static FragmentInappBrowserBinding bind(View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = 2131362392;
        // Lookups run in the order progress bar, web view, scroll container. The first one not
        // found is the one named in the exception.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362392);
        if (progressBar != null) {
            missingId = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView != null) {
                missingId = R.id.web_view_layout;
                NestedScrollView webViewLayout = (NestedScrollView) ViewBindings.findChildViewById(view,
                        R.id.web_view_layout);
                if (webViewLayout != null) {
                    // The WebView and its NestedScrollView are found independently. Their nesting
                    // in the layout is not checked here.
                    return new FragmentInappBrowserBinding((RelativeLayout) view, progressBar, webView, webViewLayout);
                }
            }
        }
        // missingId is the id of the lookup that failed, turned into its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
