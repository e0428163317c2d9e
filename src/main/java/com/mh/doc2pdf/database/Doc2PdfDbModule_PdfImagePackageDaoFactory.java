/*
 * Supplies a PDFImagePackageDao to Dagger by handing the Doc2PdfDb from databaseProvider to
 * Doc2PdfDbModule.pdfImagePackageDao. The database is requested again on every get, so which
 * database backs the DAO depends on how that binding is scoped. The static method can be called
 * directly with a database in hand, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package com.mh.doc2pdf.database;

import com.mh.doc2pdf.database.dao.PDFImagePackageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Doc2PdfDbModule_PdfImagePackageDaoFactory implements Factory<PDFImagePackageDao> {
  private final Doc2PdfDbModule module;

  private final Provider<Doc2PdfDb> databaseProvider;

  public Doc2PdfDbModule_PdfImagePackageDaoFactory(Doc2PdfDbModule module,
      Provider<Doc2PdfDb> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PDFImagePackageDao get() {
    return pdfImagePackageDao(module, databaseProvider.get());
  }

  public static Doc2PdfDbModule_PdfImagePackageDaoFactory create(Doc2PdfDbModule module,
      Provider<Doc2PdfDb> databaseProvider) {
    return new Doc2PdfDbModule_PdfImagePackageDaoFactory(module, databaseProvider);
  }

  public static PDFImagePackageDao pdfImagePackageDao(Doc2PdfDbModule instance, Doc2PdfDb database) {
    return Preconditions.checkNotNullFromProvides(instance.pdfImagePackageDao(database));
  }
}
