/*
 * Exposes the pdf_activity_ocr layout's views as final fields: an EditText, a PhotoView, and
 * several ImageViews and LinearLayouts. Calls flow from inflate to bind to the private
 * constructor. bind checks nine ids in sequence and either returns a complete binding or throws
 * for the first one that is absent. The instance keeps only the references it was given, with the
 * root LinearLayout available through getRoot.
 */
package com.mh.doc2pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.mh.doc2pdf.R;

/**
 * Instances can be obtained only through the static inflate and bind methods, so all fields are
 * set before any caller sees them.
 */
public final class PdfActivityOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOcr;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivJiaodui;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llJiaodui;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final PhotoView pvImage;

  private PdfActivityOcrBinding(@NonNull LinearLayout rootView, @NonNull EditText etOcr,
      @NonNull ImageView ivCopy, @NonNull ImageView ivJiaodui, @NonNull ImageView ivWord,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llImage, @NonNull LinearLayout llJiaodui,
      @NonNull LinearLayout llWord, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.etOcr = etOcr;
    this.ivCopy = ivCopy;
    this.ivJiaodui = ivJiaodui;
    this.ivWord = ivWord;
    this.llCopy = llCopy;
    this.llImage = llImage;
    this.llJiaodui = llJiaodui;
    this.llWord = llWord;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; passing the parent still lets it build layout params
    // that fit the container.
    View root = inflater.inflate(R.layout.pdf_activity_ocr, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfActivityOcrBinding bind(@NonNull View rootView) {
    int id;
    // This block always ends with the return below when it completes normally; control falls out
    // of it only through a break.
    missingId: {
      id = R.id.et_ocr;
      EditText etOcr = ViewBindings.findChildViewById(rootView, id);
      if (etOcr == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_jiaodui;
      ImageView ivJiaodui = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaodui == null) {
        break missingId;
      }

      id = R.id.iv_word;
      ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_jiaodui;
      LinearLayout llJiaodui = ViewBindings.findChildViewById(rootView, id);
      if (llJiaodui == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.pv_image;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // The ten arguments follow the constructor's parameter order exactly, so reordering the
      // parameters means reordering this call.
      return new PdfActivityOcrBinding((LinearLayout) rootView, etOcr, ivCopy, ivJiaodui, ivWord,
          llCopy, llImage, llJiaodui, llWord, pvImage);
    }
    // getResourceName maps the id held at the time of the break to its name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
