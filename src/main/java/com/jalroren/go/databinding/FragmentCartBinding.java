/*
 * Keeps references to the cart screen's views, such as the barcode scanner view, the item list and
 * the discount and VAT texts. inflate builds the tree from the cart layout and hands its root to
 * bind. bind can also wrap a tree that was inflated elsewhere from that layout. bind checks all
 * thirteen views in a fixed order and throws a NullPointerException naming the first missing id.
 * If all are found, it fills the final fields through the private constructor.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.jalroren.go.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts the root to that type after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type comes from the ZXing Android Embedded library. This class only holds the reference
   * and starts nothing on it.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cartEmptyImg;

  @NonNull
  public final Button cartItemsButton;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView removeDiscountImg;

  @NonNull
  public final TextView subtotalLabel;

  /**
   * Typed as plain View, so any kind of view carrying the top_divider id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView vatLabelText;

  @NonNull
  public final TextView vatValueTxt;

  /**
   * Only bind calls this constructor, after it has checked every argument for null.
   */
  private FragmentCartBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView cartEmptyImg, @NonNull Button cartItemsButton,
      @NonNull TextView discountLabel, @NonNull LinearLayout discountLayout,
      @NonNull ImageView ivMore, @NonNull RecyclerView recyclerView,
      @NonNull ImageView removeDiscountImg, @NonNull TextView subtotalLabel,
      @NonNull View topDivider, @NonNull TextView vatLabelText, @NonNull TextView vatValueTxt) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.bottomLayout = bottomLayout;
    this.cartEmptyImg = cartEmptyImg;
    this.cartItemsButton = cartItemsButton;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.removeDiscountImg = removeDiscountImg;
    this.subtotalLabel = subtotalLabel;
    this.topDivider = topDivider;
    this.vatLabelText = vatLabelText;
    this.vatValueTxt = vatValueTxt;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container and
   * the new tree is attached nowhere.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the new root rather than parent. If
   * attachToParent is true, parent must be non-null because of the addView call.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so a failed binding can leave the root already
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must come from the cart layout. Views are looked up beneath it, and it is cast to
   * RelativeLayout only after every lookup succeeds.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // If this id belongs to a view that is not a DecoratedBarcodeView, the generic return of
      // findChildViewById fails with ClassCastException at this assignment rather than yielding
      // null.
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cart_empty_img;
      ImageView cartEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (cartEmptyImg == null) {
        break missingId;
      }

      id = R.id.cart_items_button;
      Button cartItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsButton == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Other bindings also look up an id named recyclerView. The search is limited to this
      // rootView, so the same id in other layouts does not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remove_discount_img;
      ImageView removeDiscountImg = ViewBindings.findChildViewById(rootView, id);
      if (removeDiscountImg == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.vatLabelText;
      TextView vatLabelText = ViewBindings.findChildViewById(rootView, id);
      if (vatLabelText == null) {
        break missingId;
      }

      id = R.id.vatValueTxt;
      TextView vatValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (vatValueTxt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentCartBinding((RelativeLayout) rootView, barcodeScannerView, bottomLayout,
          cartEmptyImg, cartItemsButton, discountLabel, discountLayout, ivMore, recyclerView,
          removeDiscountImg, subtotalLabel, topDivider, vatLabelText, vatValueTxt);
    }
    // The id still holds the value from the lookup that failed, so the resource name in the
    // message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
