/*
 * Binds the FrameLayout root of fragment_main to its two ViewStub children, loading_stub and
 * main_stub, and throws a NullPointerException naming the first one that is missing.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the stub itself. After ViewStub.inflate the stub is replaced in the hierarchy, so
   * the inflated content must be reached through the view that inflate returns, not through this
   * field.
   */
  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final ViewStub mainStub;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull ViewStub loadingStub,
      @NonNull ViewStub mainStub) {
    this.rootView = rootView;
    this.loadingStub = loadingStub;
    this.mainStub = mainStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's FrameLayout; attaching, if asked for,
    // follows on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // loading_stub is checked first, so if both stubs are absent the message names loading_stub.
    missingId: {
      id = R.id.loading_stub;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.main_stub;
      ViewStub mainStub = ViewBindings.findChildViewById(rootView, id);
      if (mainStub == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentMainBinding((FrameLayout) rootView, loadingStub, mainStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
