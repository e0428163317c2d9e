/*
 * Supplies a PDFImageDao to Dagger by handing the Doc2PdfDb from databaseProvider to
 * Doc2PdfDbModule.pdfImageDao. Because get asks the provider for the database on each call, the
 * DAO always comes from whatever database that binding yields under its own scoping. A null DAO
 * from the module is rejected by checkNotNullFromProvides before it can be injected.
 */
package com.mh.doc2pdf.database;

import com.mh.doc2pdf.database.dao.PDFImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Doc2PdfDbModule_PdfImageDaoFactory implements Factory<PDFImageDao> {
  private final Doc2PdfDbModule module;

  private final Provider<Doc2PdfDb> databaseProvider;

  public Doc2PdfDbModule_PdfImageDaoFactory(Doc2PdfDbModule module,
      Provider<Doc2PdfDb> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PDFImageDao get() {
    return pdfImageDao(module, databaseProvider.get());
  }

  public static Doc2PdfDbModule_PdfImageDaoFactory create(Doc2PdfDbModule module,
      Provider<Doc2PdfDb> databaseProvider) {
    return new Doc2PdfDbModule_PdfImageDaoFactory(module, databaseProvider);
  }

  public static PDFImageDao pdfImageDao(Doc2PdfDbModule instance, Doc2PdfDb database) {
    return Preconditions.checkNotNullFromProvides(instance.pdfImageDao(database));
  }
}
