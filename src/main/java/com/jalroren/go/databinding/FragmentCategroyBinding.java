/*
 * Binds the category screen's layout: an add-item image, a search area made of a container, an
 * icon and a text field, and a list. Callers get an instance through inflate, which inflates the
 * layout and calls bind, or through bind on an existing tree. bind looks up all five views under
 * the given root, in field order. It throws a NullPointerException naming the first missing id,
 * and otherwise passes every view to the private constructor.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentCategroyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIconImg;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass. Any other
   * type causes a ClassCastException in bind.
   */
  @NonNull
  public final EditText searchQueryTxt;

  /**
   * Called only from bind, which guarantees that every argument is non-null.
   */
  private FragmentCategroyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddItem,
      @NonNull RelativeLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchIconImg, @NonNull EditText searchQueryTxt) {
    this.rootView = rootView;
    this.ivAddItem = ivAddItem;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.searchIconImg = searchIconImg;
    this.searchQueryTxt = searchQueryTxt;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so that bind is handed the layout root rather than
   * parent. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentCategroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so an exception here can leave the root attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCategroyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_add_item;
      ImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The recyclerView id is also looked up by other bindings. Because the search is limited to
      // rootView, the list from this layout is the one found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_icon_img;
      ImageView searchIconImg = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImg == null) {
        break missingId;
      }

      id = R.id.search_query_txt;
      EditText searchQueryTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryTxt == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded. A root that is not a LinearLayout
      // therefore raises ClassCastException, not the missing-view exception.
      return new FragmentCategroyBinding((LinearLayout) rootView, ivAddItem, llSearch, recyclerView,
          searchIconImg, searchQueryTxt);
    }
    // The id holds the value from the failed lookup, so the message names that view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
