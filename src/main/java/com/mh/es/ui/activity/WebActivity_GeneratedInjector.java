/*
 * Declares the single injection entry point for a WebActivity instance.
 */
package com.mh.es.ui.activity;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
