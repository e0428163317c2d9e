/*
 * Gives typed access to the launcher layout's LinearLayout root, app name text, icon and version
 * text. Both inflate overloads funnel into bind, which can also be called on a root inflated
 * elsewhere. bind looks for app_name, icon and version in that order and throws at the first one
 * absent, so a returned binding holds all three.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.es.R;

/**
 * View binding for R.layout.activity_launcher.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView version;

  private ActivityLauncherBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView icon, @NonNull TextView version) {
    this.rootView = rootView;
    this.appName = appName;
    this.icon = icon;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so it needs a non-null parent; parent
    // alone only supplies layout params.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the missing view; for example, with icon absent,
    // app_name is found, id becomes R.id.icon, and the message names icon.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((LinearLayout) rootView, appName, icon, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
