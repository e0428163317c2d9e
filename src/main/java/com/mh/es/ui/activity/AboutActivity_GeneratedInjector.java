/*
 * Lets a Dagger component inject dependencies into an AboutActivity instance.
 */
package com.mh.es.ui.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
