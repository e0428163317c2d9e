/*
 * Fills the progressDialog, common and archive fields of an ArchiveViewActivity from three
 * providers. injectMembers fetches one value from each provider per call and hands it to the
 * matching static setter. Each setter writes the field directly, so those fields must be reachable
 * from this package.
 */
package com.mh.archive.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.mh.archive.module.Archive;
import com.mh.common.module.Common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveViewActivity_MembersInjector implements MembersInjector<ArchiveViewActivity> {
  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<Common> commonProvider;

  private final Provider<Archive> archiveProvider;

  public ArchiveViewActivity_MembersInjector(Provider<ProgressDialog> progressDialogProvider,
      Provider<Common> commonProvider, Provider<Archive> archiveProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.commonProvider = commonProvider;
    this.archiveProvider = archiveProvider;
  }

  public static MembersInjector<ArchiveViewActivity> create(
      Provider<ProgressDialog> progressDialogProvider, Provider<Common> commonProvider,
      Provider<Archive> archiveProvider) {
    return new ArchiveViewActivity_MembersInjector(progressDialogProvider, commonProvider, archiveProvider);
  }

  @Override
  public void injectMembers(ArchiveViewActivity instance) {
    // Values are fetched and assigned in this order, so a provider that throws leaves the later
    // fields unset.
    injectProgressDialog(instance, progressDialogProvider.get());
    injectCommon(instance, commonProvider.get());
    injectArchive(instance, archiveProvider.get());
  }

  public static void injectProgressDialog(ArchiveViewActivity instance,
      ProgressDialog progressDialog) {
    // Being static, this sets the field from a value already in hand, with no injector instance
    // needed.
    instance.progressDialog = progressDialog;
  }

  public static void injectCommon(ArchiveViewActivity instance, Common common) {
    instance.common = common;
  }

  public static void injectArchive(ArchiveViewActivity instance, Archive archive) {
    instance.archive = archive;
  }
}
