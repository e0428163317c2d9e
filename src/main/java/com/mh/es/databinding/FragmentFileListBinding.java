/*
 * Binds R.layout.fragment_file_list: a LinearLayout root with the views llBottom, recyclerView,
 * refresh, rlBottom and rvFilePath, two of them RecyclerViews. inflate builds the view tree and
 * passes its root to bind. bind resolves all five children before anything is constructed, so a
 * returned binding never holds a null field.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.es.R;

/**
 * View binding for R.layout.fragment_file_list.
 */
public final class FragmentFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvFilePath;

  private FragmentFileListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvFilePath) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlBottom = rlBottom;
    this.rvFilePath = rvFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. This way the view that
    // bind receives is always the inflated layout root itself, never the parent.
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order ll_bottom, recycler_view, refresh, rl_bottom,
    // rv_file_path, with id updated before each search. If refresh is absent, the block is left
    // with id equal to R.id.refresh and the two views already found are dropped. The exception
    // below then names refresh even when later ids are also absent.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_file_path;
      RecyclerView rvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (rvFilePath == null) {
        break missingId;
      }

      // Constructor arguments follow field order. The root cast throws ClassCastException when the
      // inflated root is not a LinearLayout.
      return new FragmentFileListBinding((LinearLayout) rootView, llBottom, recyclerView, refresh,
          rlBottom, rvFilePath);
    }
    // getResourceName gives the full package:id/entry form of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
