/*
 * Gives typed access to the file info dialog layout's LinearLayout root and nine children: a
 * LinearLayout, a ProgressBar and seven TextViews. Both inflate overloads end in bind, which
 * resolves ll_open_dir, progressBar, tv_dir, tv_file_name, tv_MD5, tv_SHA1, tv_size, tv_time and
 * tv_url in that order. A binding comes back only when all nine exist; otherwise the first one
 * absent is named in a NullPointerException and the rest are not checked.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.es.R;

/**
 * View binding for R.layout.dialog_file_info.
 */
public final class DialogFileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOpenDir;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMD5;

  @NonNull
  public final TextView tvSHA1;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUrl;

  private DialogFileInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOpenDir,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDir, @NonNull TextView tvFileName,
      @NonNull TextView tvMD5, @NonNull TextView tvSHA1, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.llOpenDir = llOpenDir;
    this.progressBar = progressBar;
    this.tvDir = tvDir;
    this.tvFileName = tvFileName;
    this.tvMD5 = tvMD5;
    this.tvSHA1 = tvSHA1;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params; a true attachToParent then
    // needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.dialog_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_size missing, the first six lookups succeed, id becomes R.id.tv_size, the
    // break skips tv_time and tv_url, and the exception message carries the full resource name of
    // tv_size.
    missingId: {
      id = R.id.ll_open_dir;
      // findChildViewById looks below the root, not at it; a root that is not a ViewGroup fails
      // this first lookup, so the message names ll_open_dir.
      LinearLayout llOpenDir = ViewBindings.findChildViewById(rootView, id);
      if (llOpenDir == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_MD5;
      TextView tvMD5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMD5 == null) {
        break missingId;
      }

      id = R.id.tv_SHA1;
      TextView tvSHA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSHA1 == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogFileInfoBinding((LinearLayout) rootView, llOpenDir, progressBar, tvDir,
          tvFileName, tvMD5, tvSHA1, tvSize, tvTime, tvUrl);
    }
    // getResourceName turns the int id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
