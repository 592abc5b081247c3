/*
 * Inflates fragment_new_item and binds its RelativeLayout root plus nineteen children to final
 * fields: eight are the app's EditTextCustomView and one is a ProductNameAndPriceCustomView. The
 * inflate overloads produce the tree and pass its root to bind. bind searches for each child by id
 * in field order, alphabetical by name, and builds the binding only when all nineteen are found.
 * The first missing id ends bind with a NullPointerException naming it, so a returned binding
 * never holds a null field. Four children are typed only as View and offer just the View API
 * without a cast.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;
import com.jalroren.go.view.custom.EditTextCustomView;
import com.jalroren.go.view.custom.ProductNameAndPriceCustomView;

public final class FragmentNewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountCostTxt;

  @NonNull
  public final TextView amountPriceTxt;

  @NonNull
  public final ImageView arrowImg;

  /**
   * blank_view, box_view, divider and unit_edt_layout are all bound as plain View; methods such as
   * setVisibility work directly, and anything type-specific needs a cast.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final View boxView;

  /**
   * Bound as EditTextCustomView, like codeEdt, costEdt, descriptionEdt, editTextName,
   * editTextPrice, editTextShowProduct and unitEdt; if a view with this id had another type, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final EditTextCustomView categoryEdt;

  @NonNull
  public final EditTextCustomView codeEdt;

  @NonNull
  public final LinearLayout collapsedView;

  @NonNull
  public final EditTextCustomView costEdt;

  /**
   * Bound as a TextView even though the field name ends in Bt, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final TextView createProductBt;

  @NonNull
  public final EditTextCustomView descriptionEdt;

  @NonNull
  public final TextView details;

  @NonNull
  public final View divider;

  @NonNull
  public final EditTextCustomView editTextName;

  @NonNull
  public final EditTextCustomView editTextPrice;

  @NonNull
  public final EditTextCustomView editTextShowProduct;

  @NonNull
  public final ProductNameAndPriceCustomView productPriceView;

  @NonNull
  public final EditTextCustomView unitEdt;

  @NonNull
  public final View unitEdtLayout;

  /**
   * The twenty parameters are positional and several share a type. Swapping editTextName and
   * editTextPrice, for example, would compile yet bind each field to the other view, so keep this
   * list and the call in bind aligned.
   */
  private FragmentNewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountCostTxt, @NonNull TextView amountPriceTxt,
      @NonNull ImageView arrowImg, @NonNull View blankView, @NonNull View boxView,
      @NonNull EditTextCustomView categoryEdt, @NonNull EditTextCustomView codeEdt,
      @NonNull LinearLayout collapsedView, @NonNull EditTextCustomView costEdt,
      @NonNull TextView createProductBt, @NonNull EditTextCustomView descriptionEdt,
      @NonNull TextView details, @NonNull View divider, @NonNull EditTextCustomView editTextName,
      @NonNull EditTextCustomView editTextPrice, @NonNull EditTextCustomView editTextShowProduct,
      @NonNull ProductNameAndPriceCustomView productPriceView, @NonNull EditTextCustomView unitEdt,
      @NonNull View unitEdtLayout) {
    this.rootView = rootView;
    this.amountCostTxt = amountCostTxt;
    this.amountPriceTxt = amountPriceTxt;
    this.arrowImg = arrowImg;
    this.blankView = blankView;
    this.boxView = boxView;
    this.categoryEdt = categoryEdt;
    this.codeEdt = codeEdt;
    this.collapsedView = collapsedView;
    this.costEdt = costEdt;
    this.createProductBt = createProductBt;
    this.descriptionEdt = descriptionEdt;
    this.details = details;
    this.divider = divider;
    this.editTextName = editTextName;
    this.editTextPrice = editTextPrice;
    this.editTextShowProduct = editTextShowProduct;
    this.productPriceView = productPriceView;
    this.unitEdt = unitEdt;
    this.unitEdtLayout = unitEdtLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout return type narrows ViewBinding's View, so callers can use RelativeLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, which leaves the root's XML layout attributes
    // unapplied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the RelativeLayout root itself rather than parent;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_new_item, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewItemBinding bind(@NonNull View rootView) {
    // Declared before the block so that the id of the failed lookup is still available once the
    // break leaves it.
    int id;
    // Each of the nineteen steps sets id and then searches, in alphabetical field order, so a
    // layout missing both arrowImg and unitEdt reports arrowImg.
    missingId: {
      id = R.id.amount_cost_txt;
      TextView amountCostTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountCostTxt == null) {
        break missingId;
      }

      id = R.id.amount_price_txt;
      TextView amountPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountPriceTxt == null) {
        break missingId;
      }

      id = R.id.arrowImg;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.box_view;
      View boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.category_edt;
      EditTextCustomView categoryEdt = ViewBindings.findChildViewById(rootView, id);
      if (categoryEdt == null) {
        break missingId;
      }

      id = R.id.code_edt;
      EditTextCustomView codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.collapsedView;
      LinearLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedView == null) {
        break missingId;
      }

      id = R.id.cost_edt;
      EditTextCustomView costEdt = ViewBindings.findChildViewById(rootView, id);
      if (costEdt == null) {
        break missingId;
      }

      id = R.id.create_product_bt;
      TextView createProductBt = ViewBindings.findChildViewById(rootView, id);
      if (createProductBt == null) {
        break missingId;
      }

      id = R.id.description_edt;
      EditTextCustomView descriptionEdt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdt == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id editText_name maps to editTextName: underscores are dropped, the next letter is
      // capitalised, and existing capitals are kept.
      id = R.id.editText_name;
      EditTextCustomView editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_price;
      EditTextCustomView editTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrice == null) {
        break missingId;
      }

      id = R.id.editText_show_product;
      EditTextCustomView editTextShowProduct = ViewBindings.findChildViewById(rootView, id);
      if (editTextShowProduct == null) {
        break missingId;
      }

      id = R.id.product_price_view;
      ProductNameAndPriceCustomView productPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceView == null) {
        break missingId;
      }

      id = R.id.unit_edt;
      EditTextCustomView unitEdt = ViewBindings.findChildViewById(rootView, id);
      if (unitEdt == null) {
        break missingId;
      }

      id = R.id.unit_edt_layout;
      View unitEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitEdtLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all nineteen
      // lookups have passed.
      return new FragmentNewItemBinding((RelativeLayout) rootView, amountCostTxt, amountPriceTxt,
          arrowImg, blankView, boxView, categoryEdt, codeEdt, collapsedView, costEdt,
          createProductBt, descriptionEdt, details, divider, editTextName, editTextPrice,
          editTextShowProduct, productPriceView, unitEdt, unitEdtLayout);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example ending in
    // id/category_edt when category_edt is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
