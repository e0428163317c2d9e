/*
 * Fills seven fields of an ImageToPdfActivity: Common, Doc2Pdf, ImgView, the two DAOs,
 * ProgressDialog and Tools. The constructor only stores the providers. injectMembers then takes
 * one value from each provider, in declaration order, and passes it to a static setter that
 * assigns the matching field. The activity must not read these fields before injectMembers has
 * run, because until then they hold null.
 */
package com.mh.doc2pdf.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.mh.common.module.Common;
import com.mh.doc2pdf.database.dao.PDFImageDao;
import com.mh.doc2pdf.database.dao.PDFImagePackageDao;
import com.mh.doc2pdf.module.Doc2Pdf;
import com.obleren.imgview.module.ImgView;
import com.obleren.tools.module.Tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageToPdfActivity_MembersInjector implements MembersInjector<ImageToPdfActivity> {
  private final Provider<Common> commonProvider;

  private final Provider<Doc2Pdf> doc2PdfProvider;

  private final Provider<ImgView> imgViewProvider;

  private final Provider<PDFImageDao> pdfImageDaoProvider;

  private final Provider<PDFImagePackageDao> pdfImagePackageDaoProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<Tools> toolsProvider;

  /**
   * Storing the providers does not create any dependency; objects are obtained only when
   * injectMembers asks each provider.
   */
  public ImageToPdfActivity_MembersInjector(Provider<Common> commonProvider,
      Provider<Doc2Pdf> doc2PdfProvider, Provider<ImgView> imgViewProvider,
      Provider<PDFImageDao> pdfImageDaoProvider,
      Provider<PDFImagePackageDao> pdfImagePackageDaoProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<Tools> toolsProvider) {
    this.commonProvider = commonProvider;
    this.doc2PdfProvider = doc2PdfProvider;
    this.imgViewProvider = imgViewProvider;
    this.pdfImageDaoProvider = pdfImageDaoProvider;
    this.pdfImagePackageDaoProvider = pdfImagePackageDaoProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.toolsProvider = toolsProvider;
  }

  public static MembersInjector<ImageToPdfActivity> create(Provider<Common> commonProvider,
      Provider<Doc2Pdf> doc2PdfProvider, Provider<ImgView> imgViewProvider,
      Provider<PDFImageDao> pdfImageDaoProvider,
      Provider<PDFImagePackageDao> pdfImagePackageDaoProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<Tools> toolsProvider) {
    return new ImageToPdfActivity_MembersInjector(commonProvider, doc2PdfProvider, imgViewProvider, pdfImageDaoProvider, pdfImagePackageDaoProvider, progressDialogProvider, toolsProvider);
  }

  @Override
  public void injectMembers(ImageToPdfActivity instance) {
    // Values are fetched and assigned one at a time in this order; if a provider throws partway
    // through, the fields set before it keep their values and the rest stay null.
    injectCommon(instance, commonProvider.get());
    injectDoc2Pdf(instance, doc2PdfProvider.get());
    injectImgView(instance, imgViewProvider.get());
    injectPdfImageDao(instance, pdfImageDaoProvider.get());
    injectPdfImagePackageDao(instance, pdfImagePackageDaoProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectTools(instance, toolsProvider.get());
  }

  public static void injectCommon(ImageToPdfActivity instance, Common common) {
    instance.common = common;
  }

  /**
   * The value written here can come from any Doc2Pdf provider, such as a
   * Doc2PdfModule_Doc2PdfFactory, which runs the module method once for each get call.
   */
  public static void injectDoc2Pdf(ImageToPdfActivity instance, Doc2Pdf doc2Pdf) {
    instance.doc2Pdf = doc2Pdf;
  }

  public static void injectImgView(ImageToPdfActivity instance, ImgView imgView) {
    instance.imgView = imgView;
  }

  public static void injectPdfImageDao(ImageToPdfActivity instance, PDFImageDao pdfImageDao) {
    instance.pdfImageDao = pdfImageDao;
  }

  public static void injectPdfImagePackageDao(ImageToPdfActivity instance,
      PDFImagePackageDao pdfImagePackageDao) {
    instance.pdfImagePackageDao = pdfImagePackageDao;
  }

  public static void injectProgressDialog(ImageToPdfActivity instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectTools(ImageToPdfActivity instance, Tools tools) {
    instance.tools = tools;
  }
}
