/*
 * Fills the two DAO fields of a ScannerListActivity, one for images and one for image packages.
 * injectMembers fetches each DAO from its provider and assigns it through a static setter. The
 * fields are null until this runs.
 */
package com.mh.doc2pdf.ui.activity;

import com.mh.doc2pdf.database.dao.PDFImageDao;
import com.mh.doc2pdf.database.dao.PDFImagePackageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerListActivity_MembersInjector implements MembersInjector<ScannerListActivity> {
  private final Provider<PDFImageDao> pdfImageDaoProvider;

  private final Provider<PDFImagePackageDao> pdfImagePackageDaoProvider;

  public ScannerListActivity_MembersInjector(Provider<PDFImageDao> pdfImageDaoProvider,
      Provider<PDFImagePackageDao> pdfImagePackageDaoProvider) {
    this.pdfImageDaoProvider = pdfImageDaoProvider;
    this.pdfImagePackageDaoProvider = pdfImagePackageDaoProvider;
  }

  public static MembersInjector<ScannerListActivity> create(
      Provider<PDFImageDao> pdfImageDaoProvider,
      Provider<PDFImagePackageDao> pdfImagePackageDaoProvider) {
    return new ScannerListActivity_MembersInjector(pdfImageDaoProvider, pdfImagePackageDaoProvider);
  }

  @Override
  public void injectMembers(ScannerListActivity instance) {
    // The image DAO is set before the package DAO; if fetching the image DAO throws, neither field
    // is assigned.
    injectPdfImageDao(instance, pdfImageDaoProvider.get());
    injectPdfImagePackageDao(instance, pdfImagePackageDaoProvider.get());
  }

  public static void injectPdfImageDao(ScannerListActivity instance, PDFImageDao pdfImageDao) {
    instance.pdfImageDao = pdfImageDao;
  }

  public static void injectPdfImagePackageDao(ScannerListActivity instance,
      PDFImagePackageDao pdfImagePackageDao) {
    instance.pdfImagePackageDao = pdfImagePackageDao;
  }
}
