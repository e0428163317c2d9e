/*
 * Declares the hook through which a component injects the fields of a CommonShopActivity.
 */
package com.mh.common.ui.activity;

public interface CommonShopActivity_GeneratedInjector {
  void injectCommonShopActivity(CommonShopActivity commonShopActivity);
}
