/*
 * Declares the hook through which a component injects a PhotoFragment's fields.
 */
package com.mh.es.ui.fragment;

public interface PhotoFragment_GeneratedInjector {
  void injectPhotoFragment(PhotoFragment photoFragment);
}
