/*
 * Connects NewItemFragment's view fields to views found by resource id inside a given root view,
 * and later clears them. The constructor does every lookup at once, so the layout passed as source
 * must contain each listed id with a matching view class. The description string passed to each
 * lookup only names the field in the error raised when a view is absent or of the wrong class.
 * unbind() is the counterpart and may succeed once per binding.
 */
package com.jalroren.go.view.items.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;
import com.jalroren.go.view.custom.EditTextCustomView;
import com.jalroren.go.view.custom.ProductNameAndPriceCustomView;

public class NewItemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so the fields can be cleared later; null means the binding has already
   * been released.
   */
  private NewItemFragment target;

  @UiThread
  public NewItemFragment_ViewBinding(NewItemFragment target, View source) {
    this.target = target;

    // Typed lookup: Butter Knife's findRequiredViewAsType casts the found view to the given class,
    // so fields such as the EditTextCustomView ones need those exact view classes in the layout.
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.details, "field 'detailsTextView'", TextView.class);
    target.collapsedLinearView = Utils.findRequiredViewAsType(source, R.id.collapsedView, "field 'collapsedLinearView'", LinearLayout.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrow_image_view, "field 'arrowImageView'", ImageView.class);
    target.unitEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.unit_edt, "field 'unitEditTextCustomView'", EditTextCustomView.class);
    target.createProductTextView = Utils.findRequiredViewAsType(source, R.id.create_product_bt, "field 'createProductTextView'", TextView.class);
    // Untyped lookup: the field receives a plain View, so any view class at unit_edt_layout
    // satisfies it.
    target.unitRelativeLayout = Utils.findRequiredView(source, R.id.unit_edt_layout, "field 'unitRelativeLayout'");
    target.codeEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEditTextCustomView'", EditTextCustomView.class);
    target.descriptionEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.description_edt, "field 'descriptionEditTextCustomView'", EditTextCustomView.class);
    target.priceEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'priceEditTextCustomView'", EditTextCustomView.class);
    target.amountPriceTextView = Utils.findRequiredViewAsType(source, R.id.amount_price_txt, "field 'amountPriceTextView'", TextView.class);
    target.costEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.cost_edt, "field 'costEditTextCustomView'", EditTextCustomView.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.amount_cost_txt, "field 'costTextView'", TextView.class);
    target.blankView = Utils.findRequiredView(source, R.id.blank_view, "field 'blankView'");
    target.productNameAndPriceCustomView = Utils.findRequiredViewAsType(source, R.id.product_price_view, "field 'productNameAndPriceCustomView'", ProductNameAndPriceCustomView.class);
    target.productNameEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'productNameEditTextCustomView'", EditTextCustomView.class);
    target.categoryEditTextCustomView = Utils.findRequiredViewAsType(source, R.id.category_edt, "field 'categoryEditTextCustomView'", EditTextCustomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewItemFragment target = this.target;
    // A second unbind() call throws here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the binding no longer points at the fragment
    // while the fields are reset.
    this.target = null;

    // Nulling every field drops the fragment's hold on views from a torn-down layout; code reading
    // these fields after unbind() sees null.
    target.detailsTextView = null;
    target.collapsedLinearView = null;
    target.arrowImageView = null;
    target.unitEditTextCustomView = null;
    target.createProductTextView = null;
    target.unitRelativeLayout = null;
    target.codeEditTextCustomView = null;
    target.descriptionEditTextCustomView = null;
    target.priceEditTextCustomView = null;
    target.amountPriceTextView = null;
    target.costEditTextCustomView = null;
    target.costTextView = null;
    target.blankView = null;
    target.productNameAndPriceCustomView = null;
    target.productNameEditTextCustomView = null;
    target.categoryEditTextCustomView = null;
  }
}
