/*
 * Gives typed access to the fragment_reports layout: a RelativeLayout root with six ImageView
 * children and three RelativeLayout children. Instances come from bind, called directly or through
 * inflate. bind resolves all nine ids in order and throws a NullPointerException carrying the
 * resource name of the first id that is absent.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arr1;

  @NonNull
  public final ImageView arr2;

  @NonNull
  public final ImageView arr3;

  @NonNull
  public final ImageView reconciliationIcon;

  @NonNull
  public final RelativeLayout rlReconciliation;

  @NonNull
  public final RelativeLayout rlXReport;

  @NonNull
  public final RelativeLayout rlZReport;

  @NonNull
  public final ImageView xReportIcon;

  @NonNull
  public final ImageView zReportIcon;

  /**
   * Private, so only bind can create a binding, and only after its nine null checks.
   */
  private FragmentReportsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arr1,
      @NonNull ImageView arr2, @NonNull ImageView arr3, @NonNull ImageView reconciliationIcon,
      @NonNull RelativeLayout rlReconciliation, @NonNull RelativeLayout rlXReport,
      @NonNull RelativeLayout rlZReport, @NonNull ImageView xReportIcon,
      @NonNull ImageView zReportIcon) {
    this.rootView = rootView;
    this.arr1 = arr1;
    this.arr2 = arr2;
    this.arr3 = arr3;
    this.reconciliationIcon = reconciliationIcon;
    this.rlReconciliation = rlReconciliation;
    this.rlXReport = rlXReport;
    this.rlZReport = rlZReport;
    this.xReportIcon = xReportIcon;
    this.zReportIcon = zReportIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the layout. attachToParent controls the manual addView below,
    // and true with a null parent throws from that call.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups follow field order: arr1 through arr3, then reconciliation_icon, the three
    // RelativeLayouts and the two remaining icons. For example, if arr2 is absent, id equals
    // R.id.arr2 at the break and arr3 onward are skipped.
    missingId: {
      id = R.id.arr1;
      ImageView arr1 = ViewBindings.findChildViewById(rootView, id);
      if (arr1 == null) {
        break missingId;
      }

      id = R.id.arr2;
      ImageView arr2 = ViewBindings.findChildViewById(rootView, id);
      if (arr2 == null) {
        break missingId;
      }

      id = R.id.arr3;
      ImageView arr3 = ViewBindings.findChildViewById(rootView, id);
      if (arr3 == null) {
        break missingId;
      }

      id = R.id.reconciliation_icon;
      ImageView reconciliationIcon = ViewBindings.findChildViewById(rootView, id);
      if (reconciliationIcon == null) {
        break missingId;
      }

      id = R.id.rl_reconciliation;
      // A view with this id that is not a RelativeLayout fails at this assignment with
      // ClassCastException rather than through the missing-id path.
      RelativeLayout rlReconciliation = ViewBindings.findChildViewById(rootView, id);
      if (rlReconciliation == null) {
        break missingId;
      }

      id = R.id.rl_x_report;
      RelativeLayout rlXReport = ViewBindings.findChildViewById(rootView, id);
      if (rlXReport == null) {
        break missingId;
      }

      id = R.id.rl_z_report;
      RelativeLayout rlZReport = ViewBindings.findChildViewById(rootView, id);
      if (rlZReport == null) {
        break missingId;
      }

      id = R.id.x_report_icon;
      ImageView xReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (xReportIcon == null) {
        break missingId;
      }

      id = R.id.z_report_icon;
      ImageView zReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (zReportIcon == null) {
        break missingId;
      }

      // The root cast also assumes RelativeLayout; together with the checks above, this means a
      // returned binding has every field set.
      return new FragmentReportsBinding((RelativeLayout) rootView, arr1, arr2, arr3,
          reconciliationIcon, rlReconciliation, rlXReport, rlZReport, xReportIcon, zReportIcon);
    }
    // The message takes the "package:id/name" form from getResourceName, for example ending in
    // id/arr2 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
