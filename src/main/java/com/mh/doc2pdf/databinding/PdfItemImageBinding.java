/*
 * Gives typed access to the views of the pdf_item_image layout: a RelativeLayout root holding two
 * ImageView children, icon and select. Both inflate overloads inflate the layout, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each child by id and returns a
 * binding only if all are found, so every field of a returned instance is non-null.
 */
package com.mh.doc2pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.doc2pdf.R;

public final class PdfItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView select;

  private PdfItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout itemRoot, @NonNull ImageView select) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the inflated root as
    // the result instead of the parent; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.pdf_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // so the code after the block reports exactly that id; success returns from inside the block.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemRoot is the root view itself cast, not a child lookup, so a root of any other class
      // throws ClassCastException here.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new PdfItemImageBinding((RelativeLayout) rootView, icon, itemRoot, select);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
