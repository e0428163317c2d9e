/*
 * Fills the Tools, ProgressDialog and PDFImageDao fields of an ImageProcessActivity. injectMembers
 * takes one value from each provider and passes it to a static setter that writes the activity's
 * field directly. The fields therefore stay null until injectMembers runs. The setters are static,
 * so a single field can also be set from a value obtained elsewhere.
 */
package com.mh.doc2pdf.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.mh.doc2pdf.database.dao.PDFImageDao;
import com.obleren.tools.module.Tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageProcessActivity_MembersInjector implements MembersInjector<ImageProcessActivity> {
  private final Provider<Tools> toolsProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<PDFImageDao> pdfImageDaoProvider;

  public ImageProcessActivity_MembersInjector(Provider<Tools> toolsProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<PDFImageDao> pdfImageDaoProvider) {
    this.toolsProvider = toolsProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.pdfImageDaoProvider = pdfImageDaoProvider;
  }

  public static MembersInjector<ImageProcessActivity> create(Provider<Tools> toolsProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<PDFImageDao> pdfImageDaoProvider) {
    return new ImageProcessActivity_MembersInjector(toolsProvider, progressDialogProvider, pdfImageDaoProvider);
  }

  @Override
  public void injectMembers(ImageProcessActivity instance) {
    // Each provider is called once per injectMembers call; whether two activities share an
    // instance depends on the provider. If a provider throws, fields already set keep their values
    // and the later ones stay unset.
    injectTools(instance, toolsProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectPdfImageDao(instance, pdfImageDaoProvider.get());
  }

  public static void injectTools(ImageProcessActivity instance, Tools tools) {
    instance.tools = tools;
  }

  public static void injectProgressDialog(ImageProcessActivity instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectPdfImageDao(ImageProcessActivity instance, PDFImageDao pdfImageDao) {
    instance.pdfImageDao = pdfImageDao;
  }
}
