/*
 * Gives typed access to the four views of the dialog_stc layout, whose root is a LinearLayout.
 * inflate builds the view tree and hands it to bind. bind looks up each required child in field
 * order and creates the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class DialogStcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final Button selectAsPaidBt;

  @NonNull
  public final TextView serverResponseTx;

  @NonNull
  public final TextView totalValue;

  private DialogStcBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImg,
      @NonNull Button selectAsPaidBt, @NonNull TextView serverResponseTx,
      @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.selectAsPaidBt = selectAsPaidBt;
    this.serverResponseTx = serverResponseTx;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params while attaching is left to the
    // next lines, so parent must be non-null when attachToParent is true or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_stc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below with id
    // still holding the failed lookup; the label and the later local variable share a name but
    // live in separate namespaces.
    missingId: {
      id = R.id.qrCode_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.select_as_paid_bt;
      Button selectAsPaidBt = ViewBindings.findChildViewById(rootView, id);
      if (selectAsPaidBt == null) {
        break missingId;
      }

      id = R.id.server_response_tx;
      TextView serverResponseTx = ViewBindings.findChildViewById(rootView, id);
      if (serverResponseTx == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example a view inflated from another layout.
      return new DialogStcBinding((LinearLayout) rootView, qrCodeImg, selectAsPaidBt,
          serverResponseTx, totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so a missing total_value gives a message
    // ending in ":id/total_value".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
