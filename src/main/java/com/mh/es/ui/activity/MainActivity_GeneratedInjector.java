/*
 * Lets a Dagger component inject dependencies into a MainActivity instance.
 */
package com.mh.es.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
