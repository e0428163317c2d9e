/*
 * Binds R.layout.fragment_file_type, whose root is a FrameLayout with no child views exposed.
 * inflate creates the tree and bind only wraps its root, so getRoot is the binding's whole
 * interface.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.es.R;

/**
 * View binding for R.layout.fragment_file_type.
 */
public final class FragmentFileTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFileTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileTypeBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check. Without it, a null root would pass
    // the cast and be stored, breaking the @NonNull promise of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentFileTypeBinding((FrameLayout) rootView);
  }
}
