/*
 * Injects five fields into a SearchActivity: a Player, a Common module, an OpenFile module, a
 * ProgressDialog and a ControlView. injectMembers asks each provider once and assigns through
 * matching static helpers, which components can also call one at a time. The ProgressDialog and
 * ControlView fields get whatever their providers produce. Whether the activity receives new view
 * objects on each injection is therefore decided by those bindings.
 */
package com.mh.es.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.lx.tbs.module.OpenFile;
import com.mh.common.module.Common;
import com.mh.es.ui.view.ControlView;
import com.mh.player.module.Player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<Player> playerProvider;

  private final Provider<Common> commonProvider;

  private final Provider<OpenFile> openFileProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<ControlView> controlViewProvider;

  public SearchActivity_MembersInjector(Provider<Player> playerProvider,
      Provider<Common> commonProvider, Provider<OpenFile> openFileProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<ControlView> controlViewProvider) {
    this.playerProvider = playerProvider;
    this.commonProvider = commonProvider;
    this.openFileProvider = openFileProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.controlViewProvider = controlViewProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<Player> playerProvider,
      Provider<Common> commonProvider, Provider<OpenFile> openFileProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<ControlView> controlViewProvider) {
    return new SearchActivity_MembersInjector(playerProvider, commonProvider, openFileProvider, progressDialogProvider, controlViewProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Player is assigned first and ControlView last. A provider that throws leaves every later
    // field unassigned.
    injectPlayer(instance, playerProvider.get());
    injectCommon(instance, commonProvider.get());
    injectOpenFile(instance, openFileProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectControlView(instance, controlViewProvider.get());
  }

  public static void injectPlayer(SearchActivity instance, Player player) {
    instance.player = player;
  }

  public static void injectCommon(SearchActivity instance, Common common) {
    instance.common = common;
  }

  public static void injectOpenFile(SearchActivity instance, OpenFile openFile) {
    instance.openFile = openFile;
  }

  /**
   * As the import shows, this ProgressDialog is the type from com.api.common.dialog, not the
   * platform dialog class.
   */
  public static void injectProgressDialog(SearchActivity instance, ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  /**
   * Like the other helpers this is a bare assignment, so the activity field must be accessible
   * from this package.
   */
  public static void injectControlView(SearchActivity instance, ControlView controlView) {
    instance.controlView = controlView;
  }
}
