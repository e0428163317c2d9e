/*
 * Binds the common_item_pay_platform layout, whose root is a CardView. bind takes the root itself
 * as itemRoot, then requires logo, name and selected among its descendants. It returns a binding
 * or throws with the name of the first missing id. inflate loads the layout detached and passes
 * its root to bind.
 */
package com.mh.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.common.R;

public final class CommonItemPayPlatformBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as rootView, exposed as a public field while rootView stays private.
   */
  @NonNull
  public final androidx.cardview.widget.CardView itemRoot;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView selected;

  private CommonItemPayPlatformBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView itemRoot, @NonNull AppCompatImageView logo,
      @NonNull TextView name, @NonNull AppCompatImageView selected) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.logo = logo;
    this.name = name;
    this.selected = selected;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPayPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. A parent, when given, supplies
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_pay_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPayPlatformBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root that is not a CardView throws ClassCastException here, before any child
      // lookup.
      androidx.cardview.widget.CardView itemRoot = (androidx.cardview.widget.CardView) rootView;

      // logo is checked first, so with logo and name both absent the message names R.id.logo.
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new CommonItemPayPlatformBinding((androidx.cardview.widget.CardView) rootView, itemRoot,
          logo, name, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
