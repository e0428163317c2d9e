/*
 * Gives typed access to the content_main layout's ScrollView root and eight children: a CardView,
 * two RecyclerViews, a ProgressBar, an ImageView, a LinearLayout and two TextViews.
 * ActivityMainBinding.bind reaches it through bind on the included content_main view, while the
 * inflate overloads serve standalone use and also end in bind. bind resolves the eight ids in a
 * fixed order and returns only when all are present; the first one absent is named in a
 * NullPointerException, and later ids are not checked.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.es.R;

/**
 * View binding for R.layout.content_main.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * The ScrollView root; when reached from ActivityMainBinding this is the view found there as
   * content_main.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvSdcard;

  @NonNull
  public final RecyclerView mainFeatureRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView toolsRecycler;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSdcardInfo;

  private ContentMainBinding(@NonNull ScrollView rootView, @NonNull CardView cvSdcard,
      @NonNull RecyclerView mainFeatureRecycler, @NonNull ProgressBar progressBar,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView toolsRecycler, @NonNull TextView tvProgress,
      @NonNull TextView tvSdcardInfo) {
    this.rootView = rootView;
    this.cvSdcard = cvSdcard;
    this.mainFeatureRecycler = mainFeatureRecycler;
    this.progressBar = progressBar;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.toolsRecycler = toolsRecycler;
    this.tvProgress = tvProgress;
    this.tvSdcardInfo = tvSdcardInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach on the next lines needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing id; for example, with search_icon
    // absent, cv_sdcard, main_feature_recycler and progressBar are found, id becomes
    // R.id.search_icon, and the message names search_icon.
    missingId: {
      id = R.id.cv_sdcard;
      // Lookups search the root's descendants but not the root itself, and all fail when the root
      // is not a ViewGroup, in which case the error names cv_sdcard.
      CardView cvSdcard = ViewBindings.findChildViewById(rootView, id);
      if (cvSdcard == null) {
        break missingId;
      }

      id = R.id.main_feature_recycler;
      RecyclerView mainFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainFeatureRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tools_recycler;
      RecyclerView toolsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sdcard_info;
      TextView tvSdcardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSdcardInfo == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, including when called from ActivityMainBinding with
      // the included view.
      return new ContentMainBinding((ScrollView) rootView, cvSdcard, mainFeatureRecycler,
          progressBar, searchIcon, searchLayout, toolsRecycler, tvProgress, tvSdcardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
