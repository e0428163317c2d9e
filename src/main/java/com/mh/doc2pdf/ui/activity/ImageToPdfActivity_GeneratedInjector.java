/*
 * Declares the call that hands an ImageToPdfActivity over for field injection.
 */
package com.mh.doc2pdf.ui.activity;

public interface ImageToPdfActivity_GeneratedInjector {
  void injectImageToPdfActivity(ImageToPdfActivity imageToPdfActivity);
}
