/*
 * Declares the hook through which a component injects a FileListFragment's fields.
 */
package com.mh.es.ui.fragment;

public interface FileListFragment_GeneratedInjector {
  void injectFileListFragment(FileListFragment fileListFragment);
}
