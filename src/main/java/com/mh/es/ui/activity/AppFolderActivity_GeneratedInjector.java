/*
 * Declares the single injection entry point for an AppFolderActivity instance.
 */
package com.mh.es.ui.activity;

public interface AppFolderActivity_GeneratedInjector {
  void injectAppFolderActivity(AppFolderActivity appFolderActivity);
}
