/*
 * Binds five views of CardPaymentProcessingFragment's layout to its fields and clears them again.
 * Each lookup fails with a message naming the field when the id is missing or the view has another
 * type. unbind sets the same five fields to null and then forgets the target.
 */
package com.jalroren.go.view.pinpad;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.jalroren.go.R;

public class CardPaymentProcessingFragment_ViewBinding implements Unbinder {
    private CardPaymentProcessingFragment target;

    public CardPaymentProcessingFragment_ViewBinding(CardPaymentProcessingFragment target, View source) {
        this.target = target;

        target.cardLoadingErrorLayout = Utils.findRequiredViewAsType(source, R.id.card_loading_error_layout, "field 'cardLoadingErrorLayout'", ConstraintLayout.class);
        target.paymentProcessingApprovedLayout = Utils.findRequiredViewAsType(source, R.id.payment_processing_approved_layout, "field 'paymentProcessingApprovedLayout'", ConstraintLayout.class);
        target.startNewSaleTextView = Utils.findRequiredViewAsType(source, R.id.start_new_sale_button, "field 'startNewSaleTextView'", TextView.class);
        target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
        // Binds processingTextView to the processing_txt view. The fragment may later point the
        // field at another view, and unbind clears whatever it holds then.
        target.processingTextView = Utils.findRequiredViewAsType(source, R.id.processing_txt, "field 'processingTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CardPaymentProcessingFragment target = this.target;
        // A second call finds target already null and throws, so a binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardLoadingErrorLayout = null;
        target.paymentProcessingApprovedLayout = null;
        target.startNewSaleTextView = null;
        target.dotProgressBar = null;
        target.processingTextView = null;
    }
}
