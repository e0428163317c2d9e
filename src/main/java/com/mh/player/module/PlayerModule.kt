/*
 * Dagger module that builds a new PlayerImpl for every injection; the injected Context must be an
 * Activity, or the cast throws.
 */
package com.mh.player.module

import android.app.Activity
import android.content.Context
import com.mh.common.module.Common
import com.obleren.tools.module.Tools
import dagger.Provides

@dagger.Module
class PlayerModule {
    @Provides
    fun player(context: Context,common: Common,tools: Tools):Player{
        return PlayerImpl(context as Activity,common,tools)
    }
}
