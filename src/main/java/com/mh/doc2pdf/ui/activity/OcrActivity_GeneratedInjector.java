/*
 * Declares the call that hands an OcrActivity over for field injection.
 */
package com.mh.doc2pdf.ui.activity;

public interface OcrActivity_GeneratedInjector {
  void injectOcrActivity(OcrActivity ocrActivity);
}
