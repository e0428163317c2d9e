/*
 * After Hilt_App has injected its fields, onCreate runs the modules' Init classes only when the
 * cached app.agree flag is true; otherwise they wait for a later moduleInit call. WorkManager is
 * given the injected Hilt worker factory.
 */
package com.mh.es

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.metaData
import com.api.common.init.CommonInit
import com.lx.reduce.init.ReduceInit
import com.lx.tbs.init.TbsInit
import com.mh.player.init.PlayerInit
import com.mh.resource.ResourceInit
import com.obleren.tools.module.ToolsInit
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var commonInit: CommonInit

    @Inject
    lateinit var commonCache: CommonCache

    private var moduleInitDone = false

    override fun onCreate() {
        // Hilt_App.onCreate injects commonCache and commonInit, which the lines below read, so
        // this call must come first.
        super.onCreate()
        // A start that skips LauncherActivity (OpenActivity, a restored task) still needs the
        // modules once the user has agreed.
        if (commonCache.get<Boolean>("app.agree") == true) {
            moduleInit()
        }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Runs the modules' Init classes once per process; later calls do nothing.
     */
    fun moduleInit() {
        if (moduleInitDone) return
        moduleInitDone = true
        // initAll gets the UMENG_CHANNEL metadata value, the build flavor, the application id
        // through softName and the debug flag.
        commonInit.enableLogger(BuildConfig.DEBUG)
            .addAll(arrayOf(ResourceInit(), ToolsInit(), PlayerInit(), TbsInit(), ReduceInit()))
            .initAll(metaData("UMENG_CHANNEL"), BuildConfig.FLAVOR, softName(), BuildConfig.DEBUG)
    }

    fun softName(): String = BuildConfig.APPLICATION_ID

    fun companyName(): String = metaData("COMPANY_NAME", getAppName())
}
