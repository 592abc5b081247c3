/*
 * Binds the layout_checkout_content layout: a RelativeLayout root holding a search input, barcode
 * and dial-pad icons, a tab bar with a ViewPager2, a progress bar, a not-found panel and a bottom
 * bar with a cart button. Callers get typed fields for all fifteen children plus the root from
 * bind, which both inflate overloads reach after inflating without attaching. bind checks each
 * child in a fixed order and throws on the first absent one. A layout edit that drops or renames
 * any of these IDs therefore fails at bind time rather than on first use.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.jalroren.go.R;

public final class LayoutCheckoutContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cartItemsButton;

  /**
   * Unlike the container field in ItemViewpagerBinding, this is a child found by R.id.container,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialPadIc;

  /**
   * Held as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView gridListIcon;

  @NonNull
  public final ImageView ivBarcodeScanner;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as RelativeLayout while llBottom is a LinearLayout; the layout must keep these classes
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final TextView lookupTxt;

  @NonNull
  public final LinearLayout notFoundSearchLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchNotFoundText;

  @NonNull
  public final TextInputEditText searchQueryTxt;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, which passes only non-null arguments.
   */
  private LayoutCheckoutContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cartItemsButton, @NonNull RelativeLayout container,
      @NonNull ImageView dialPadIc, @NonNull View divider, @NonNull ImageView gridListIcon,
      @NonNull ImageView ivBarcodeScanner, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llSearch, @NonNull TextView lookupTxt,
      @NonNull LinearLayout notFoundSearchLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView searchNotFoundText, @NonNull TextInputEditText searchQueryTxt,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cartItemsButton = cartItemsButton;
    this.container = container;
    this.dialPadIc = dialPadIc;
    this.divider = divider;
    this.gridListIcon = gridListIcon;
    this.ivBarcodeScanner = ivBarcodeScanner;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.lookupTxt = lookupTxt;
    this.notFoundSearchLayout = notFoundSearchLayout;
    this.progressBar = progressBar;
    this.searchNotFoundText = searchNotFoundText;
    this.searchQueryTxt = searchQueryTxt;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false leaves attaching to the addView below; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_checkout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutContentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cart_items_button;
      // findChildViewById is generic, so each assignment casts to the declared type; a view whose
      // class changes in the layout throws ClassCastException here instead of yielding null.
      Button cartItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsButton == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dial_pad_ic;
      ImageView dialPadIc = ViewBindings.findChildViewById(rootView, id);
      if (dialPadIc == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider only needs to exist; any View subclass passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grid_list_icon;
      ImageView gridListIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridListIcon == null) {
        break missingId;
      }

      id = R.id.iv_barcode_scanner;
      ImageView ivBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lookup_txt;
      TextView lookupTxt = ViewBindings.findChildViewById(rootView, id);
      if (lookupTxt == null) {
        break missingId;
      }

      id = R.id.not_found_search_layout;
      LinearLayout notFoundSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundSearchLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_not_found_text;
      TextView searchNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundText == null) {
        break missingId;
      }

      id = R.id.search_query_txt;
      TextInputEditText searchQueryTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryTxt == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type (ImageView, TextView, LinearLayout, RelativeLayout), so a swap would compile but bind
      // the wrong views.
      return new LayoutCheckoutContentBinding((RelativeLayout) rootView, cartItemsButton, container,
          dialPadIc, divider, gridListIcon, ivBarcodeScanner, llBottom, llSearch, lookupTxt,
          notFoundSearchLayout, progressBar, searchNotFoundText, searchQueryTxt, tabLayout,
          viewPager);
    }
    // With fifteen sequential checks, only the first missing ID is reported; a layout missing both
    // divider and viewPager reports divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
