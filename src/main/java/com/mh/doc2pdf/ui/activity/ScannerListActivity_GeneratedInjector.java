/*
 * Declares the call that hands a ScannerListActivity over for field injection.
 */
package com.mh.doc2pdf.ui.activity;

public interface ScannerListActivity_GeneratedInjector {
  void injectScannerListActivity(ScannerListActivity scannerListActivity);
}
