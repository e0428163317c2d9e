/*
 * Declares one method that injects dependencies into a given WXPayEntryActivity.
 */
package com.lx.app.es.wxapi;

public interface WXPayEntryActivity_GeneratedInjector {
  void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
