/*
 * Binds the common_activity_shop layout to typed view references. inflate loads the layout and
 * hands its root to bind, which looks up thirteen required children by id. bind either returns a
 * binding holding all of them or throws naming the first one it could not find. The root must be a
 * RelativeLayout. All fields are final and set once in the private constructor, so a binding is
 * only obtainable through inflate or bind.
 */
package com.mh.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.common.R;

public final class CommonActivityShopBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; the public fields
   * below are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView connUs;

  @NonNull
  public final CardView cvVipInfo;

  @NonNull
  public final LinearLayout llPayConfig;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView lookVip;

  @NonNull
  public final LinearLayout pay;

  @NonNull
  public final RecyclerView payPlatformRecyclerView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final RecyclerView vipInfoRecycler;

  @NonNull
  public final TextView workTime;

  private CommonActivityShopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull TextView connUs, @NonNull CardView cvVipInfo,
      @NonNull LinearLayout llPayConfig, @NonNull LinearLayout llProduct,
      @NonNull TextView lookVip, @NonNull LinearLayout pay,
      @NonNull RecyclerView payPlatformRecyclerView, @NonNull RecyclerView productRecyclerView,
      @NonNull View top, @NonNull TextView tvMoney, @NonNull RecyclerView vipInfoRecycler,
      @NonNull TextView workTime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.connUs = connUs;
    this.cvVipInfo = cvVipInfo;
    this.llPayConfig = llPayConfig;
    this.llProduct = llProduct;
    this.lookVip = lookVip;
    this.pay = pay;
    this.payPlatformRecyclerView = payPlatformRecyclerView;
    this.productRecyclerView = productRecyclerView;
    this.top = top;
    this.tvMoney = tvMoney;
    this.vipInfoRecycler = vipInfoRecycler;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the call returns the layout root rather than the parent. A
    // given parent still supplies layout parameters, and the root is attached by hand below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws when the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static CommonActivityShopBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    // Children are checked in declaration order and the first missing one ends the search. For
    // example, if bottom is found but connUs is not, id holds R.id.connUs and the remaining eleven
    // lookups never run.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id.
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.connUs;
      TextView connUs = ViewBindings.findChildViewById(rootView, id);
      if (connUs == null) {
        break missingId;
      }

      id = R.id.cv_vip_info;
      CardView cvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvVipInfo == null) {
        break missingId;
      }

      id = R.id.ll_pay_config;
      LinearLayout llPayConfig = ViewBindings.findChildViewById(rootView, id);
      if (llPayConfig == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.lookVip;
      TextView lookVip = ViewBindings.findChildViewById(rootView, id);
      if (lookVip == null) {
        break missingId;
      }

      id = R.id.pay;
      LinearLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payPlatformRecyclerView;
      RecyclerView payPlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payPlatformRecyclerView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.vipInfoRecycler;
      RecyclerView vipInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoRecycler == null) {
        break missingId;
      }

      id = R.id.workTime;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // every child was found.
      return new CommonActivityShopBinding((RelativeLayout) rootView, bottom, connUs, cvVipInfo,
          llPayConfig, llProduct, lookVip, pay, payPlatformRecyclerView, productRecyclerView, top,
          tvMoney, vipInfoRecycler, workTime);
    }
    // getResourceName turns the numeric id into its resource name for a readable message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
