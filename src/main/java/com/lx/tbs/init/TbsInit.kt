/*
 * Sets up the X5 browser core by first applying loader settings and then starting environment
 * initialisation. A callback logs whether the X5 core ended up in use.
 */
package com.lx.tbs.init

import android.content.Context
import com.api.common.init.Init
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.QbSdk

class TbsInit : Init {

    override fun initContext(context: Context) {
        //x5内核初始化接口
        val preInitCallback: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) {
                // isX5Core is false when the view init finished without the X5 core.
                Logger.d(" onViewInitFinished is $isX5Core")
            }

            override fun onCoreInitFinished() {
            }
        }
        //x5设置
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // The settings map is applied before initX5Environment, so those options are in place when
        // initialisation starts.
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(context, preInitCallback)
    }
}
