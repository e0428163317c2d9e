/*
 * Fills a FileListFragment's seven dependency fields from Dagger providers. The providers are
 * captured once, either by the constructor or through create. After that, every call to
 * injectMembers asks each provider for a value and hands it to the matching static inject method,
 * which assigns one field. The static setters are public, so other injection code can set a single
 * field without building this object. The fragment's fields must be reachable from this package,
 * because the setters write them directly.
 */
package com.mh.es.ui.fragment;

import com.lx.tbs.module.OpenFile;
import com.mh.common.module.Common;
import com.mh.es.ui.view.ControlView;
import com.mh.filesearch.module.FileSearch;
import com.mh.player.module.Player;
import com.obleren.imgview.module.ImgView;
import com.obleren.tools.module.Tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListFragment_MembersInjector implements MembersInjector<FileListFragment> {
  private final Provider<FileSearch> fileSearchProvider;

  private final Provider<OpenFile> openFileProvider;

  private final Provider<Tools> toolsProvider;

  private final Provider<Player> playerProvider;

  private final Provider<ImgView> imgViewProvider;

  private final Provider<Common> commonProvider;

  private final Provider<ControlView> controlViewProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public FileListFragment_MembersInjector(Provider<FileSearch> fileSearchProvider,
      Provider<OpenFile> openFileProvider, Provider<Tools> toolsProvider,
      Provider<Player> playerProvider, Provider<ImgView> imgViewProvider,
      Provider<Common> commonProvider, Provider<ControlView> controlViewProvider) {
    this.fileSearchProvider = fileSearchProvider;
    this.openFileProvider = openFileProvider;
    this.toolsProvider = toolsProvider;
    this.playerProvider = playerProvider;
    this.imgViewProvider = imgViewProvider;
    this.commonProvider = commonProvider;
    this.controlViewProvider = controlViewProvider;
  }

  public static MembersInjector<FileListFragment> create(Provider<FileSearch> fileSearchProvider,
      Provider<OpenFile> openFileProvider, Provider<Tools> toolsProvider,
      Provider<Player> playerProvider, Provider<ImgView> imgViewProvider,
      Provider<Common> commonProvider, Provider<ControlView> controlViewProvider) {
    return new FileListFragment_MembersInjector(fileSearchProvider, openFileProvider, toolsProvider, playerProvider, imgViewProvider, commonProvider, controlViewProvider);
  }

  @Override
  public void injectMembers(FileListFragment instance) {
    // Each get() runs on every injection, so whether fragments share an instance depends on how
    // each provider is scoped. The seven assignments always run in this order, but none of them
    // reads another field.
    injectFileSearch(instance, fileSearchProvider.get());
    injectOpenFile(instance, openFileProvider.get());
    injectTools(instance, toolsProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectImgView(instance, imgViewProvider.get());
    injectCommon(instance, commonProvider.get());
    injectControlView(instance, controlViewProvider.get());
  }

  /**
   * Assigns the argument as given, with no null check, unlike module-provided values that pass
   * through checkNotNullFromProvides.
   */
  public static void injectFileSearch(FileListFragment instance, FileSearch fileSearch) {
    instance.fileSearch = fileSearch;
  }

  public static void injectOpenFile(FileListFragment instance, OpenFile openFile) {
    instance.openFile = openFile;
  }

  public static void injectTools(FileListFragment instance, Tools tools) {
    instance.tools = tools;
  }

  public static void injectPlayer(FileListFragment instance, Player player) {
    instance.player = player;
  }

  public static void injectImgView(FileListFragment instance, ImgView imgView) {
    instance.imgView = imgView;
  }

  public static void injectCommon(FileListFragment instance, Common common) {
    instance.common = common;
  }

  public static void injectControlView(FileListFragment instance, ControlView controlView) {
    instance.controlView = controlView;
  }
}
