/*
 * Builds the user profile screen: the uid, a VIP row, customer-service help, protocol and privacy
 * pages, and an about entry. initView wires the click listeners once. onResume recomputes the VIP
 * row each time the screen comes back, for example after returning from the shop. Tapping help
 * runs loadKefu, which takes locally stored contact data or fetches it through appViewModel, then
 * passes it to showKefu. showKefu opens a dialog whose clickable contact lines come from getConn.
 * The injected cache and common objects are shared by all of these paths.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.customview.customView
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.copyContentToClipboard
import com.api.common.categories.launch
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.categories.showBack
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.categories.vipDesc
import com.api.common.dialog.ProgressDialog
import com.api.common.ui.BaseActivity
import com.api.common.viewmodel.AppViewModel
import com.api.common.viewmodel.UserViewModel
import com.api.msg.CommonResponse
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.TouchableMovementMethod
import com.klinker.android.link_builder.applyLinks
import com.mh.common.entity.FileBrowserFeature
import com.mh.common.module.Common
import com.mh.es.App
import com.mh.es.R
import com.mh.es.databinding.ActivityUserBinding
import com.mh.es.databinding.DialogKefuBinding
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserActivity : Hilt_UserActivity() {

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK because Android requires it when the caller's context is not
         * an Activity, such as an application or service context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, UserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var cache: CommonCache

    @Inject
    lateinit var common: Common

    /**
     * Both view models are created lazily on first access and scoped to this activity.
     */
    val userViewModel by viewModels<UserViewModel>()
    val appViewModel by viewModels<AppViewModel>()

    @Inject
    lateinit var progressDialog: ProgressDialog

    override fun initView(binding: ActivityUserBinding, savedInstanceState: Bundle?) = with(binding) {
        super.initView(binding, savedInstanceState)
        showBack()
        setTitle("我的")
        // If no login response is cached, the uid view keeps its layout text.
        cache.getLoginResp()?.let { user ->
            uid.text = "uid:${user.uid}"
        }

        if (common.isFree()) {
            userVip.visibility = View.GONE
        } else {
            userVip.visibility = View.VISIBLE
        }

        userVip.setOnClickListener {
            // A forever-VIP user gets a greeting dialog instead of the shop, since there is
            // nothing left to buy.
            if (cache.hasFeature(FileBrowserFeature.FB_VIP_FOREVER.feature)) {
                showMaterialDialog {
                    icon(R.drawable.ic_vip)
                    title(text = "温馨提示")
                    message(
                        text = "尊贵的永久VIP您好, 欢迎使用${getAppName(this@UserActivity)}, 祝福您健康快乐每一天!!!"
                    )
                    positiveButton(text = "确定")
                }
            } else {
                common.startShopActivity()
            }
        }
        help.setOnClickListener {
            loadKefu()
        }
        userProtocol.setOnClickListener {
            WebActivity.startActivity(
                activity, "用户协议", protocolUrl(this@UserActivity, app().softName(), app().companyName())
            )
        }
        userPrivate.setOnClickListener {
            WebActivity.startActivity(
                activity, "隐私政策", privateUrl(this@UserActivity, app().softName(), app().companyName())
            )
        }
        about.setOnClickListener {
            AboutActivity.startActivity(context)
        }
    }

    /**
     * Throws IllegalArgumentException when the application object is not App. The protocol and
     * privacy URLs need its softName and companyName.
     */
    private fun app(): App {
        val app = application
        if (app !is App) throw IllegalArgumentException("不能强制转换")
        return app
    }

    override fun onResume() {
        super.onResume()
        // Repeats the visibility check from initView so the row reflects any change made while
        // this screen was in the background.
        if (common.isFree()) {
            binding.userVip.visibility = View.GONE
        } else {
            binding.userVip.visibility = View.VISIBLE
            if (common.isVip()) {
                val grade = common.getFeature()
                // If the grade is not a Success or equals FREE, vipInfo is left with whatever text
                // it already had. With a paid grade, the cached feature's vipDesc is shown, or a
                // generic VIP label when the cache has no entry.
                if (grade is DataResult.Success && grade.data != FileBrowserFeature.FREE) {
                    cache.getFeature(grade.data.feature)?.let { feature ->
                        binding.vipInfo.text = feature.vipDesc
                    } ?: run {
                        binding.vipInfo.text = "尊贵的VIP"
                    }
                }
            } else {
                // A non-VIP, non-free user sees a prompt to open VIP, and the row click leads to
                // the shop.
                binding.vipInfo.text = "开通VIP"
            }
        }
    }

    override fun loadData() {
        super.loadData()
    }

    private fun loadKefu() {
        launch {
            // Locally stored contact data is shown at once, without the progress dialog or a
            // network call.
            val cache = appViewModel.localAppKefu()
            if (null != cache) {
                showKefu(cache)
                return@launch
            }
            progressDialog.show("正在加载...")
            val result = appViewModel.appKefu()
            when (result) {
                is DataResult.Success -> {
                    showKefu(result.data)
                }
                is DataResult.Error -> {
                    result.toast(context)
                }
            }
            // Runs after either branch, so the progress dialog closes whether the fetch succeeded
            // or the error was toasted.
            progressDialog.dismiss()
        }
    }

    private fun showKefu(resp: CommonResponse.AppKefuResp) {
        // The binding is inflated before the dialog is shown and filled afterwards. This works
        // because the dialog holds the same view objects, so text set later still appears.
        val bin = DialogKefuBinding.inflate(layoutInflater)
        showMaterialDialog {
            title(text = "客服信息")
            customView(view = bin.root)
            positiveButton(text = "确定")
        }
        bin.apply {
            // workTime is rendered as HTML, so tags in the server value become formatting.
            workTime.text = Html.fromHtml(resp.workTime)
            resp.getConn().let { value ->
                if (value.hasConn) {
                    connUs.visibility = View.VISIBLE
                    connUs.text = value.text
                    connUs.applyLinks(value.links)
                    // Without TouchableMovementMethod, the link spans added by applyLinks would
                    // not receive taps.
                    connUs.setMovementMethod(TouchableMovementMethod.instance)
                } else {
                    connUs.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Appends one line per available contact and one Link whose text matches that line's raw
     * value. Example: phone "123", empty email, and a non-empty qq whose app is not installed
     * gives text "联系电话:123\n", a single link, and hasConn true. If every field is empty, hasConn
     * stays false and showKefu hides connUs.
     */
    private fun CommonResponse.AppKefuResp.getConn(): ConnData {
        val stringBuilder = StringBuilder()
        var hasConn = false
        val linkList = mutableListOf<Link>()
        if (!TextUtils.isEmpty(phone)) {
            hasConn = true
            stringBuilder.append("联系电话:${phone}\n")
            Link(phone).apply {
                textColor = this@UserActivity.resources.getColor(R.color.color_blue_500)
                setOnClickListener {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${this@getConn.phone}")
                    )
                    // Checking resolveActivity first avoids starting an intent nothing can handle;
                    // on a device with no dialer the tap does nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.e(e, "")
                        }
                    }
                }
                linkList.add(this)
            }
        }
        if (!TextUtils.isEmpty(email)) {
            hasConn = true
            stringBuilder.append("电子邮箱:${email}\n")
            Link(email).apply {
                textColor = this@UserActivity.resources.getColor(R.color.color_blue_500)
                setOnClickListener {
                    // SENDTO with a mailto URI limits handlers to email apps. The subject and body
                    // are prefilled, and the body carries the cached uid, or the text "null" when
                    // no login is cached.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:${this@getConn.email}")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "你好,寻求帮助")
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "我的uid:${cache.getLoginResp()?.uid} 我需要的帮助是 "
                    )
                    if (intent.resolveActivity(packageManager) != null) {
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.e(e, "")
                            this@UserActivity.context?.copyContentToClipboard(this@getConn.email)
                            this@UserActivity.context?.toast("已复制: ${this@getConn.email}")
                        }
                    } else {
                        this@UserActivity.context?.copyContentToClipboard(this@getConn.email)
                        this@UserActivity.context?.toast("已复制: ${this@getConn.email}")
                    }
                }
                linkList.add(this)
            }
        }
        // The qq line, and its effect on hasConn, appear only when the package checked here is
        // installed.
        if (!TextUtils.isEmpty(qq) && context.checkApkExist("com.tencent.mobileqq")) {
            hasConn = true
            stringBuilder.append("联系QQ:${qq}\n")
            Link(qq).apply {
                textColor = this@UserActivity.resources.getColor(R.color.color_blue_500)
                setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${this@getConn.qq}&version=1")
                    )
                    // No resolveActivity check is made here; a failed start is only logged.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        Logger.e(e, "")
                    }
                }
                linkList.add(this)
            }
        }
        return ConnData(
            hasConn, stringBuilder.toString(), linkList
        )
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param packageName：应用包名
     */
    fun Context.checkApkExist(packageName: String?): Boolean {
        // Null or empty names return false without a lookup. GET_UNINSTALLED_PACKAGES also matches
        // apps removed with their data kept, and NameNotFoundException maps to false.
        if (packageName == null || "" == packageName) return false
        return try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
