/*
 * Runs the splash screen: it shows the icon, app name and version, then makes start-up wait on a
 * consent flag stored under "app.agree". Once consent is stored or given, the App module is
 * initialized and configAndToMain loads app config, auto-logs in when needed, fetches support and
 * feature data, keeps the splash up for at least 2 seconds and opens MainActivity. An Error result
 * from config or login shows a dialog that cannot be dismissed, and its retry button reruns the
 * whole sequence. Declining consent stores false and closes the activity.
 */
package com.mh.es.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.launch
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.categories.withTheme
import com.api.common.viewmodel.AppViewModel
import com.api.common.viewmodel.UserViewModel
import com.mh.es.App
import com.mh.es.R
import com.mh.es.databinding.ActivityLauncherBinding
import com.mh.es.ui.dialog.ProtocolPrivateDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {
    @Inject
    lateinit var commonCache: CommonCache
    private val userViewModel by viewModels<UserViewModel>()
    private val appViewModel by viewModels<AppViewModel>()

    override fun initView(binding: ActivityLauncherBinding, savedInstanceState: Bundle?) {
        binding.icon.setImageDrawable(resources.getDrawable(R.drawable.icon))
        binding.appName.text = getAppName(this)
        binding.version.text = "v${getVersionName(this)}"

        showAgree {
            if (it) {
                configAndToMain()
            }
        }
    }

    fun showAgree(callback: (Boolean) -> Unit) {
        // Only a stored true skips the dialog; a missing value and a false saved by an earlier
        // decline both show the dialog again.
        if (commonCache.get<Boolean>("app.agree") == true) {
            // If the application is not an App, this throws and the callback never runs, so
            // start-up stops here.
            if (this.application is App) {
                (application as App).moduleInit()
                callback.invoke(true)
            } else {
                throw IllegalArgumentException("不能强制转换")
            }
        } else {
            // The two link callbacks open WebActivity with URLs built from the App's soft name and
            // company name; only okCallback continues start-up.
            ProtocolPrivateDialog(
                activity = activity,
                protocolCallback = {
                    WebActivity.startActivity(
                       context = activity,
                       title = "用户协议",
                       url = protocolUrl(
                          context = this,
                          softName = if (application is App) (application as App).softName() else throw IllegalArgumentException("不能强制转换"),
                          companyName = if (application is App) (application as App).companyName() else throw IllegalArgumentException("不能强制转换")
                       ))
                },
                privateCallback = {
                    WebActivity.startActivity(
                       context = activity,
                       title = "隐私政策",
                       url = privateUrl(
                          context = this,
                          softName = if (application is App) (application as App).softName() else throw IllegalArgumentException("不能强制转换"),
                          companyName = if (application is App) (application as App).companyName() else throw IllegalArgumentException("不能强制转换")
                       ))
                },
                okCallback = {
                    commonCache.set("app.agree", true)
                    if (this.application is App) {
                        (application as App).moduleInit()
                        callback.invoke(true)
                    } else {
                        throw IllegalArgumentException("不能强制转换")
                    }
                },
                noCallback = {
                    commonCache.set("app.agree", false)
                    finish()
                }
            ).show()
        }
    }


    fun configAndToMain() {
        launch {
            // The start time is taken before any network call, so the time spent on config and
            // login counts toward the minimum splash time.
            val nowTime = System.currentTimeMillis()
            // The steps run in order inside the coroutine started by launch, so each view-model
            // call finishes before the next begins.
            val configResult = appViewModel.appConfig()
            if (configResult is DataResult.Error) {
                showNetWorkError()
                Toast.makeText(applicationContext, configResult.msg, Toast.LENGTH_SHORT).show()
                return@launch
            }
            // Auto-login is tried only when the user view model reports that a login is needed.
            if (userViewModel.needLogin()) {
                val loginResult = userViewModel.autoLogin()
                // A result that is neither Success nor Error carries on as if login had succeeded;
                // only an Error stops the sequence.
                if (loginResult !is DataResult.Success) {
                    if (loginResult is DataResult.Error) {
                        showNetWorkError()
                        Toast.makeText(applicationContext, loginResult.msg, Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                }
            }
            // The results of these two calls are not checked, so a failure here does not block
            // navigation.
            appViewModel.appKefu()
            userViewModel.userFeature()

            //保证显示2秒的logo
            val time = 2000 - (System.currentTimeMillis() - nowTime)
            if (time > 0) {
                delay(time)
            }

            goToMainActivity()
        }
    }

    private fun goToMainActivity() {
        val intent = Intent()
        intent.setClass(applicationContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Finishing after the start removes the splash, so Back from MainActivity does not return
        // here.
        finish()
    }

    private fun showNetWorkError() {
        MaterialDialog(withTheme(this, R.style.customDialogBg)).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            title(text = "网络错误")
            message(text = "请您检查网络后重试")
            positiveButton(text = "重试") {
               dismiss()
                // Retry restarts from the config request and takes a fresh start time, so the
                // 2-second minimum applies again.
                configAndToMain()
            }
            show()
        }
    }

    override fun loadData() {}
}
