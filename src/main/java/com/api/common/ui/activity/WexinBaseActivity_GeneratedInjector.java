/*
 * Declares one method that injects dependencies into a given WexinBaseActivity.
 */
package com.api.common.ui.activity;

public interface WexinBaseActivity_GeneratedInjector {
  void injectWexinBaseActivity(WexinBaseActivity wexinBaseActivity);
}
