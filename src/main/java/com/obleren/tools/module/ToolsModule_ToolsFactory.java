/*
 * Supplies Tools for injection: get() takes a Context from the provider on each call and passes it
 * to ToolsModule.tools, and the static tools method rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.obleren.tools.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsModule_ToolsFactory implements Factory<Tools> {
  private final ToolsModule module;

  /**
   * Queried on every get(), so each Tools is built with the Context current at that call.
   */
  private final Provider<Context> contextProvider;

  public ToolsModule_ToolsFactory(ToolsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tools get() {
    return tools(module, contextProvider.get());
  }

  public static ToolsModule_ToolsFactory create(ToolsModule module,
      Provider<Context> contextProvider) {
    return new ToolsModule_ToolsFactory(module, contextProvider);
  }

  public static Tools tools(ToolsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.tools(context));
  }
}
