/*
 * Binds R.layout.view_folder_control: a LinearLayout root holding twelve named views. These are
 * four image views with iv_ ids, four LinearLayouts with ll_ ids and four text views with tv_ ids,
 * among them tv_select_count. inflate hands the new root to bind, which resolves every one of the
 * twelve by id before building the binding. As a result, either all fields are set or a
 * NullPointerException names the first missing id.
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
 * View binding for R.layout.view_folder_control.
 */
public final class ViewFolderControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The iv_ fields share the suffixes fuzhi, gengduo, shanchu and yidong with the ll_ containers
   * below. Each is bound by its own id, and bind does not check which view is nested in which.
   */
  @NonNull
  public final ImageView ivFuzhi;

  @NonNull
  public final ImageView ivGengduo;

  @NonNull
  public final ImageView ivShanchu;

  @NonNull
  public final ImageView ivYidong;

  /**
   * The ll_ fields are LinearLayouts located by id beneath the root, separate from the root
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llFuzhi;

  @NonNull
  public final LinearLayout llGengduo;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final LinearLayout llYidong;

  /**
   * Text views exist for the fuzhi, shanchu and yidong suffixes plus tvSelectCount. No tv_ field
   * carries the gengduo suffix.
   */
  @NonNull
  public final TextView tvFuzhi;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvShanchu;

  @NonNull
  public final TextView tvYidong;

  /**
   * Only bind calls this private constructor. Its argument order must match the parameter order,
   * which follows the field order. Several parameters share a type, so swapped arguments would
   * still compile.
   */
  private ViewFolderControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFuzhi,
      @NonNull ImageView ivGengduo, @NonNull ImageView ivShanchu, @NonNull ImageView ivYidong,
      @NonNull LinearLayout llFuzhi, @NonNull LinearLayout llGengduo,
      @NonNull LinearLayout llShanchu, @NonNull LinearLayout llYidong, @NonNull TextView tvFuzhi,
      @NonNull TextView tvSelectCount, @NonNull TextView tvShanchu, @NonNull TextView tvYidong) {
    this.rootView = rootView;
    this.ivFuzhi = ivFuzhi;
    this.ivGengduo = ivGengduo;
    this.ivShanchu = ivShanchu;
    this.ivYidong = ivYidong;
    this.llFuzhi = llFuzhi;
    this.llGengduo = llGengduo;
    this.llShanchu = llShanchu;
    this.llYidong = llYidong;
    this.tvFuzhi = tvFuzhi;
    this.tvSelectCount = tvSelectCount;
    this.tvShanchu = tvShanchu;
    this.tvYidong = tvYidong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFolderControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFolderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than parent. addView then
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_folder_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFolderControlBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, iv_ then ll_ then tv_, and stop at the first miss.
    // For example, if iv_shanchu is missing, id is R.id.iv_shanchu when the block breaks. ivFuzhi
    // and ivGengduo are discarded, and the eight later ids are never searched.
    missingId: {
      id = R.id.iv_fuzhi;
      ImageView ivFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (ivFuzhi == null) {
        break missingId;
      }

      id = R.id.iv_gengduo;
      ImageView ivGengduo = ViewBindings.findChildViewById(rootView, id);
      if (ivGengduo == null) {
        break missingId;
      }

      id = R.id.iv_shanchu;
      ImageView ivShanchu = ViewBindings.findChildViewById(rootView, id);
      if (ivShanchu == null) {
        break missingId;
      }

      id = R.id.iv_yidong;
      ImageView ivYidong = ViewBindings.findChildViewById(rootView, id);
      if (ivYidong == null) {
        break missingId;
      }

      id = R.id.ll_fuzhi;
      LinearLayout llFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (llFuzhi == null) {
        break missingId;
      }

      id = R.id.ll_gengduo;
      LinearLayout llGengduo = ViewBindings.findChildViewById(rootView, id);
      if (llGengduo == null) {
        break missingId;
      }

      id = R.id.ll_shanchu;
      LinearLayout llShanchu = ViewBindings.findChildViewById(rootView, id);
      if (llShanchu == null) {
        break missingId;
      }

      id = R.id.ll_yidong;
      LinearLayout llYidong = ViewBindings.findChildViewById(rootView, id);
      if (llYidong == null) {
        break missingId;
      }

      id = R.id.tv_fuzhi;
      TextView tvFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvFuzhi == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_shanchu;
      TextView tvShanchu = ViewBindings.findChildViewById(rootView, id);
      if (tvShanchu == null) {
        break missingId;
      }

      id = R.id.tv_yidong;
      TextView tvYidong = ViewBindings.findChildViewById(rootView, id);
      if (tvYidong == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ViewFolderControlBinding((LinearLayout) rootView, ivFuzhi, ivGengduo, ivShanchu,
          ivYidong, llFuzhi, llGengduo, llShanchu, llYidong, tvFuzhi, tvSelectCount, tvShanchu,
          tvYidong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
