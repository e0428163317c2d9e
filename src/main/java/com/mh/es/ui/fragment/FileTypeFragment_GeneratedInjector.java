/*
 * Declares the hook through which a component injects a FileTypeFragment's fields.
 */
package com.mh.es.ui.fragment;

public interface FileTypeFragment_GeneratedInjector {
  void injectFileTypeFragment(FileTypeFragment fileTypeFragment);
}
