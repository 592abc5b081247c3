/*
 * Binds MainActivity's view fields to views looked up by resource id, and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root and delegates to the
 * two-argument one. That constructor assigns each field through Utils.findRequiredViewAsType,
 * which fails if a view is absent or has the wrong type. unbind nulls the same fields and drops
 * the target, so each binding can be unbound only once.
 */
package com.jalroren.go.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;
import com.jalroren.go.view.custom.RightActionBarCustomView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; null afterwards marks the binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's view tree,
    // the toolbar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has the wrong class,
    // and the quoted field description is used in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the other lookups, this id is taken from the butterknife.R class rather than the
    // app's R class.
    target.screenTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'screenTitle'", TextView.class);
    target.rightActionBarCustomView = Utils.findRequiredViewAsType(source, R.id.custom_right_layout, "field 'rightActionBarCustomView'", RightActionBarCustomView.class);
    target.settingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settingsLinearLayout'", LinearLayout.class);
    target.checkOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.checkout, "field 'checkOutLinearLayout'", LinearLayout.class);
    target.logoutLinearLayout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logoutLinearLayout'", LinearLayout.class);
    target.pinpadLinearLayout = Utils.findRequiredViewAsType(source, R.id.pinpad, "field 'pinpadLinearLayout'", LinearLayout.class);
    target.itemsLinearLayout = Utils.findRequiredViewAsType(source, R.id.items, "field 'itemsLinearLayout'", LinearLayout.class);
    target.ordersLinearLayout = Utils.findRequiredViewAsType(source, R.id.orders, "field 'ordersLinearLayout'", LinearLayout.class);
    target.merchantNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_headername, "field 'merchantNameTextView'", TextView.class);
    target.loggedUserNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_header_subtitle, "field 'loggedUserNameTextView'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.supportLinearLayout = Utils.findRequiredViewAsType(source, R.id.support, "field 'supportLinearLayout'", LinearLayout.class);
    target.reportsLinearLayout = Utils.findRequiredViewAsType(source, R.id.rl_reports, "field 'reportsLinearLayout'", LinearLayout.class);
    target.addCustomerImageView = Utils.findRequiredViewAsType(source, R.id.add_customer_imageview, "field 'addCustomerImageView'", ImageView.class);
    target.customersLinearLayout = Utils.findRequiredViewAsType(source, R.id.customers, "field 'customersLinearLayout'", LinearLayout.class);
    target.plusImageView = Utils.findRequiredViewAsType(source, R.id.ic_plus, "field 'plusImageView'", ImageView.class);
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.app_version_text, "field 'appVersionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call hits the check above.
    this.target = null;

    // After these assignments MainActivity no longer references its views, and any of its code
    // that reads these fields sees null.
    target.toolbar = null;
    target.screenTitle = null;
    target.rightActionBarCustomView = null;
    target.settingsLinearLayout = null;
    target.checkOutLinearLayout = null;
    target.logoutLinearLayout = null;
    target.pinpadLinearLayout = null;
    target.itemsLinearLayout = null;
    target.ordersLinearLayout = null;
    target.merchantNameTextView = null;
    target.loggedUserNameTextView = null;
    target.spinner = null;
    target.supportLinearLayout = null;
    target.reportsLinearLayout = null;
    target.addCustomerImageView = null;
    target.customersLinearLayout = null;
    target.plusImageView = null;
    target.appVersionTextView = null;
  }
}
