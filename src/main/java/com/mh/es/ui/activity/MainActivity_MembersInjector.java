/*
 * Fills nine fields of a MainActivity, each from its own provider: the cache plus the archive,
 * file-search, image-view, common, open-file, player, doc-to-PDF and tools modules. injectMembers
 * asks every provider once per injection and assigns the results in the order the constructor
 * received them. Per-field static helpers let a component set one field at a time. Each helper is
 * a bare assignment, so the target fields must be visible from this package.
 */
package com.mh.es.ui.activity;

import com.api.common.cache.CommonCache;
import com.lx.tbs.module.OpenFile;
import com.mh.archive.module.Archive;
import com.mh.common.module.Common;
import com.mh.doc2pdf.module.Doc2Pdf;
import com.mh.filesearch.module.FileSearch;
import com.mh.player.module.Player;
import com.obleren.imgview.module.ImgView;
import com.obleren.tools.module.Tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<Archive> archiveProvider;

  private final Provider<FileSearch> fileSearchProvider;

  private final Provider<ImgView> imgViewProvider;

  private final Provider<Common> commonProvider;

  private final Provider<OpenFile> openFileProvider;

  private final Provider<Player> playerProvider;

  private final Provider<Doc2Pdf> doc2pdfProvider;

  private final Provider<Tools> toolsProvider;

  /**
   * Each provider has a different type parameter, so passing them in the wrong order fails to
   * compile rather than mixing up fields.
   */
  public MainActivity_MembersInjector(Provider<CommonCache> commonCacheProvider,
      Provider<Archive> archiveProvider, Provider<FileSearch> fileSearchProvider,
      Provider<ImgView> imgViewProvider, Provider<Common> commonProvider,
      Provider<OpenFile> openFileProvider, Provider<Player> playerProvider,
      Provider<Doc2Pdf> doc2pdfProvider, Provider<Tools> toolsProvider) {
    this.commonCacheProvider = commonCacheProvider;
    this.archiveProvider = archiveProvider;
    this.fileSearchProvider = fileSearchProvider;
    this.imgViewProvider = imgViewProvider;
    this.commonProvider = commonProvider;
    this.openFileProvider = openFileProvider;
    this.playerProvider = playerProvider;
    this.doc2pdfProvider = doc2pdfProvider;
    this.toolsProvider = toolsProvider;
  }

  /**
   * create returns the interface type, so callers depend only on MembersInjector of MainActivity.
   */
  public static MembersInjector<MainActivity> create(Provider<CommonCache> commonCacheProvider,
      Provider<Archive> archiveProvider, Provider<FileSearch> fileSearchProvider,
      Provider<ImgView> imgViewProvider, Provider<Common> commonProvider,
      Provider<OpenFile> openFileProvider, Provider<Player> playerProvider,
      Provider<Doc2Pdf> doc2pdfProvider, Provider<Tools> toolsProvider) {
    return new MainActivity_MembersInjector(commonCacheProvider, archiveProvider, fileSearchProvider, imgViewProvider, commonProvider, openFileProvider, playerProvider, doc2pdfProvider, toolsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are asked one by one in this order. If one throws, fields already assigned stay
    // set and the later ones keep their previous values.
    injectCommonCache(instance, commonCacheProvider.get());
    injectArchive(instance, archiveProvider.get());
    injectFileSearch(instance, fileSearchProvider.get());
    injectImgView(instance, imgViewProvider.get());
    injectCommon(instance, commonProvider.get());
    injectOpenFile(instance, openFileProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectDoc2pdf(instance, doc2pdfProvider.get());
    injectTools(instance, toolsProvider.get());
  }

  /**
   * Each static helper does one field write and uses no provider, so it also works with an
   * instance supplied elsewhere.
   */
  public static void injectCommonCache(MainActivity instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectArchive(MainActivity instance, Archive archive) {
    instance.archive = archive;
  }

  public static void injectFileSearch(MainActivity instance, FileSearch fileSearch) {
    instance.fileSearch = fileSearch;
  }

  public static void injectImgView(MainActivity instance, ImgView imgView) {
    instance.imgView = imgView;
  }

  public static void injectCommon(MainActivity instance, Common common) {
    instance.common = common;
  }

  public static void injectOpenFile(MainActivity instance, OpenFile openFile) {
    instance.openFile = openFile;
  }

  public static void injectPlayer(MainActivity instance, Player player) {
    instance.player = player;
  }

  public static void injectDoc2pdf(MainActivity instance, Doc2Pdf doc2pdf) {
    instance.doc2pdf = doc2pdf;
  }

  public static void injectTools(MainActivity instance, Tools tools) {
    instance.tools = tools;
  }
}
