/*
 * Exposes the fragment_quick_add_item_list layout as typed fields under a NestedScrollView root:
 * two RecyclerViews with their title and count TextViews, a progress bar, a divider, and several
 * text, image and layout views. inflate creates the tree and delegates to bind, which checks
 * fifteen ids one after another inside a labelled block. The first null lookup exits the block and
 * becomes a NullPointerException naming that id. The constructor is private and only bind calls
 * it, so all fifteen public fields are non-null on every instance.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentQuickAddItemListBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot and the cast in bind both use that type rather than
   * a plain layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView brandItemsNumberTitle;

  @NonNull
  public final TextView brandItemsNumberValue;

  @NonNull
  public final TextView brandListTitle;

  @NonNull
  public final RecyclerView brandRecyclerView;

  /**
   * Declared as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView lookupTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchForUniversalItemsLayout;

  @NonNull
  public final LinearLayout seeMoreLayout;

  @NonNull
  public final TextView seeMoreTxt;

  @NonNull
  public final TextView universalItemsNumberTitle;

  @NonNull
  public final TextView universalListTitle;

  @NonNull
  public final TextView universalNumberValue;

  @NonNull
  public final RecyclerView universalRecyclerView;

  /**
   * Arguments arrive in the same order bind resolves them. Several share the TextView type, so
   * swapping two of those would still compile but would put views in the wrong fields.
   */
  private FragmentQuickAddItemListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowImg, @NonNull TextView brandItemsNumberTitle,
      @NonNull TextView brandItemsNumberValue, @NonNull TextView brandListTitle,
      @NonNull RecyclerView brandRecyclerView, @NonNull View divider, @NonNull TextView lookupTxt,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout searchForUniversalItemsLayout,
      @NonNull LinearLayout seeMoreLayout, @NonNull TextView seeMoreTxt,
      @NonNull TextView universalItemsNumberTitle, @NonNull TextView universalListTitle,
      @NonNull TextView universalNumberValue, @NonNull RecyclerView universalRecyclerView) {
    // Stores each view once; the fields are final, so a binding never switches to a different view
    // tree.
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.brandItemsNumberTitle = brandItemsNumberTitle;
    this.brandItemsNumberValue = brandItemsNumberValue;
    this.brandListTitle = brandListTitle;
    this.brandRecyclerView = brandRecyclerView;
    this.divider = divider;
    this.lookupTxt = lookupTxt;
    this.progressBar = progressBar;
    this.searchForUniversalItemsLayout = searchForUniversalItemsLayout;
    this.seeMoreLayout = seeMoreLayout;
    this.seeMoreTxt = seeMoreTxt;
    this.universalItemsNumberTitle = universalItemsNumberTitle;
    this.universalListTitle = universalListTitle;
    this.universalNumberValue = universalNumberValue;
    this.universalRecyclerView = universalRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickAddItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickAddItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the NestedScrollView itself.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_add_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickAddItemListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup. For example, if the first eight views resolve but
    // search_for_universal_items_layout does not, id still holds that value at the break and the
    // six later ids are never searched.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.brand_items_number_title;
      TextView brandItemsNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandItemsNumberTitle == null) {
        break missingId;
      }

      id = R.id.brand_items_number_value;
      TextView brandItemsNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (brandItemsNumberValue == null) {
        break missingId;
      }

      id = R.id.brand_list_title;
      TextView brandListTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandListTitle == null) {
        break missingId;
      }

      id = R.id.brand_recycler_view;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      // For the typed lookups, a view of another class under the id fails with ClassCastException
      // at assignment. This one accepts any View, so only absence fails it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lookup_txt;
      TextView lookupTxt = ViewBindings.findChildViewById(rootView, id);
      if (lookupTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_for_universal_items_layout;
      LinearLayout searchForUniversalItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchForUniversalItemsLayout == null) {
        break missingId;
      }

      id = R.id.see_more_layout;
      LinearLayout seeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLayout == null) {
        break missingId;
      }

      id = R.id.see_more_txt;
      TextView seeMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTxt == null) {
        break missingId;
      }

      id = R.id.universal_items_number_title;
      TextView universalItemsNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (universalItemsNumberTitle == null) {
        break missingId;
      }

      id = R.id.universal_list_title;
      TextView universalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (universalListTitle == null) {
        break missingId;
      }

      id = R.id.universal_number_value;
      TextView universalNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (universalNumberValue == null) {
        break missingId;
      }

      // This is the last lookup; universal_recycler_view is searched only once every earlier id
      // has been found.
      id = R.id.universal_recycler_view;
      RecyclerView universalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (universalRecyclerView == null) {
        break missingId;
      }

      // Passes the root cast to NestedScrollView along with all fifteen views; reaching this line
      // means none of the lookups came back null.
      return new FragmentQuickAddItemListBinding((NestedScrollView) rootView, arrowImg,
          brandItemsNumberTitle, brandItemsNumberValue, brandListTitle, brandRecyclerView, divider,
          lookupTxt, progressBar, searchForUniversalItemsLayout, seeMoreLayout, seeMoreTxt,
          universalItemsNumberTitle, universalListTitle, universalNumberValue,
          universalRecyclerView);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
