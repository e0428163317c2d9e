/*
 * Builds ProgressDialog for injection. get takes the Activity from its provider and passes it,
 * with the module, to the static progressDialog. That method calls the module's method and rejects
 * null through checkNotNullFromProvides. The module method has no scope, so each get creates a new
 * dialog.
 */
package com.api.common.dialog;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogModule_ProgressDialogFactory implements Factory<ProgressDialog> {
  private final DialogModule module;

  private final Provider<Activity> activityProvider;

  public DialogModule_ProgressDialogFactory(DialogModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialog get() {
    return progressDialog(module, activityProvider.get());
  }

  public static DialogModule_ProgressDialogFactory create(DialogModule module, Provider<Activity> activityProvider) {
    return new DialogModule_ProgressDialogFactory(module, activityProvider);
  }

  public static ProgressDialog progressDialog(DialogModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.progressDialog(activity));
  }
}
