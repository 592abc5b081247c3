/*
 * Binds seven views of the list_item_order_type layout under a ConstraintLayout root. Two
 * ImageViews, cardBadge and sycImage, sit alongside five TextViews for amount, item count, number,
 * status and time. inflate builds the layout and calls bind, which looks up all seven ids in
 * declaration order. It creates the instance only if every lookup succeeds; the first failure
 * stops the checks and throws a NullPointerException that names that id. The result gives one
 * field per view and the typed root from getRoot.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class ListItemOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBadge;

  @NonNull
  public final TextView orderAmountTxt;

  @NonNull
  public final TextView orderItemsNumberTxt;

  @NonNull
  public final TextView orderNumberTxt;

  @NonNull
  public final TextView orderStatusTxt;

  @NonNull
  public final TextView orderTimeTxt;

  @NonNull
  public final ImageView sycImage;

  /**
   * Private and reached only from bind, after seven non-null checks, so the public fields never
   * hold null.
   */
  private ListItemOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBadge, @NonNull TextView orderAmountTxt,
      @NonNull TextView orderItemsNumberTxt, @NonNull TextView orderNumberTxt,
      @NonNull TextView orderStatusTxt, @NonNull TextView orderTimeTxt,
      @NonNull ImageView sycImage) {
    this.rootView = rootView;
    this.cardBadge = cardBadge;
    this.orderAmountTxt = orderAmountTxt;
    this.orderItemsNumberTxt = orderItemsNumberTxt;
    this.orderNumberTxt = orderNumberTxt;
    this.orderStatusTxt = orderStatusTxt;
    this.orderTimeTxt = orderTimeTxt;
    this.sycImage = sycImage;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_width and layout_height attributes stay unapplied,
    // and the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Seven lookups run in a fixed order, card_badge first and syc_image last; if both
    // order_time_txt and syc_image are missing, id stops at order_time_txt and only that one is
    // named.
    missingId: {
      id = R.id.card_badge;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each check break out with its id.
      ImageView cardBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardBadge == null) {
        break missingId;
      }

      id = R.id.order_amount_txt;
      TextView orderAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTxt == null) {
        break missingId;
      }

      id = R.id.order_items_number_txt;
      TextView orderItemsNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsNumberTxt == null) {
        break missingId;
      }

      id = R.id.order_number_txt;
      TextView orderNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTxt == null) {
        break missingId;
      }

      id = R.id.order_status_txt;
      TextView orderStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTxt == null) {
        break missingId;
      }

      id = R.id.order_time_txt;
      TextView orderTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTxt == null) {
        break missingId;
      }

      id = R.id.syc_image;
      ImageView sycImage = ViewBindings.findChildViewById(rootView, id);
      if (sycImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ListItemOrderTypeBinding((ConstraintLayout) rootView, cardBadge, orderAmountTxt,
          orderItemsNumberTxt, orderNumberTxt, orderStatusTxt, orderTimeTxt, sycImage);
    }
    // Reached only by a break; getResourceName turns the int id into a "package:id/name" string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
