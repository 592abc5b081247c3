/*
 * Turns the fragment_order_list_item_details layout into a holder of sixteen typed child views
 * plus its ConstraintLayout root. Either inflate overload builds the tree and hands it to bind.
 * bind looks the children up one by one in a fixed order and constructs the holder only once all
 * sixteen are found. The holder never changes after construction; callers read its public final
 * fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroren.go.R;

public final class FragmentOrderListItemDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView cardBadge;

  @NonNull
  public final TextView cardTypeValue;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Typed as plain View, so any view class under gray_view satisfies the lookup.
   */
  @NonNull
  public final View grayView;

  /**
   * The view under image_printer must be a Button or a subclass; any other class fails the
   * implicit cast in bind with a ClassCastException.
   */
  @NonNull
  public final Button imagePrinter;

  @NonNull
  public final TextView orderAmountTxt;

  @NonNull
  public final TextView orderCurrencyTxt;

  @NonNull
  public final TextView orderNumberTxt;

  @NonNull
  public final TextView orderStatusTxt;

  @NonNull
  public final TextView orderTimeTxt;

  @NonNull
  public final TextView orderUserNameTxt;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Called only from bind, after every lookup has succeeded, so each field is non-null by
   * construction; the argument order must match the call at the end of bind, since many parameters
   * share the TextView type and a swap would still compile.
   */
  private FragmentOrderListItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView cardBadge, @NonNull TextView cardTypeValue,
      @NonNull Button continueButton, @NonNull LinearLayout footerLayout, @NonNull View grayView,
      @NonNull Button imagePrinter, @NonNull TextView orderAmountTxt,
      @NonNull TextView orderCurrencyTxt, @NonNull TextView orderNumberTxt,
      @NonNull TextView orderStatusTxt, @NonNull TextView orderTimeTxt,
      @NonNull TextView orderUserNameTxt, @NonNull ImageView statusImg, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cardBadge = cardBadge;
    this.cardTypeValue = cardTypeValue;
    this.continueButton = continueButton;
    this.footerLayout = footerLayout;
    this.grayView = grayView;
    this.imagePrinter = imagePrinter;
    this.orderAmountTxt = orderAmountTxt;
    this.orderCurrencyTxt = orderCurrencyTxt;
    this.orderNumberTxt = orderNumberTxt;
    this.orderStatusTxt = orderStatusTxt;
    this.orderTimeTxt = orderTimeTxt;
    this.orderUserNameTxt = orderUserNameTxt;
    this.statusImg = statusImg;
    this.tabs = tabs;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout root rather
    // than the parent, which is the view bind needs; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_order_list_item_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error report with id still
    // holding the failing resource, so the throw is written once for all sixteen lookups.
    missingId: {
      id = R.id.back_icon;
      // Each found view is cast to the declared local type at the assignment; a view of another
      // class under the same id throws a ClassCastException here rather than reaching the
      // missing-view report.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first missing id is reported: if back_icon is
      // found but card_badge is not, the message names card_badge and the later fourteen lookups
      // never run.
      id = R.id.card_badge;
      ImageView cardBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardBadge == null) {
        break missingId;
      }

      id = R.id.card_type_value;
      TextView cardTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeValue == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.gray_view;
      View grayView = ViewBindings.findChildViewById(rootView, id);
      if (grayView == null) {
        break missingId;
      }

      id = R.id.image_printer;
      Button imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.order_amount_txt;
      TextView orderAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTxt == null) {
        break missingId;
      }

      id = R.id.order_currency_txt;
      TextView orderCurrencyTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderCurrencyTxt == null) {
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

      id = R.id.order_user_name_txt;
      TextView orderUserNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderUserNameTxt == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager_2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the unchecked cast needs the
      // inflated root to be a ConstraintLayout.
      return new FragmentOrderListItemDetailsBinding((ConstraintLayout) rootView, backIcon,
          cardBadge, cardTypeValue, continueButton, footerLayout, grayView, imagePrinter,
          orderAmountTxt, orderCurrencyTxt, orderNumberTxt, orderStatusTxt, orderTimeTxt,
          orderUserNameTxt, statusImg, tabs, viewPager2);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // ends in id/tabs when tabs is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout without a required child fails at bind time
    // instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
