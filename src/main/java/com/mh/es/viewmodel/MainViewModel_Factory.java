/*
 * Creates MainViewModel objects for Dagger from seven dependencies: a ZjzNetwork, CommonCache,
 * FileSearch, Doc2Pdf, Common, Context and SavedStateHandle. The constructor and create only store
 * the providers. On every call, get reads all seven providers in constructor order and passes them
 * to newInstance, which always calls the MainViewModel constructor, so each call yields a fresh
 * view model. newInstance is also the static path for callers that already hold all seven values.
 */
package com.mh.es.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.api.common.cache.CommonCache;
import com.mh.common.module.Common;
import com.mh.doc2pdf.module.Doc2Pdf;
import com.mh.es.network.ZjzNetwork;
import com.mh.filesearch.module.FileSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ZjzNetwork> zjzNetworkProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<FileSearch> fileSearchProvider;

  private final Provider<Doc2Pdf> doc2PdfProvider;

  private final Provider<Common> commonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainViewModel_Factory(Provider<ZjzNetwork> zjzNetworkProvider,
      Provider<CommonCache> commonCacheProvider, Provider<FileSearch> fileSearchProvider,
      Provider<Doc2Pdf> doc2PdfProvider, Provider<Common> commonProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.zjzNetworkProvider = zjzNetworkProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.fileSearchProvider = fileSearchProvider;
    this.doc2PdfProvider = doc2PdfProvider;
    this.commonProvider = commonProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainViewModel get() {
    // Every provider is read on each call, so whether the network or cache objects are shared
    // between view models depends only on each provider's scope. If any provider throws, no view
    // model is built.
    return newInstance(zjzNetworkProvider.get(), commonCacheProvider.get(), fileSearchProvider.get(), doc2PdfProvider.get(), commonProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ZjzNetwork> zjzNetworkProvider,
      Provider<CommonCache> commonCacheProvider, Provider<FileSearch> fileSearchProvider,
      Provider<Doc2Pdf> doc2PdfProvider, Provider<Common> commonProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainViewModel_Factory(zjzNetworkProvider, commonCacheProvider, fileSearchProvider, doc2PdfProvider, commonProvider, contextProvider, savedStateHandleProvider);
  }

  /**
   * Performs no null checks of its own; any validation of the arguments rests with the
   * MainViewModel constructor.
   */
  public static MainViewModel newInstance(ZjzNetwork zjzNetwork, CommonCache commonCache,
      FileSearch fileSearch, Doc2Pdf doc2Pdf, Common common, Context context,
      SavedStateHandle savedStateHandle) {
    return new MainViewModel(zjzNetwork, commonCache, fileSearch, doc2Pdf, common, context, savedStateHandle);
  }
}
