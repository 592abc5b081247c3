/*
 * Wraps the fragment_pinpad layout, giving typed access to its root LinearLayout and to three
 * required child views. Both inflate overloads lead into bind, which resolves each child by id in
 * a fixed order. It either builds the holder or throws naming the first id not found, so a
 * returned instance never has a null view field.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentPinpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView currencyTxt;

  @NonNull
  public final GridLayout pinpadGridlayout;

  /**
   * Private, so every instance comes out of bind after all three lookups have succeeded.
   */
  private FragmentPinpadBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTxt,
      @NonNull TextView currencyTxt, @NonNull GridLayout pinpadGridlayout) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.currencyTxt = currencyTxt;
    this.pinpadGridlayout = pinpadGridlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinpadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view detached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the layout's own root is returned; it is then added by
    // hand. A true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_pinpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinpadBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount_txt;
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.currency_txt;
      TextView currencyTxt = ViewBindings.findChildViewById(rootView, id);
      if (currencyTxt == null) {
        break missingId;
      }

      id = R.id.pinpad_gridlayout;
      GridLayout pinpadGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (pinpadGridlayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new FragmentPinpadBinding((LinearLayout) rootView, amountTxt, currencyTxt,
          pinpadGridlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
