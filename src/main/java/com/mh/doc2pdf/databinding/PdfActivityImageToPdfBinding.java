/*
 * Binds the views of the pdf_activity_image_to_pdf layout to final fields: a RecyclerView, two
 * TextViews, a RelativeLayout and several LinearLayouts. inflate builds the tree from that layout
 * and delegates to bind. bind resolves nine children by id, one after another, and builds the
 * instance through the private constructor. The first id with no matching child stops the lookup
 * and is reported in a NullPointerException, so a binding that is returned never holds a null
 * field.
 */
package com.mh.doc2pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.doc2pdf.R;

/**
 * Each public field refers to a view inside the tree returned by getRoot; the binding holds only
 * these references and no state of its own.
 */
public final class PdfActivityImageToPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout createPdf;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDeleteImage;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectCount;

  private PdfActivityImageToPdfBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout createPdf,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDeleteImage, @NonNull LinearLayout llExport,
      @NonNull RecyclerView recycler, @NonNull TextView tvCount, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.createPdf = createPdf;
    this.llCreate = llCreate;
    this.llDelete = llDelete;
    this.llDeleteImage = llDeleteImage;
    this.llExport = llExport;
    this.recycler = recycler;
    this.tvCount = tvCount;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the same bind path serves both the attached and the
    // detached case.
    View root = inflater.inflate(R.layout.pdf_activity_image_to_pdf, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfActivityImageToPdfBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; when a lookup returns null, the break carries this
    // value to the error path below.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.createPdf;
      LinearLayout createPdf = ViewBindings.findChildViewById(rootView, id);
      if (createPdf == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete_image;
      LinearLayout llDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteImage == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast of the root requires the layout's
      // top view to be a LinearLayout.
      return new PdfActivityImageToPdfBinding((LinearLayout) rootView, bottom, createPdf,
          llCreate, llDelete, llDeleteImage, llExport, recycler, tvCount, tvSelectCount);
    }
    // For example, if recycler is the first missing child, id still equals R.id.recycler here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
