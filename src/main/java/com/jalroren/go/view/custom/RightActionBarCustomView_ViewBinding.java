/*
 * Assigns RightActionBarCustomView's text, icon and layout fields from children of source, found
 * by id, and clears them in unbind. The one-argument constructor searches the custom view itself.
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.jalroren.go.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class RightActionBarCustomView_ViewBinding implements Unbinder {
    private RightActionBarCustomView target;

    public RightActionBarCustomView_ViewBinding(RightActionBarCustomView target) {
        this(target, target);
    }

    public RightActionBarCustomView_ViewBinding(RightActionBarCustomView target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
        target.layoutView = Utils.findRequiredViewAsType(source, R.id.right_actionbar_view, "field 'layoutView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RightActionBarCustomView target = this.target;
        // Bindings can be cleared once: target is nulled here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.imageView = null;
        target.layoutView = null;
    }
}
