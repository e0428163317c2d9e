/*
 * Declares the single injection entry point for a FolderActivity instance.
 */
package com.mh.es.ui.activity;

public interface FolderActivity_GeneratedInjector {
  void injectFolderActivity(FolderActivity folderActivity);
}
