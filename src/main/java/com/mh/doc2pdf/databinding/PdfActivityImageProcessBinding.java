/*
 * Ties the widgets of the pdf_activity_image_process layout to typed fields so callers can reach
 * them without their own findViewById calls. Either inflate overload builds a view tree and hands
 * it to bind. bind looks up fifteen child views by id in a fixed order and passes them, with the
 * root, to the private constructor. Every field is final and set once. A layout that lacks any of
 * the ids, or whose root is not a LinearLayout, makes bind fail rather than return a partly filled
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.doc2pdf.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class PdfActivityImageProcessBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView civImage;

  @NonNull
  public final CardView cvOcr;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llEditFull;

  @NonNull
  public final LinearLayout llEditNext;

  @NonNull
  public final LinearLayout llHeibai;

  @NonNull
  public final LinearLayout llOcr;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final LinearLayout llYuantu;

  @NonNull
  public final LinearLayout llZengqiang;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvHeibai;

  @NonNull
  public final TextView tvYuantu;

  @NonNull
  public final TextView tvZengqiang;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private PdfActivityImageProcessBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView civImage, @NonNull CardView cvOcr, @NonNull ImageView ivImage,
      @NonNull LinearLayout llCrop, @NonNull LinearLayout llEditFull,
      @NonNull LinearLayout llEditNext, @NonNull LinearLayout llHeibai,
      @NonNull LinearLayout llOcr, @NonNull LinearLayout llProcess, @NonNull LinearLayout llYuantu,
      @NonNull LinearLayout llZengqiang, @NonNull TextView tvFull, @NonNull TextView tvHeibai,
      @NonNull TextView tvYuantu, @NonNull TextView tvZengqiang) {
    this.rootView = rootView;
    this.civImage = civImage;
    this.cvOcr = cvOcr;
    this.ivImage = ivImage;
    this.llCrop = llCrop;
    this.llEditFull = llEditFull;
    this.llEditNext = llEditNext;
    this.llHeibai = llHeibai;
    this.llOcr = llOcr;
    this.llProcess = llProcess;
    this.llYuantu = llYuantu;
    this.llZengqiang = llZengqiang;
    this.tvFull = tvFull;
    this.tvHeibai = tvHeibai;
    this.tvYuantu = tvYuantu;
    this.tvZengqiang = tvZengqiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfActivityImageProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfActivityImageProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // left to the next step by passing false.
    View root = inflater.inflate(R.layout.pdf_activity_image_process, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfActivityImageProcessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that was not found.
    int id;
    missingId: {
      // The id is assigned before each lookup, so if this view is absent the break leaves id
      // holding R.id.civ_image for the error message.
      id = R.id.civ_image;
      CropImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.cv_ocr;
      CardView cvOcr = ViewBindings.findChildViewById(rootView, id);
      if (cvOcr == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_edit_full;
      LinearLayout llEditFull = ViewBindings.findChildViewById(rootView, id);
      if (llEditFull == null) {
        break missingId;
      }

      id = R.id.ll_edit_next;
      LinearLayout llEditNext = ViewBindings.findChildViewById(rootView, id);
      if (llEditNext == null) {
        break missingId;
      }

      id = R.id.ll_heibai;
      LinearLayout llHeibai = ViewBindings.findChildViewById(rootView, id);
      if (llHeibai == null) {
        break missingId;
      }

      id = R.id.ll_ocr;
      LinearLayout llOcr = ViewBindings.findChildViewById(rootView, id);
      if (llOcr == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.ll_yuantu;
      LinearLayout llYuantu = ViewBindings.findChildViewById(rootView, id);
      if (llYuantu == null) {
        break missingId;
      }

      id = R.id.ll_zengqiang;
      LinearLayout llZengqiang = ViewBindings.findChildViewById(rootView, id);
      if (llZengqiang == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_heibai;
      TextView tvHeibai = ViewBindings.findChildViewById(rootView, id);
      if (tvHeibai == null) {
        break missingId;
      }

      id = R.id.tv_yuantu;
      TextView tvYuantu = ViewBindings.findChildViewById(rootView, id);
      if (tvYuantu == null) {
        break missingId;
      }

      id = R.id.tv_zengqiang;
      TextView tvZengqiang = ViewBindings.findChildViewById(rootView, id);
      if (tvZengqiang == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new PdfActivityImageProcessBinding((LinearLayout) rootView, civImage, cvOcr, ivImage,
          llCrop, llEditFull, llEditNext, llHeibai, llOcr, llProcess, llYuantu, llZengqiang,
          tvFull, tvHeibai, tvYuantu, tvZengqiang);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName turns the
    // numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
