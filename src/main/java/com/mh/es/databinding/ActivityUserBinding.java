/*
 * Gives typed access to the user screen's ScrollView root and seven children: five LinearLayouts
 * and two TextViews. Both inflate overloads end in bind, which resolves about, help, uid,
 * user_private, user_protocol, user_vip and vip_info in that order. It returns a binding only when
 * all seven exist; the first one missing is reported by its full resource name in a
 * NullPointerException, and the later ones are not checked.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.es.R;

/**
 * View binding for R.layout.activity_user.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final TextView uid;

  @NonNull
  public final LinearLayout userPrivate;

  @NonNull
  public final LinearLayout userProtocol;

  @NonNull
  public final LinearLayout userVip;

  @NonNull
  public final TextView vipInfo;

  private ActivityUserBinding(@NonNull ScrollView rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout help, @NonNull TextView uid, @NonNull LinearLayout userPrivate,
      @NonNull LinearLayout userProtocol, @NonNull LinearLayout userVip, @NonNull TextView vipInfo) {
    this.rootView = rootView;
    this.about = about;
    this.help = help;
    this.uid = uid;
    this.userPrivate = userPrivate;
    this.userProtocol = userProtocol;
    this.userVip = userVip;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because the attach step below calls
    // it directly.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    // Example: if user_vip is absent, the first five lookups succeed, id is set to R.id.user_vip,
    // the break skips vip_info entirely, and the exception names user_vip.
    missingId: {
      id = R.id.about;
      // findChildViewById searches the root's descendants but not the root itself; a root that is
      // not a ViewGroup makes every lookup fail, so the message names about.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.user_private;
      LinearLayout userPrivate = ViewBindings.findChildViewById(rootView, id);
      if (userPrivate == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      LinearLayout userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.user_vip;
      LinearLayout userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      id = R.id.vip_info;
      TextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // The root must be a ScrollView; another type throws ClassCastException.
      return new ActivityUserBinding((ScrollView) rootView, about, help, uid, userPrivate,
          userProtocol, userVip, vipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
