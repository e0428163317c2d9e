/*
 * Declares the call that hands an ImageProcessActivity over for field injection.
 */
package com.mh.doc2pdf.ui.activity;

public interface ImageProcessActivity_GeneratedInjector {
  void injectImageProcessActivity(ImageProcessActivity imageProcessActivity);
}
