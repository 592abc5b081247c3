/*
 * Connects EnterPinFragment's four view fields to views found by id under the given root, and
 * disconnects them again. The constructor fills the fields, and unbind() nulls them and can
 * succeed only once per binding.
 */
package com.jalroren.go.view.pinpad;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class EnterPinFragment_ViewBinding implements Unbinder {
  private EnterPinFragment target;

  public EnterPinFragment_ViewBinding(EnterPinFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // type, so a layout change that breaks a binding fails here.
    target.pinNumberTextView = Utils.findRequiredViewAsType(source, R.id.pin_number_txt, "field 'pinNumberTextView'", TextView.class);
    target.pinpadGridLayout = Utils.findRequiredViewAsType(source, R.id.pinpad_gridlayout, "field 'pinpadGridLayout'", GridLayout.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTextView'", TextView.class);
    target.declineTextView = Utils.findRequiredViewAsType(source, R.id.decline, "field 'declineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterPinFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinNumberTextView = null;
    target.pinpadGridLayout = null;
    target.amountTextView = null;
    target.declineTextView = null;
  }
}
