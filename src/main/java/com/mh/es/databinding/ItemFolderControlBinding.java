/*
 * Binds R.layout.item_folder_control: a LinearLayout root exposed both through getRoot and as
 * itemRoot, plus the icon image view and name text view inside it. inflate passes the new root to
 * bind. bind resolves icon and name by id and reuses the root for itemRoot.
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
 * View binding for R.layout.item_folder_control.
 */
public final class ItemFolderControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView name;

  private ItemFolderControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static ItemFolderControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_folder_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged, so a missing name is still reported
      // correctly. A root that is not a LinearLayout throws ClassCastException at this cast, after
      // icon has been found.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemFolderControlBinding((LinearLayout) rootView, icon, itemRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
