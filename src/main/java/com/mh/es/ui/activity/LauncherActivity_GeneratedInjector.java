/*
 * Lets a Dagger component inject dependencies into a LauncherActivity instance.
 */
package com.mh.es.ui.activity;

public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
