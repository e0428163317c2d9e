/*
 * Runs a VIP purchase screen: it loads contact details and a list of products with payment
 * configs, lets the user pick exactly one product and one payment platform, then places an order
 * and hands it to the matching payment flow. Selection state lives in two Boolean lists passed to
 * the adapters, alongside currentProduct and currentPay, which loadData and the click listeners
 * keep in step. Paying goes payProduct, then tradeOrder, then the platform call. Alipay orders are
 * verified at once through showRefreshTrade, while weixinpay orders are verified only when a
 * WeixinPayEvent reaches weixinPay, which reuses the stored tradeResp.
 */
package com.mh.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.setDrawableRight
import com.api.common.categories.showBack
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.categories.withTheme
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.AntDesign
import com.api.common.icon.Phosphor
import com.api.common.ui.BaseActivity
import com.api.common.viewmodel.AppViewModel
import com.api.common.viewmodel.ProductViewModel
import com.api.common.viewmodel.TradeViewModel
import com.api.common.viewmodel.UserViewModel
import com.api.msg.CommonResponse
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.TouchableMovementMethod
import com.klinker.android.link_builder.applyLinks
import com.mh.common.R
import com.mh.common.databinding.CommonActivityShopBinding
import com.mh.common.module.Common
import com.mh.common.ui.adapter.DialogVipInfoAdapter
import com.mh.common.ui.adapter.VipInfoAdapter
import com.mh.common.ui.entity.VipInfo
import com.mh.common.ui.event.WeixinPayEvent
import com.mh.zjzapp.ui.adapter.PayPlatformAdapter
import com.mh.zjzapp.ui.adapter.ProductAdapter
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CommonShopActivity : Hilt_CommonShopActivity() {

    @Inject
    lateinit var common: Common

    @Inject
    lateinit var commonCache: CommonCache

    lateinit var productAdapter: ProductAdapter

    lateinit var payPlatformAdapter: PayPlatformAdapter

    lateinit var vipInfoAdapter: VipInfoAdapter

    /**
     * Assigned either by loadData (the highest-priced product) or by a product tap; payProduct and
     * the price label read it, so one of those must have run first.
     */
    lateinit var currentProduct:CommonResponse.Product

    /**
     * Assigned either by loadData (the first pay config) or by a payment-platform tap; payProduct
     * reads its payPlatform.
     */
    lateinit var currentPay:CommonResponse.PayConfig

    @Inject
    lateinit var progressDialog: ProgressDialog

    val productViewModel:ProductViewModel by viewModels()

    val tradeViewModel:TradeViewModel by viewModels()

    val userViewModel: UserViewModel by viewModels()

    val appViewModel:AppViewModel by viewModels()

    /**
     * One flag per product, in the same order as productAdapter's list. The list is handed to
     * ProductAdapter at construction and only changed in place (clear, add, set), never
     * reassigned.
     */
    val productSelected = mutableListOf<Boolean>()

    /**
     * Same scheme as productSelected, but for the payment configs shown by payPlatformAdapter.
     */
    val payPlatformSelected = mutableListOf<Boolean>()

    /**
     * Filled by loadData and shown in two places: the horizontal strip and the bottom-sheet
     * dialog.
     */
    val vipInfos = mutableListOf<VipInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets weixinPay receive WeixinPayEvent; it is paired with the unregister in
        // onDestroy so the bus holds no reference after the activity is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(binding: CommonActivityShopBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        setTitle("VIP会员")

        productAdapter = ProductAdapter(productSelected)
        payPlatformAdapter = PayPlatformAdapter(payPlatformSelected)

        vipInfoAdapter = VipInfoAdapter()

        binding.productRecyclerView.adapter = productAdapter
        binding.payPlatformRecyclerView.adapter = payPlatformAdapter

        binding.vipInfoRecycler.adapter = vipInfoAdapter

        binding.productRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.payPlatformRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // The benefit list scrolls horizontally, unlike the two vertical selection lists.
        binding.vipInfoRecycler.layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.HORIZONTAL,false)

        binding.lookVip.setDrawableRight(fontIcon(Phosphor.Icon.pho_caret_right).apply {
            sizeDp = 12
            colorRes = R.color.textDarkSecondary
        })

        binding.lookVip.setOnClickListener {
            showVipInfoDialog()
        }

        // Taps on each item's itemRoot view are routed to the child-click listeners set below. The
        // VIP info list uses a plain item-click listener instead.
        productAdapter.addChildClickViewIds(R.id.itemRoot)
        payPlatformAdapter.addChildClickViewIds(R.id.itemRoot)
        vipInfoAdapter.addChildClickViewIds(R.id.itemRoot)
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentProduct = adapter.data[position] as CommonResponse.Product
            // Rewrites every flag so exactly one is true. For example, with 3 products and
            // position 1 the flags become [false, true, false].
            for (index in 0 until productSelected.size) {
                productSelected[index] = index == position
            }
            common.umengEvent(
                map = mutableMapOf(
                    "common_shop_select_product" to currentProduct.sku,
                    "common_shop_select_product_realprice" to currentProduct.realPrice,
                )
            )
            adapter.notifyDataSetChanged()
            // %.02f prints the price with two decimals, so a realPrice of 19.9 is shown as 19.90元.
            binding.tvMoney.text = String.format("%.02f元", currentProduct.realPrice)
        }

        payPlatformAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentPay = adapter.data[position] as CommonResponse.PayConfig
            for (index in 0 until payPlatformSelected.size) {
                payPlatformSelected[index] = index == position
            }
            adapter.notifyDataSetChanged()
        }

        vipInfoAdapter.setOnItemClickListener { adapter, view, position ->
            showVipInfoDialog()
        }

        // payProduct only launches a coroutine, so this analytics event is sent at once, not after
        // the order completes.
        binding.pay.setOnClickListener {
            payProduct()
            common.umengEvent(
                map = mutableMapOf(
                    "common_shop_pay" to 1,
                )
            )
        }
    }

    override fun loadData() {
        super.loadData()

        // The steps run one after another in a single coroutine: contact info, then products, then
        // benefits. A slow contact request therefore delays the product list.
        launch {
            val result = appViewModel.appKefu()
            if (result is DataResult.Success) {
                showKefu(result.data)
            } else if (result is DataResult.Error) {
                // On error, a locally stored contact response is used if one exists; if it is
                // null, the contact section is left untouched.
                appViewModel.localAppKefu()?.let {
                    showKefu(it)
                }
            }

            val productResult = productViewModel.productList()
            if (productResult is DataResult.Success) {
                val products = productResult.data.productsList.toMutableList()

                val pays = productResult.data.configsList

                productSelected.clear()
                // Products are sorted by ascending realPrice, and the last (most expensive) one is
                // preselected. Prices 6, 30, 18 sort to 6, 18, 30, giving flags [false, false,
                // true] and a label of 30.00元.
                val sortedProducts = products.sortedBy { it.realPrice }
                for (i in sortedProducts.indices) {
                    productSelected.add(false)
                }
                // With an empty product list, currentProduct stays unassigned and tvMoney keeps
                // its old text.
                if (productSelected.size>0) {
                    productSelected[productSelected.size - 1] = true
                    currentProduct = sortedProducts[sortedProducts.size-1]
                    binding.tvMoney.text = String.format("%.02f元", currentProduct.realPrice)
                }

                payPlatformSelected.clear()
                for (i in pays.indices) {
                    payPlatformSelected.add(false)
                }
                // Payment configs keep server order and the first one is preselected.
                if (payPlatformSelected.size>0) {
                    payPlatformSelected[0] = true
                    currentPay = pays[0]
                }
                // The lists are handed over only after the flag lists are rebuilt, so each adapter
                // binds with one flag per item.
                productAdapter.setList(sortedProducts)
                payPlatformAdapter.setList(pays)
            } else if (productResult is DataResult.Error) {
                // On error only a toast is shown; the earlier lists and selections remain as they
                // were.
                productResult.toast(context)
            }

            // Clearing first keeps repeated loadData calls from duplicating entries.
            vipInfos.clear()
            vipInfos.add(VipInfo("解压缩",this@CommonShopActivity.fontIcon(Phosphor.Icon.pho_archive).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"1. 急速解压缩文件.\n2. 加密压缩文件保证文件安全."))
            vipInfos.add(VipInfo("文字识别",this@CommonShopActivity.fontIcon(AntDesign.Icon.ant_font_colors_outline).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"1. 开通享受文字识别结果导出到Word文档.\n2. 识别结果更快速准确."))
            vipInfos.add(VipInfo("图片转PDF",this@CommonShopActivity.fontIcon(AntDesign.Icon.ant_file_pdf_fill).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"1. 不限图片张数转PDF.\n2. 加密PDF,权限分离,保证文件安全."))
            vipInfos.add(VipInfo("文档扫描",this@CommonShopActivity.fontIcon(AntDesign.Icon.ant_scan_outline).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"1. 文档/笔记增强,清理图片中多余的背景.\n2. 不限图片张数.\n3. 加密PDF,权限分离,保证文件安全."))
            vipInfos.add(VipInfo("语音导出",this@CommonShopActivity.fontIcon(FontAwesome.Icon.faw_weixin).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"1. 微信语音文件导出,重要的聊天信息备份不丢失."))
            vipInfos.add(VipInfo("语音导出",this@CommonShopActivity.fontIcon(FontAwesome.Icon.faw_qq).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"1. QQ语音文件导出,重要的聊天信息备份不丢失."))
            vipInfos.add(VipInfo("敬请期待",this@CommonShopActivity.fontIcon(Ionicons.Icon.ion_ios_more).apply {
                colorRes = R.color.color_amber_500
                sizeDp = 40
            },"未来更多功能优先体验."))
            vipInfoAdapter.setList(vipInfos)
        }
    }

    private fun showKefu(data: CommonResponse.AppKefuResp) {
        requireBinding {
            it.workTime.text = Html.fromHtml(data.workTime)
            val conn = getConn(data)
            // When no contact is available, the row is set to GONE so it takes no space.
            if (conn.hasConn) {
                it.connUs.visibility = View.VISIBLE
                it.connUs.text = conn.text
                // applyLinks makes the contact value inside the text clickable.
                // TouchableMovementMethod is needed for taps to reach the link's listener.
                it.connUs.applyLinks(conn.links)
                it.connUs.movementMethod = TouchableMovementMethod.instance
            } else {
                it.connUs.visibility = View.GONE
            }
        }
    }

    // Offers only the first available contact: phone, then e-mail, then QQ.
    fun getConn(data: CommonResponse.AppKefuResp):ConnData {
        // The branches are exclusive, so the text holds at most one line and the list at most one
        // Link, which matches the raw value inside that line.
        var hasConn = false
        val builder = StringBuilder()
        val list = mutableListOf<Link>()
        if (!TextUtils.isEmpty(data.phone)) {
            builder.append("联系电话:${data.phone}")
            list.add(Link(data.phone).apply {
                textColor = resources.getColor(R.color.color_blue_500)
                setOnClickListener {
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.phone}")).let {
                        // The dial intent starts only when some app resolves it. Launch failures
                        // that still occur are caught and logged, not thrown.
                        if (it.resolveActivity(activity.packageManager) != null) {
                            try {
                                startActivity(it)
                            } catch (e: Exception) {
                                Logger.e(e, "")
                            }
                        }
                    }
                }
            })
            hasConn = true
        } else if (!TextUtils.isEmpty(data.email)) {
            builder.append("电子邮箱:${data.email}")
            list.add(Link(data.email).apply {
                textColor = resources.getColor(R.color.color_blue_500)
                setOnClickListener {
                    Intent(Intent.ACTION_SENDTO).let {
                        it.data = Uri.parse("mailto:${data.email}")
                        it.putExtra(Intent.EXTRA_SUBJECT, "你好,寻求帮助")
                        val loginResp = commonCache.loginResp
                        // If there is no cached login, the string template writes the word null in
                        // place of the uid.
                        it.putExtra(Intent.EXTRA_TEXT, "我的uid:${loginResp?.uid} 我需要的帮助是 ")
                        if (it.resolveActivity(activity.packageManager) != null) {
                            try {
                                startActivity(it)
                            } catch (e: Exception) {
                                Logger.e(e, "")
                            }
                        }
                    }
                }
            })
            hasConn = true
        } else if (!TextUtils.isEmpty(data.qq) && checkApkExist(context, "com.tencent.mobileqq")) {
            builder.append("联系QQ:${data.qq}")
            list.add(Link(data.qq).apply {
                textColor = resources.getColor(R.color.color_blue_500)
                setOnClickListener {
                    Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${data.qq}&version=1")).let {
                        try {
                            startActivity(it)
                        } catch (e: Exception) {
                            Logger.e(e, "")
                        }
                    }
                }
            })
            hasConn = true
        }
        return ConnData(hasConn, builder.toString(), list)
    }

    /**
     * A null or empty name returns false without a lookup. Otherwise getApplicationInfo either
     * returns, giving true, or throws NameNotFoundException, giving false.
     * MATCH_UNINSTALLED_PACKAGES also matches packages that were removed but kept their data.
     */
    fun checkApkExist(context: Context, packageName: String?): Boolean {
        if (packageName == null || "" == packageName) return false
        try {
            context.packageManager
                .getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Holds the last successful order from payProduct. weixinPay verifies against it later,
     * because that result arrives outside the payProduct coroutine.
     */
    var tradeResp: CommonResponse.TradeResp? = null

    private fun payProduct() {
        launch {
            // The progress dialog cannot be dismissed by an outside tap while the order is being
            // placed.
            progressDialog.cancelOnTouchOutside(false)
            progressDialog.show("正在下单...")
            val payPlatform = currentPay.payPlatform
            val tradeResult = tradeViewModel.tradeOrder(payPlatform, "000000", currentProduct)
            if (tradeResult is DataResult.Success) {
                // The progress dialog is dismissed on both the success and error paths before the
                // method continues or returns.
                tradeResp = tradeResult.data as CommonResponse.TradeResp
            } else if (tradeResult is DataResult.Error) {
                progressDialog.dismiss()
                toast(tradeResult.msg)
                return@launch
            }
            progressDialog.dismiss()
            // The payment flow is chosen from the platform in the server's order response, not
            // from currentPay. A null or unknown platform shows a toast and stops.
            val result:DataResult<CommonResponse.TradeResp> = when (tradeResp?.payPlatform) {
                "alipay" -> {
                    tradeViewModel.alipay(tradeResp!!, activity)
                }
                "webpay" -> {
                    tradeViewModel.webpay(tradeResp!!)
                }
                "weixinpay" -> {
                    tradeViewModel.weixinpay(tradeResp!!)
                }
                else -> {
                    toast("不支持支付方式")
                    return@launch
                }
            }

            // WeChat Pay results arrive later through weixinPay()
            if (result is DataResult.Success) {
                // Only alipay results are verified here. A successful webpay call ends this method
                // with nothing more shown.
                if ("alipay" == (result.data as CommonResponse.TradeResp).payPlatform) {
                    showRefreshTrade(result.data as CommonResponse.TradeResp)
                }
            } else if (result is DataResult.Error) {
                toast(result.msg)
            }
        }
    }

    /**
     * Called both from payProduct's coroutine (alipay) and from weixinPay. It verifies the order
     * by tradeNo before reporting success.
     */
    private suspend fun showRefreshTrade(data: CommonResponse.TradeResp) {
        progressDialog.cancelOnTouchOutside(false)
        progressDialog.show("正在效验订单信息...")
        val result = tradeViewModel.checkTradeInfo(data.tradeNo)
        progressDialog.dismiss()
        if (result is DataResult.Success) {
            common.umengEvent(map = mutableMapOf("common_shop_pay_success" to 1))
            // Refreshes the user's features after a verified payment; the returned result is not
            // used here.
            userViewModel.userFeature()
            this@CommonShopActivity?.showMaterialDialog {
                title(text = "温馨提示")
                icon(R.drawable.ic_vip)
                message(text = "恭喜您成为最尊贵的VIP")
                positiveButton(text = "确定") {
                    // Returns RESULT_OK to the caller and closes the screen only once the user
                    // confirms the success dialog.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                cancelOnTouchOutside(false)
            }
        } else if (result is DataResult.Error) {
            // On failure the message is sent to analytics and shown in a dialog, and the activity
            // stays open.
            common.umengEvent(map = mutableMapOf("common_shop_pay_error" to 1, "common_shop_pay_error_msg" to result.msg))
            MaterialDialog(withTheme(R.style.customDialogBg)).show {
                title(text = "提示")
                message(text = result.msg)
                positiveButton(text = "确定"){
                    dismiss()
                }
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread. launch is still needed because
     * showRefreshTrade suspends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weixinPay(payEvent: WeixinPayEvent) {
        launch {
            if (payEvent.success) {
                // A success event that arrives while no order is stored is ignored.
                tradeResp?.let {
                    showRefreshTrade(it)
                }
            } else {
                toast(payEvent.message)
            }
        }
    }

    /**
     * Each call builds a new adapter and bottom sheet. lifecycleOwner ties the dialog to this
     * activity so it is dismissed when the activity is destroyed.
     */
    private fun showVipInfoDialog() {
        val listAdapter = DialogVipInfoAdapter()
        val dialog = MaterialDialog(withTheme(R.style.customDialogBg), BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.title(text = "权益说明")
        dialog.customListAdapter(listAdapter, LinearLayoutManager(dialog.context))
        dialog.positiveButton(R.string.iknown)
        dialog.lifecycleOwner(this)
        dialog.show()
        // The dialog shows vipInfos as it stands at this moment, which is empty if loadData has
        // not yet reached the benefits step.
        listAdapter.setList(vipInfos)
    }
}
