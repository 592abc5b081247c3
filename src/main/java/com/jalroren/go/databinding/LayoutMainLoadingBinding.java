/*
 * Binds the layout_main_loading layout, a LinearLayout root with one ProgressBar, to typed fields.
 * Both inflate overloads reach bind, which requires the progress bar and throws, naming its ID, if
 * it is absent.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class LayoutMainLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root by R.id.main_progress; never null once bind returns.
   */
  @NonNull
  public final ProgressBar mainProgress;

  private LayoutMainLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mainProgress) {
    this.rootView = rootView;
    this.mainProgress = mainProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new LayoutMainLoadingBinding((LinearLayout) rootView, mainProgress);
    }
    // There is only one lookup, so the message can only name R.id.main_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
