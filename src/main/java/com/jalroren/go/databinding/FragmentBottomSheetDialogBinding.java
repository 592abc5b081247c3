/*
 * Binds the fragment_bottom_sheet_dialog layout, a LinearLayout root with two TextViews,
 * fractionTxt and unitTxt. inflate creates the view tree and hands it to bind, which requires both
 * TextViews and stores them with the root through the private constructor.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fractionTxt;

  @NonNull
  public final TextView unitTxt;

  private FragmentBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fractionTxt, @NonNull TextView unitTxt) {
    this.rootView = rootView;
    this.fractionTxt = fractionTxt;
    this.unitTxt = unitTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so a null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // fraction_txt is checked before unit_txt, so if both are missing the message names
    // fraction_txt.
    missingId: {
      id = R.id.fraction_txt;
      TextView fractionTxt = ViewBindings.findChildViewById(rootView, id);
      if (fractionTxt == null) {
        break missingId;
      }

      id = R.id.unit_txt;
      TextView unitTxt = ViewBindings.findChildViewById(rootView, id);
      if (unitTxt == null) {
        break missingId;
      }

      return new FragmentBottomSheetDialogBinding((LinearLayout) rootView, fractionTxt, unitTxt);
    }
    // Reached only by a break, with id holding the lookup that returned null; the name is resolved
    // through rootView's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
