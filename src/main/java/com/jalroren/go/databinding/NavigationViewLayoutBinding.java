/*
 * Gives typed access to the navigation_view_layout views: a RelativeLayout root holding three
 * TextViews for the version and header text and ten LinearLayouts. bind looks up all thirteen
 * children in a fixed order and builds the binding only if each one exists; otherwise it throws,
 * naming the first missing id. Both inflate overloads end in bind, and every field is final once
 * the constructor sets it.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * @Description NavigationViewLayoutBinding
 * NavigationViewLayoutBinding class is used to access the views in the resources
 */
public final class NavigationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final LinearLayout checkout;

  @NonNull
  public final LinearLayout customers;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout lv;

  @NonNull
  public final LinearLayout orders;

  @NonNull
  public final LinearLayout pinpad;

  @NonNull
  public final LinearLayout rlReports;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeadername;

  private NavigationViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionText, @NonNull LinearLayout checkout,
      @NonNull LinearLayout customers, @NonNull LinearLayout items, @NonNull LinearLayout logout,
      @NonNull LinearLayout lv, @NonNull LinearLayout orders, @NonNull LinearLayout pinpad,
      @NonNull LinearLayout rlReports, @NonNull LinearLayout settings, @NonNull LinearLayout support,
      @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvHeadername) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.checkout = checkout;
    this.customers = customers;
    this.items = items;
    this.logout = logout;
    this.lv = lv;
    this.orders = orders;
    this.pinpad = pinpad;
    this.rlReports = rlReports;
    this.settings = settings;
    this.support = support;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeadername = tvHeadername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root that bind expects. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one is
      // reported. For example, if both orders and support are absent, the message names orders.
      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.checkout;
      // findChildViewById is generic, so each assignment casts its result. A view with the right
      // id but an incompatible class throws ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.customers;
      LinearLayout customers = ViewBindings.findChildViewById(rootView, id);
      if (customers == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.orders;
      LinearLayout orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.pinpad;
      LinearLayout pinpad = ViewBindings.findChildViewById(rootView, id);
      if (pinpad == null) {
        break missingId;
      }

      id = R.id.rl_reports;
      LinearLayout rlReports = ViewBindings.findChildViewById(rootView, id);
      if (rlReports == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.tv_header_subtitle;
      TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_headername;
      TextView tvHeadername = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadername == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException unless rootView is a RelativeLayout.
      return new NavigationViewLayoutBinding((RelativeLayout) rootView, appVersionText, checkout,
          customers, items, logout, lv, orders, pinpad, rlReports, settings, support,
          tvHeaderSubtitle, tvHeadername);
    }
    // id keeps the last value assigned before the break. For example, if lv is missing, the
    // lookups up to logout succeed, id holds R.id.lv, and its package:type/entry name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
