/*
 * Binds the checkout screen's views into a CheckoutFragment and wires its retry button, then
 * releases them again in unbind. The constructor must run against the fragment's inflated root
 * before any bound field is used. It looks up every required view by id and casts it to the
 * field's type. It also attaches a debounced click listener that forwards to onRetryClicked.
 * unbind nulls the same fields and detaches that listener, and it can succeed only once per
 * instance.
 */
package com.jalroren.go.view.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroren.go.R;

public class CheckoutFragment_ViewBinding implements Unbinder {

    /**
     * Non-null exactly while the bindings are live: the constructor sets it and unbind clears it,
     * so it doubles as the "already unbound" flag.
     */
    private CheckoutFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment's btnRetry field is nulled
     * first and can't be used for that.
     */
    private View retryButtonView;

    public CheckoutFragment_ViewBinding(final CheckoutFragment target, View source) {

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);

        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);

        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);

        // One lookup serves both the btnRetry field and the click handler, so the description
        // names both for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.error_btn_retry, "field 'btnRetry' and method 'onRetryClicked'");

        target.btnRetry = Utils.castView(view, R.id.error_btn_retry, "field 'btnRetry'", Button.class);

        retryButtonView = view;

        // Butter Knife's debouncing listener filters rapid repeat taps before calling doClick, so
        // a burst of taps triggers onRetryClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onRetryClicked();
            }
        });

        target.txtError = Utils.findRequiredViewAsType(source, R.id.error_txt_cause, "field 'txtError'", TextView.class);

        target.contentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentCoordinatorLayout'", CoordinatorLayout.class);

        target.chargeButton = Utils.findRequiredViewAsType(source, R.id.chargeBtn, "field 'chargeButton'", LinearLayout.class);

        target.cartItemButton = Utils.findRequiredViewAsType(source, R.id.cartItemCountBtn, "field 'cartItemButton'", Button.class);

        target.searchQueryEditText = Utils.findRequiredViewAsType(source, R.id.search_query_txt, "field 'searchQueryEditText'", EditText.class);

        target.barcodeImageView = Utils.findRequiredViewAsType(source, R.id.iv_barcode_scanner, "field 'barcodeImageView'", ImageView.class);

        target.gridListIcon = Utils.findRequiredViewAsType(source, R.id.grid_list_icon, "field 'gridListIcon'", ImageView.class);

        target.notFoundInSearchLinearLayout = Utils.findRequiredViewAsType(source, R.id.not_found_search_layout, "field 'notFoundInSearchLinearLayout'", LinearLayout.class);

        target.numberKeypadImageView = Utils.findRequiredViewAsType(source, R.id.dial_pad_ic, "field 'numberKeypadImageView'", ImageView.class);
    }

    @Override
    public void unbind() {

        CheckoutFragment target = this.target;

        // A second unbind on the same binding fails fast instead of silently nulling an
        // already-cleared fragment.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields are nulled, so this binding holds no reference to the fragment
        // afterwards.
        this.target = null;

        target.tabLayout = null;

        target.viewPager = null;

        target.loadingProgressBar = null;

        target.errorLayout = null;

        target.btnRetry = null;

        target.txtError = null;

        target.contentCoordinatorLayout = null;

        target.chargeButton = null;

        target.cartItemButton = null;

        target.searchQueryEditText = null;

        target.barcodeImageView = null;

        target.gridListIcon = null;

        target.notFoundInSearchLinearLayout = null;

        target.numberKeypadImageView = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment, so
        // the retry view no longer keeps it reachable.
        retryButtonView.setOnClickListener(null);

        retryButtonView = null;
    }
}
