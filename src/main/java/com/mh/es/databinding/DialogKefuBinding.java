/*
 * Binds R.layout.dialog_kefu: the root LinearLayout plus its connUs and workTime text views. Both
 * inflate paths end in bind. bind looks each child up once beneath the root and hands the results
 * to the private constructor. The public fields then hold those same view objects for as long as
 * the binding lives.
 */
package com.mh.es.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.es.R;

/**
 * View binding for R.layout.dialog_kefu.
 */
public final class DialogKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connUs;

  @NonNull
  public final TextView workTime;

  private DialogKefuBinding(@NonNull LinearLayout rootView, @NonNull TextView connUs,
      @NonNull TextView workTime) {
    this.rootView = rootView;
    this.connUs = connUs;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKefuBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and id keeps the one last tried, so a failure reports the first
    // absent view. For example, with connUs present and workTime absent, the message ends in
    // id/workTime and no binding is made. A root that is not a LinearLayout fails the cast on
    // return instead.
    missingId: {
      id = R.id.connUs;
      TextView connUs = ViewBindings.findChildViewById(rootView, id);
      if (connUs == null) {
        break missingId;
      }

      id = R.id.workTime;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      return new DialogKefuBinding((LinearLayout) rootView, connUs, workTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
