/*
 * Fills the Tools, Common and ProgressDialog fields of an OcrActivity. injectMembers asks each
 * provider once and stores the result through a static setter that assigns the field directly. The
 * static setters also let a single field be set on its own. Until injectMembers runs, these fields
 * are null.
 */
package com.mh.doc2pdf.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.mh.common.module.Common;
import com.obleren.tools.module.Tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OcrActivity_MembersInjector implements MembersInjector<OcrActivity> {
  private final Provider<Tools> toolsProvider;

  private final Provider<Common> commonProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public OcrActivity_MembersInjector(Provider<Tools> toolsProvider,
      Provider<Common> commonProvider, Provider<ProgressDialog> progressDialogProvider) {
    this.toolsProvider = toolsProvider;
    this.commonProvider = commonProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<OcrActivity> create(Provider<Tools> toolsProvider,
      Provider<Common> commonProvider, Provider<ProgressDialog> progressDialogProvider) {
    return new OcrActivity_MembersInjector(toolsProvider, commonProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(OcrActivity instance) {
    // Injection runs in the order tools, common, progress dialog; if a provider throws, the fields
    // already assigned keep their values and the remaining ones stay null.
    injectTools(instance, toolsProvider.get());
    injectCommon(instance, commonProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectTools(OcrActivity instance, Tools tools) {
    instance.tools = tools;
  }

  public static void injectCommon(OcrActivity instance, Common common) {
    instance.common = common;
  }

  public static void injectProgressDialog(OcrActivity instance, ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
