/*
 * Dagger factory for ImgView: each get reads a Context from its provider and calls the module's
 * imgView, so with no scope every call builds a new ImgViewImpl; a null result makes
 * checkNotNullFromProvides throw.
 */
package com.obleren.imgview.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImgViewModule_ImgViewFactory implements Factory<ImgView> {
  private final ImgViewModule module;

  private final Provider<Context> contextProvider;

  public ImgViewModule_ImgViewFactory(ImgViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImgView get() {
    return imgView(module, contextProvider.get());
  }

  public static ImgViewModule_ImgViewFactory create(ImgViewModule module,
      Provider<Context> contextProvider) {
    return new ImgViewModule_ImgViewFactory(module, contextProvider);
  }

  // Static path for callers that already hold the module and a Context, skipping the provider.
  public static ImgView imgView(ImgViewModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.imgView(context));
  }
}
