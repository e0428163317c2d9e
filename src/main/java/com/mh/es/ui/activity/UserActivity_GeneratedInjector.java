/*
 * Lets a Dagger component inject dependencies into a UserActivity instance.
 */
package com.mh.es.ui.activity;

public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}
