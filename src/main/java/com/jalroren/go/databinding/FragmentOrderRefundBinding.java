/*
 * Wraps the fragment_order_refund layout. inflate builds the view tree, and bind finds the seven
 * required children under the ConstraintLayout root in a fixed order; the resulting holder exposes
 * them as final fields. A missing child stops bind at the first gap and raises an exception naming
 * that id, while a found child of the wrong class fails its cast instead.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;
import com.jalroren.go.view.custom.RightActionBarCustomView;

public final class FragmentOrderRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View grayView1;

  @NonNull
  public final View grayView2;

  @NonNull
  public final TextView orderNumberTxt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as RightActionBarCustomView, so the view under refund_bt must be that class or a
   * subclass.
   */
  @NonNull
  public final RightActionBarCustomView refundBt;

  @NonNull
  public final CheckBox selectAllCheckbox;

  private FragmentOrderRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull View grayView1, @NonNull View grayView2,
      @NonNull TextView orderNumberTxt, @NonNull RecyclerView recyclerView,
      @NonNull RightActionBarCustomView refundBt, @NonNull CheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.grayView1 = grayView1;
    this.grayView2 = grayView2;
    this.orderNumberTxt = orderNumberTxt;
    this.recyclerView = recyclerView;
    this.refundBt = refundBt;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; passing parent still
    // lets its layout params apply to that root.
    View root = inflater.inflate(R.layout.fragment_order_refund, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block with id left at the failing resource;
    // reaching the return means all seven were found.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.gray_view_1;
      View grayView1 = ViewBindings.findChildViewById(rootView, id);
      if (grayView1 == null) {
        break missingId;
      }

      id = R.id.gray_view_2;
      View grayView2 = ViewBindings.findChildViewById(rootView, id);
      if (grayView2 == null) {
        break missingId;
      }

      id = R.id.order_number_txt;
      TextView orderNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refund_bt;
      // The generic lookup infers RightActionBarCustomView from the assignment target, so a
      // different view class under refund_bt throws a ClassCastException here.
      RightActionBarCustomView refundBt = ViewBindings.findChildViewById(rootView, id);
      if (refundBt == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      return new FragmentOrderRefundBinding((ConstraintLayout) rootView, backIcon, grayView1,
          grayView2, orderNumberTxt, recyclerView, refundBt, selectAllCheckbox);
    }
    // For example, if only select_all_checkbox is absent, the six earlier lookups succeed and the
    // resolved name ends in id/select_all_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
