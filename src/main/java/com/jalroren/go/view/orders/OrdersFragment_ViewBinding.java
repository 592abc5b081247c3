/*
 * Binds the view fields of OrdersFragment to views found by id in the inflated layout, and clears
 * them again in unbind.
 */
package com.jalroren.go.view.orders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroren.go.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name is used in that error message.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'viewPager2'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabTitleLayout, "field 'tabLayout'", TabLayout.class);
    target.searchLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLinearLayout'", LinearLayout.class);
    target.emptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyRelativeLayout'", RelativeLayout.class);
    target.newOrderButton = Utils.findRequiredViewAsType(source, R.id.new_order_button, "field 'newOrderButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.viewPager2 = null;
    target.tabLayout = null;
    target.searchLinearLayout = null;
    target.emptyRelativeLayout = null;
    target.newOrderButton = null;
  }
}
