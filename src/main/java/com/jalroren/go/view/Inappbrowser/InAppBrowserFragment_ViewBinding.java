/*
 * Looks up three views of the fragment by id in the given root view and stores them in the
 * fragment's fields; unbind sets those fields back to null. findRequiredViewAsType throws when a
 * view is missing or has another type, so the layout and the field types must match.
 */
package com.jalroren.go.view.Inappbrowser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class InAppBrowserFragment_ViewBinding implements Unbinder {
    private InAppBrowserFragment target;

    public InAppBrowserFragment_ViewBinding(InAppBrowserFragment target, View source) {
        this.target = target;

        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", NestedScrollView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'loadingProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        InAppBrowserFragment target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewLayout = null;
        target.loadingProgressBar = null;
        target.webView = null;
    }
}
