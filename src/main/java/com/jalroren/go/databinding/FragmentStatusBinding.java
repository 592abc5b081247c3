/*
 * Holds typed references to the RelativeLayout root of the fragment_status layout and to eighteen
 * children: ImageViews, TextViews and RelativeLayouts. Both inflate overloads inflate the layout
 * and funnel the root into bind, which can also take a view inflated elsewhere. bind resolves
 * every child by id, stops at the first one that is absent, and otherwise passes them all to the
 * private constructor. All fields are final, so each binding stays tied to the hierarchy it was
 * built from.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view given to bind, narrowed to RelativeLayout by the cast
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appVersionIcon;

  /**
   * The TextView fields sit beside the ImageView fields, and each is found under its own id. bind
   * guarantees all are non-null before the constructor runs.
   */
  @NonNull
  public final TextView appVersionValue;

  @NonNull
  public final ImageView clearAppDataIcon;

  @NonNull
  public final RelativeLayout clearAppDataLayout;

  @NonNull
  public final ImageView deviceBrandIcon;

  @NonNull
  public final TextView deviceBrandValue;

  @NonNull
  public final ImageView deviceNameIcon;

  @NonNull
  public final TextView deviceNameValue;

  @NonNull
  public final ImageView internetStatusIcon;

  @NonNull
  public final TextView internetStatusValue;

  @NonNull
  public final ImageView serverConnectionStatusIcon;

  @NonNull
  public final TextView serverConnectionValue;

  @NonNull
  public final ImageView terminalStatusIcon;

  @NonNull
  public final TextView terminalStatusValue;

  @NonNull
  public final ImageView uninstallAppIcon;

  @NonNull
  public final RelativeLayout uninstallLayout;

  @NonNull
  public final ImageView updateAppIcon;

  @NonNull
  public final RelativeLayout updateAppLayout;

  /**
   * Private, so bind is the only way to create an instance. It assigns the arguments without
   * checking them, because bind has already ruled out nulls.
   */
  private FragmentStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appVersionIcon,
      @NonNull TextView appVersionValue, @NonNull ImageView clearAppDataIcon,
      @NonNull RelativeLayout clearAppDataLayout, @NonNull ImageView deviceBrandIcon,
      @NonNull TextView deviceBrandValue, @NonNull ImageView deviceNameIcon,
      @NonNull TextView deviceNameValue, @NonNull ImageView internetStatusIcon,
      @NonNull TextView internetStatusValue, @NonNull ImageView serverConnectionStatusIcon,
      @NonNull TextView serverConnectionValue, @NonNull ImageView terminalStatusIcon,
      @NonNull TextView terminalStatusValue, @NonNull ImageView uninstallAppIcon,
      @NonNull RelativeLayout uninstallLayout, @NonNull ImageView updateAppIcon,
      @NonNull RelativeLayout updateAppLayout) {
    this.rootView = rootView;
    this.appVersionIcon = appVersionIcon;
    this.appVersionValue = appVersionValue;
    this.clearAppDataIcon = clearAppDataIcon;
    this.clearAppDataLayout = clearAppDataLayout;
    this.deviceBrandIcon = deviceBrandIcon;
    this.deviceBrandValue = deviceBrandValue;
    this.deviceNameIcon = deviceNameIcon;
    this.deviceNameValue = deviceNameValue;
    this.internetStatusIcon = internetStatusIcon;
    this.internetStatusValue = internetStatusValue;
    this.serverConnectionStatusIcon = serverConnectionStatusIcon;
    this.serverConnectionValue = serverConnectionValue;
    this.terminalStatusIcon = terminalStatusIcon;
    this.terminalStatusValue = terminalStatusValue;
    this.uninstallAppIcon = uninstallAppIcon;
    this.uninstallLayout = uninstallLayout;
    this.updateAppIcon = updateAppIcon;
    this.updateAppLayout = updateAppLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no container layout params and stays
   * unattached until the caller adds getRoot().
   */
  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added with addView below instead. parent,
    // when given, still supplies layout params for the root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved only after attaching, so a missing view is reported with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Performs eighteen lookups in constructor-parameter order inside the labeled block. The first
   * null result breaks to the throw after the block, so the return inside the block runs only when
   * every lookup succeeds.
   */
  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent id looked up. Example: if app_version_icon and
    // app_version_value are found but clear_app_data_icon is missing, id equals
    // R.id.clear_app_data_icon when the break runs, later ids such as device_brand_icon are never
    // searched, and the exception names clear_app_data_icon.
    missingId: {
      id = R.id.app_version_icon;
      ImageView appVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (appVersionIcon == null) {
        break missingId;
      }

      id = R.id.app_version_value;
      // The target type is inferred from the variable. A view of a different class under this id
      // therefore causes a ClassCastException here rather than a null.
      TextView appVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (appVersionValue == null) {
        break missingId;
      }

      id = R.id.clear_app_data_icon;
      ImageView clearAppDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearAppDataIcon == null) {
        break missingId;
      }

      id = R.id.clear_app_data_layout;
      RelativeLayout clearAppDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAppDataLayout == null) {
        break missingId;
      }

      id = R.id.device_brand_icon;
      ImageView deviceBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrandIcon == null) {
        break missingId;
      }

      id = R.id.device_brand_value;
      TextView deviceBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrandValue == null) {
        break missingId;
      }

      id = R.id.device_name_icon;
      ImageView deviceNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameIcon == null) {
        break missingId;
      }

      id = R.id.device_name_value;
      TextView deviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameValue == null) {
        break missingId;
      }

      id = R.id.internet_status_icon;
      ImageView internetStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (internetStatusIcon == null) {
        break missingId;
      }

      id = R.id.internet_status_value;
      TextView internetStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (internetStatusValue == null) {
        break missingId;
      }

      id = R.id.server_connection_status_icon;
      ImageView serverConnectionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverConnectionStatusIcon == null) {
        break missingId;
      }

      id = R.id.server_connection_value;
      TextView serverConnectionValue = ViewBindings.findChildViewById(rootView, id);
      if (serverConnectionValue == null) {
        break missingId;
      }

      id = R.id.terminal_status_icon;
      ImageView terminalStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminalStatusIcon == null) {
        break missingId;
      }

      id = R.id.terminal_status_value;
      TextView terminalStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (terminalStatusValue == null) {
        break missingId;
      }

      id = R.id.uninstall_app_icon;
      ImageView uninstallAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (uninstallAppIcon == null) {
        break missingId;
      }

      id = R.id.uninstall_layout;
      RelativeLayout uninstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (uninstallLayout == null) {
        break missingId;
      }

      id = R.id.update_app_icon;
      ImageView updateAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateAppIcon == null) {
        break missingId;
      }

      id = R.id.update_app_layout;
      RelativeLayout updateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateAppLayout == null) {
        break missingId;
      }

      // Even after every child is found, the cast throws ClassCastException if the root passed in
      // is not a RelativeLayout.
      return new FragmentStatusBinding((RelativeLayout) rootView, appVersionIcon, appVersionValue,
          clearAppDataIcon, clearAppDataLayout, deviceBrandIcon, deviceBrandValue, deviceNameIcon,
          deviceNameValue, internetStatusIcon, internetStatusValue, serverConnectionStatusIcon,
          serverConnectionValue, terminalStatusIcon, terminalStatusValue, uninstallAppIcon,
          uninstallLayout, updateAppIcon, updateAppLayout);
    }
    // Runs only after a break. getResourceName converts the numeric id into its full resource name
    // for the message, and it throws Resources.NotFoundException if rootView's resources do not
    // contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
