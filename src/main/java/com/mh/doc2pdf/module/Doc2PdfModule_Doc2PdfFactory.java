/*
 * Supplies Doc2Pdf instances by delegating to Doc2PdfModule. get asks the Context and Tools
 * providers for their current values and passes them to the module's doc2Pdf method. Each call
 * runs both providers and the module method again; nothing is cached here. The static create and
 * doc2Pdf methods let callers build the factory or run the provision without an instance.
 */
package com.mh.doc2pdf.module;

import android.content.Context;

import com.obleren.tools.module.Tools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Doc2PdfModule_Doc2PdfFactory implements Factory<Doc2Pdf> {
  private final Doc2PdfModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tools> toolsProvider;

  public Doc2PdfModule_Doc2PdfFactory(Doc2PdfModule module, Provider<Context> contextProvider,
      Provider<Tools> toolsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public Doc2Pdf get() {
    return doc2Pdf(module, contextProvider.get(), toolsProvider.get());
  }

  public static Doc2PdfModule_Doc2PdfFactory create(Doc2PdfModule module,
      Provider<Context> contextProvider, Provider<Tools> toolsProvider) {
    return new Doc2PdfModule_Doc2PdfFactory(module, contextProvider, toolsProvider);
  }

  public static Doc2Pdf doc2Pdf(Doc2PdfModule instance, Context context, Tools tools) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Doc2Pdf never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.doc2Pdf(context, tools));
  }
}
