/*
 * Supplies the Doc2PdfDb database to Dagger by passing a Context from its provider into
 * Doc2PdfDbModule.appDatabase. get resolves the Context on each call and goes through the static
 * appDatabase method, which throws via checkNotNullFromProvides if the module returns null. This
 * factory holds no instance itself, so keeping a single database relies on scoping outside it.
 */
package com.mh.doc2pdf.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Doc2PdfDbModule_AppDatabaseFactory implements Factory<Doc2PdfDb> {
  private final Doc2PdfDbModule module;

  private final Provider<Context> contextProvider;

  public Doc2PdfDbModule_AppDatabaseFactory(Doc2PdfDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Doc2PdfDb get() {
    return appDatabase(module, contextProvider.get());
  }

  public static Doc2PdfDbModule_AppDatabaseFactory create(Doc2PdfDbModule module,
      Provider<Context> contextProvider) {
    return new Doc2PdfDbModule_AppDatabaseFactory(module, contextProvider);
  }

  public static Doc2PdfDb appDatabase(Doc2PdfDbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appDatabase(context));
  }
}
