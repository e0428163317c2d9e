/*
 * Lets a Dagger component inject dependencies into a FileActivity instance.
 */
package com.mh.es.ui.activity;

public interface FileActivity_GeneratedInjector {
  void injectFileActivity(FileActivity fileActivity);
}
