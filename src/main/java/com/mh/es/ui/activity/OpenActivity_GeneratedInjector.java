/*
 * Declares the single injection entry point for an OpenActivity instance.
 */
package com.mh.es.ui.activity;

public interface OpenActivity_GeneratedInjector {
  void injectOpenActivity(OpenActivity openActivity);
}
