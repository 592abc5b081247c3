/*
 * ButterKnife binding for ProductNameAndPriceCustomView. The constructor finds each annotated view
 * under a source view and assigns it to the target's fields, and unbind clears those fields again.
 */
package com.jalroren.go.view.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class ProductNameAndPriceCustomView_ViewBinding implements Unbinder {
    private ProductNameAndPriceCustomView target;

    public ProductNameAndPriceCustomView_ViewBinding(ProductNameAndPriceCustomView target) {
        // The target serves as its own source because the custom view is the root of its inflated
        // layout.
        this(target, target);
    }

    public ProductNameAndPriceCustomView_ViewBinding(ProductNameAndPriceCustomView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted field name appears in that error message.
        target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, 2131362379, "field 'priceTextView'", TextView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductNameAndPriceCustomView target = this.target;
        // Unbinding is allowed only once; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any repeat call hits the check above.
        this.target = null;

        target.layoutView = null;
        target.nameTextView = null;
        target.priceTextView = null;
        target.productNameTextView = null;
    }
}
