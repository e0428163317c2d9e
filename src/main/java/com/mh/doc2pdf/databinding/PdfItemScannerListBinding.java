/*
 * Gives typed access to the views of the pdf_item_scanner_list layout: a LinearLayout root holding
 * two TextViews, an AppCompatImageView, an ImageView and two LinearLayouts. inflate inflates the
 * layout, adds it to the parent only when asked, and hands the root to bind. bind checks each
 * child in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Only bind calls the private constructor, so a returned binding has every field set.
 */
package com.mh.doc2pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.doc2pdf.R;

public final class PdfItemScannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView name;

  /**
   * The child view whose id is root, found by lookup; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private PdfItemScannerListBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull AppCompatImageView icon, @NonNull ImageView ivMore, @NonNull LinearLayout llMore,
      @NonNull TextView name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemScannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemScannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so root is the layout's own root
    // and not the parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.pdf_item_scanner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemScannerListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    // The lookups run in the order desc, icon, iv_more, ll_more, name, root, and only the first
    // failure is reported; if iv_more and name are both absent, the message names iv_more alone.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      // The lookup's generic return is cast on assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than the missing-view error.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other class throws
      // ClassCastException even after every child was found.
      return new PdfItemScannerListBinding((LinearLayout) rootView, desc, icon, ivMore, llMore,
          name, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
