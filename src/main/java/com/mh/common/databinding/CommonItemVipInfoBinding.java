/*
 * Binds the common_item_vip_info layout, a LinearLayout root holding an icon and a name. bind
 * requires both among the root's descendants, exposes the root a second time as itemRoot, and
 * throws naming the first missing id. inflate loads the layout detached and passes the root to
 * bind.
 */
package com.mh.common.databinding;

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

import com.mh.common.R;

public final class CommonItemVipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView name;

  private CommonItemVipInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_item_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemVipInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemRoot is the root cast, not a lookup, because findChildViewById never matches rootView
      // itself. The cast sits after the icon check, so a missing icon is reported before a wrong
      // root type.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The same cast is applied again for rootView, so rootView and itemRoot are the same object.
      return new CommonItemVipInfoBinding((LinearLayout) rootView, icon, itemRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
