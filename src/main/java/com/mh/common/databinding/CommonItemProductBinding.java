/*
 * Binds the common_item_product layout, whose root is a CardView. bind treats the root itself as
 * itemRoot, then requires six descendants in order: ll_content, name, price, productDesc,
 * realPrice and selected. It returns a binding holding them or throws naming the first id it could
 * not find. inflate loads the layout detached and hands the root to bind.
 */
package com.mh.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.common.R;

public final class CommonItemProductBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Refers to the same CardView as rootView; only this reference is public.
   */
  @NonNull
  public final androidx.cardview.widget.CardView itemRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final AppCompatImageView selected;

  private CommonItemProductBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView itemRoot, @NonNull LinearLayout llContent,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView productDesc,
      @NonNull TextView realPrice, @NonNull AppCompatImageView selected) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.llContent = llContent;
    this.name = name;
    this.price = price;
    this.productDesc = productDesc;
    this.realPrice = realPrice;
    this.selected = selected;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. Attaching is done by hand afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemProductBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Cast instead of looked up, since findChildViewById searches only the root's descendants. A
      // root of another type throws ClassCastException before any child is checked.
      androidx.cardview.widget.CardView itemRoot = (androidx.cardview.widget.CardView) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // For example, with ll_content and name present but price missing, id is R.id.price when the
      // block is left, and productDesc, realPrice and selected are not searched.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productDesc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.realPrice;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new CommonItemProductBinding((androidx.cardview.widget.CardView) rootView, itemRoot, llContent,
          name, price, productDesc, realPrice, selected);
    }
    // getResourceName maps the numeric id back to its name so the exception text points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
