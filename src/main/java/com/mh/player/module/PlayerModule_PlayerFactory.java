/*
 * Supplies Player instances for Dagger. get() pulls a Context, a Common and a Tools from their
 * providers, in that order, and passes them with the held module to the static player helper. That
 * helper calls the module's player method and, through checkNotNullFromProvides, fails at once
 * instead of handing out null. create wraps the constructor, and the helper can also be called
 * with ready values.
 */
package com.mh.player.module;

import android.content.Context;

import com.mh.common.module.Common;
import com.obleren.tools.module.Tools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_PlayerFactory implements Factory<Player> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Common> commonProvider;

  private final Provider<Tools> toolsProvider;

  public PlayerModule_PlayerFactory(PlayerModule module, Provider<Context> contextProvider,
      Provider<Common> commonProvider, Provider<Tools> toolsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonProvider = commonProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public Player get() {
    // Each get() reads every provider again, so instances are shared only if the providers
    // themselves cache.
    return player(module, contextProvider.get(), commonProvider.get(), toolsProvider.get());
  }

  public static PlayerModule_PlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<Common> commonProvider,
      Provider<Tools> toolsProvider) {
    return new PlayerModule_PlayerFactory(module, contextProvider, commonProvider, toolsProvider);
  }

  public static Player player(PlayerModule instance, Context context, Common common, Tools tools) {
    return Preconditions.checkNotNullFromProvides(instance.player(context, common, tools));
  }
}
