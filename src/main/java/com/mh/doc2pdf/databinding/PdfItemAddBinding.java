/*
 * Binds the pdf_item_add layout, exposing an ImageView, an inner LinearLayout and the root itself
 * as fields. inflate builds the tree and bind resolves two children by id, then stores them with
 * the root through the private constructor. A missing id raises a NullPointerException that names
 * it.
 */
package com.mh.doc2pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.doc2pdf.R;

public final class PdfItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout llAddIcon;

  private PdfItemAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull LinearLayout itemRoot, @NonNull LinearLayout llAddIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.itemRoot = itemRoot;
    this.llAddIcon = llAddIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved first, so when both ids are absent the error names addIcon.
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, so itemRoot and getRoot return the
      // same object; the cast needs a LinearLayout root.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.ll_add_icon;
      LinearLayout llAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAddIcon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as itemRoot.
      return new PdfItemAddBinding((LinearLayout) rootView, addIcon, itemRoot, llAddIcon);
    }
    // Here id is either R.id.addIcon or R.id.ll_add_icon, depending on which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
