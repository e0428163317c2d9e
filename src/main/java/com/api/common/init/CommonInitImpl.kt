/*
 * Collects Init steps through chained calls, then in initAll configures Umeng crash reporting and
 * the Umeng SDK, the network layer, IdUtils, logging and MMKV, in that order. add, addAll and
 * enableLogger all return the same instance and only change stored state, so they take effect only
 * if called before initAll. The registered steps run last, each with the same context, after MMKV
 * is ready. The debug flag only decides which crash logs are enabled and is handed to the log
 * adapter.
 */
package com.api.common.init

import android.content.Context
import android.os.Bundle
import com.api.common.categories.metaData
import com.api.common.network.CommonNetwork
import com.api.common.util.IdUtils
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

class CommonInitImpl(
    val context: Context, val commonNetwork: CommonNetwork
) : CommonInit {

    /**
     * Steps run in insertion order; duplicates are kept and run as many times as they were added.
     */
    private var initArrays = arrayListOf<Init>()
    private var enableLogger = true

    override fun add(init: Init): CommonInit {
        initArrays.add(init)
        return this
    }

    override fun addAll(inits: Array<Init>): CommonInit {
        initArrays.addAll(inits)
        return this
    }

    override fun enableLogger(enable: Boolean): CommonInit {
        enableLogger = enable
        return this
    }

    override fun initAll(agencyChannel: String, appMarket: String, softName: String, debug: Boolean) {
        // With debug false, Java and native crash logs are enabled; with debug true all six
        // switches are false. ANR, Pa, launch and memory logs are off in both branches.
        if (!debug) {
            val params = Bundle()
            params.putBoolean("enableJavaLog", true)
            params.putBoolean("enableNativeLog", true)
            params.putBoolean("enableANRLog", false)
            params.putBoolean("enablePaLog", false)
            params.putBoolean("enableLaunchLog", false)
            params.putBoolean("enableMemLog", false)
            UMCrash.initConfig(params)
        }else {
            val params = Bundle()
            params.putBoolean("enableJavaLog", false)
            params.putBoolean("enableNativeLog", false)
            params.putBoolean("enableANRLog", false)
            params.putBoolean("enablePaLog", false)
            params.putBoolean("enableLaunchLog", false)
            params.putBoolean("enableMemLog", false)
            UMCrash.initConfig(params)
        }
        // Key and channel are read through the metaData extension under UMENG_KEY and
        // UMENG_CHANNEL.
        UMConfigure.init(
            context, context.metaData("UMENG_KEY"),
            context.metaData("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, ""
        )

        commonNetwork.initCommonNetwork(agencyChannel, appMarket, softName)

        IdUtils.initContext(context)

        val formatStrategy = PrettyFormatStrategy.newBuilder().logStrategy(LogcatLogStrategy())
            .tag(softName).build()
        // The debug flag goes to the adapter and softName becomes the log tag. Each initAll call
        // with the logger enabled adds one more adapter.
        if (enableLogger) Logger.addLogAdapter(LogAdapter(debug, formatStrategy))

        // MMKV is initialized before the registered steps, so they can use MMKV storage; the root
        // log line reaches logcat only through an adapter added above.
        val rootDir = MMKV.initialize(context)
        Logger.i( "mmkv root: $rootDir")

        // A step that throws stops the remaining steps and propagates out of initAll.
        for (init in initArrays) {
            init.initContext(context)
        }
    }
}
