/*
 * Sets the video player library's global defaults once at startup, when the app context is
 * initialised: playback uses the Exo2 play manager with the matching Exo cache manager, and it
 * fixes the default show type and render type.
 */
package com.mh.player.init

import android.content.Context
import com.api.common.init.Init
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class PlayerInit:Init {
    override fun initContext(context: Context) {
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        GSYVideoType.setRenderType(2)
    }
}
