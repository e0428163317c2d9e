/*
 * Binds the common_dialog_need_vip layout. inflate loads it and hands the root to bind, which
 * requires two buttons, btn_cancel then btn_get_vip, under a LinearLayout root. bind returns a
 * binding holding both or throws naming the first one missing.
 */
package com.mh.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.common.R;

public final class CommonDialogNeedVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGetVip;

  private CommonDialogNeedVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGetVip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGetVip = btnGetVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNeedVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNeedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, is returned; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_need_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNeedVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // With btn_cancel absent the search stops here and btn_get_vip is never looked up, so only
      // the first gap is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_get_vip;
      Button btnGetVip = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVip == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is some other view type.
      return new CommonDialogNeedVipBinding((LinearLayout) rootView, btnCancel, btnGetVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
