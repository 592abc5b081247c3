/*
 * Assigns EditTextCustomView's three view fields from children of source, found by id, and clears
 * them in unbind. The one-argument constructor searches the custom view itself.
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.jalroren.go.view.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class EditTextCustomView_ViewBinding implements Unbinder {
    private EditTextCustomView target;

    public EditTextCustomView_ViewBinding(EditTextCustomView target) {
        this(target, target);
    }

    public EditTextCustomView_ViewBinding(EditTextCustomView target, View source) {
        this.target = target;

        target.layoutView = Utils.findRequiredViewAsType(source, R.id.editText_relative_layout, "field 'layoutView'", RelativeLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.rightImageView = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditTextCustomView target = this.target;
        // Bindings can be cleared once: target is nulled here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutView = null;
        target.editText = null;
        target.rightImageView = null;
    }
}
