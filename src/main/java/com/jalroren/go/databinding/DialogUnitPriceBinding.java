/*
 * Gives typed access to the twenty-three required child views of the dialog_unit_price layout,
 * whose root is a LinearLayout. The views include ten digit-named buttons inside a GridLayout,
 * text views for symbols and prices, and a ConstraintLayout section. inflate creates the tree from
 * the layout and passes its root to bind. bind searches the tree once per field, in the order the
 * fields are declared. It returns a binding only when all lookups succeed, so any instance holds a
 * non-null reference for every field. When a view is missing, it throws with the resource name of
 * the first absent id.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class DialogUnitPriceBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the top of the inflated tree that callers place in a
   * dialog; the public fields all point at views somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn0 through btn9 are found one after another from btn0 upward. When several of them are
   * absent, the lowest-numbered one is the id named in the error.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView equalSymbol;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView multiplySymbol;

  /**
   * Declared as the androidx GridLayout rather than the platform one, so the layout element with
   * this id must be that class or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GridLayout pinpadGridlayout;

  @NonNull
  public final TextView sellByUnitLabel;

  @NonNull
  public final TextView tvNumber;

  /**
   * Held as a Button, so the view with id tvQtyDone must be a Button or a subclass in the layout.
   * The tv prefix in the name does not change the type bind expects.
   */
  @NonNull
  public final Button tvQtyDone;

  /**
   * Looked up like every other field, so views inside this ConstraintLayout are still found
   * directly from the root by their own ids.
   */
  @NonNull
  public final ConstraintLayout unitPriceLayout;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final TextView unitSymbol;

  private DialogUnitPriceBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button clearBtn, @NonNull ImageView closeButton,
      @NonNull TextView equalSymbol, @NonNull TextView itemNameTxt, @NonNull TextView itemTotalPrice,
      @NonNull TextView multiplySymbol, @NonNull GridLayout pinpadGridlayout,
      @NonNull TextView sellByUnitLabel, @NonNull TextView tvNumber, @NonNull Button tvQtyDone,
      @NonNull ConstraintLayout unitPriceLayout, @NonNull TextView unitPriceText,
      @NonNull TextView unitSymbol) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.clearBtn = clearBtn;
    this.closeButton = closeButton;
    this.equalSymbol = equalSymbol;
    this.itemNameTxt = itemNameTxt;
    this.itemTotalPrice = itemTotalPrice;
    this.multiplySymbol = multiplySymbol;
    this.pinpadGridlayout = pinpadGridlayout;
    this.sellByUnitLabel = sellByUnitLabel;
    this.tvNumber = tvNumber;
    this.tvQtyDone = tvQtyDone;
    this.unitPriceLayout = unitPriceLayout;
    this.unitPriceText = unitPriceText;
    this.unitSymbol = unitSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create LayoutParams from, so the root
    // element's layout_width and layout_height are not turned into params until the tree is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the inflater would
    // otherwise return the parent instead of the layout root that bind needs; attachment happens
    // by hand just after.
    View root = inflater.inflate(R.layout.dialog_unit_price, parent, false);
    if (attachToParent) {
      // parent is Nullable in the signature but is dereferenced here, so attachToParent true with
      // a null parent ends in a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and lands on the throw below, with id naming
    // the lookup that failed. Views found before that point are dropped.
    missingId: {
      id = R.id.btn0;
      // findChildViewById searches the views beneath rootView rather than rootView itself. If two
      // views share this id, only one of them is bound.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.equal_symbol;
      TextView equalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (equalSymbol == null) {
        break missingId;
      }

      id = R.id.item_name_txt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.multiply_symbol;
      TextView multiplySymbol = ViewBindings.findChildViewById(rootView, id);
      if (multiplySymbol == null) {
        break missingId;
      }

      id = R.id.pinpad_gridlayout;
      GridLayout pinpadGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (pinpadGridlayout == null) {
        break missingId;
      }

      id = R.id.sell_by_unit_label;
      TextView sellByUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellByUnitLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQtyDone;
      Button tvQtyDone = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyDone == null) {
        break missingId;
      }

      id = R.id.unit_price_layout;
      ConstraintLayout unitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLayout == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      id = R.id.unit_symbol;
      TextView unitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (unitSymbol == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is called on a view whose root
      // is another type. The argument order must match the constructor's parameter list exactly,
      // because many neighbouring arguments share a type.
      return new DialogUnitPriceBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, clearBtn, closeButton, equalSymbol, itemNameTxt, itemTotalPrice,
          multiplySymbol, pinpadGridlayout, sellByUnitLabel, tvNumber, tvQtyDone, unitPriceLayout,
          unitPriceText, unitSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing unit_symbol the message ends in ":id/unit_symbol", since getResourceName
    // returns package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
