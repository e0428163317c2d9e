/*
 * Declares one method that injects dependencies into a given ArchiveViewActivity.
 */
package com.mh.archive.ui.activity;

public interface ArchiveViewActivity_GeneratedInjector {
  void injectArchiveViewActivity(ArchiveViewActivity archiveViewActivity);
}
