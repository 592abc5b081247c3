/*
 * Fills InsertAndWaveCardFragment's loading layout, error layout and loading icon from its
 * inflated view, and clears all three on unbind.
 */
package com.jalroren.go.view.pinpad;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class InsertAndWaveCardFragment_ViewBinding implements Unbinder {
    private InsertAndWaveCardFragment target;

    public InsertAndWaveCardFragment_ViewBinding(InsertAndWaveCardFragment target, View source) {
        this.target = target;

        // Each of the three lookups throws if its id is missing or holds another view type, so the
        // layout must contain all of them.
        target.cardLoadingLayout = Utils.findRequiredViewAsType(source, R.id.card_loading_layout, "field 'cardLoadingLayout'", ConstraintLayout.class);
        target.cardLoadingErrorLayout = Utils.findRequiredViewAsType(source, R.id.card_loading_error_layout, "field 'cardLoadingErrorLayout'", ConstraintLayout.class);
        target.cardLoadingIcon = Utils.findRequiredViewAsType(source, R.id.card_loading_icon, "field 'cardLoadingIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        InsertAndWaveCardFragment target = this.target;
        // Only the first unbind succeeds, because it sets target to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three fields become null together, so the fragment must not reach them after unbind.
        target.cardLoadingLayout = null;
        target.cardLoadingErrorLayout = null;
        target.cardLoadingIcon = null;
    }
}
