/*
 * Lets a Dagger component inject dependencies into a PhotoActivity instance.
 */
package com.mh.es.ui.activity;

public interface PhotoActivity_GeneratedInjector {
  void injectPhotoActivity(PhotoActivity photoActivity);
}
