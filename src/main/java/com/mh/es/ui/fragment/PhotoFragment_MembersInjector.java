/*
 * Fills a PhotoFragment's player and common fields from two Dagger providers. On every call,
 * injectMembers pulls a value from each provider and passes it to the static setter for that
 * field, player first and then common.
 */
package com.mh.es.ui.fragment;

import com.mh.common.module.Common;
import com.mh.player.module.Player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<Player> playerProvider;

  private final Provider<Common> commonProvider;

  public PhotoFragment_MembersInjector(Provider<Player> playerProvider,
      Provider<Common> commonProvider) {
    this.playerProvider = playerProvider;
    this.commonProvider = commonProvider;
  }

  public static MembersInjector<PhotoFragment> create(Provider<Player> playerProvider,
      Provider<Common> commonProvider) {
    return new PhotoFragment_MembersInjector(playerProvider, commonProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    injectPlayer(instance, playerProvider.get());
    injectCommon(instance, commonProvider.get());
  }

  /**
   * Public and static so a single field can be set without holding providers; the value is stored
   * with no null check.
   */
  public static void injectPlayer(PhotoFragment instance, Player player) {
    instance.player = player;
  }

  public static void injectCommon(PhotoFragment instance, Common common) {
    instance.common = common;
  }
}
