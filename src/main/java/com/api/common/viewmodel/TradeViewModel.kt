package com.api.common.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.alipay.sdk.app.PayTask
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.msg.CommonResponse.Product
import com.api.msg.CommonResponse.TradeResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Orders a product and hands the trade to a pay platform. Whether it was paid is known only from
 * the server (checkTradeInfo).
 */
@HiltViewModel
class TradeViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    private val commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {

    /**
     * The product's title goes as the trade's description.
     */
    suspend fun tradeOrder(payPlatform: String, contactPhone: String, product: Product): DataResult<TradeResp> =
        await {
            commonNetwork.tradeOrder(payPlatform, contactPhone, product.title, product)
        }

    /**
     * Pays trade's Alipay order string; Success only on resultStatus "9000".
     */
    suspend fun alipay(trade: TradeResp, activity: Activity): DataResult<TradeResp> = await {
        val result = PayTask(activity).payV2(trade.payInfo, true)
        if (result["resultStatus"] == "9000") {
            DataResult.Success(trade)
        } else {
            DataResult.Error(result["resultStatus"].orEmpty(), result["memo"].orEmpty().ifEmpty { "支付未完成" })
        }
    }

    /**
     * Opens the trade's pay page in a browser.
     */
    fun webpay(trade: TradeResp): DataResult<TradeResp> {
        if (trade.payInfo.isEmpty()) return DataResult.Error("", "不支持支付方式")
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(trade.payInfo)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return DataResult.Success(trade)
    }

    /**
     * Sends the trade to WeChat; its answer comes later as a WeixinPayEvent.
     */
    suspend fun weixinpay(trade: TradeResp): DataResult<TradeResp> = await {
        val appId = commonCache.getAppConfig("weixinAppId")
        val api = WXAPIFactory.createWXAPI(context, appId)
        if (appId.isEmpty() || !api.isWXAppInstalled) {
            DataResult.Error("", "未安装微信")
        } else {
            api.registerApp(appId)
            val req = PayReq()
            req.appId = appId
            req.partnerId = trade.partnerId
            req.prepayId = trade.prepayId
            req.packageValue = "Sign=WXPay"
            req.nonceStr = trade.nonceStr
            req.timeStamp = trade.timeStamp
            req.sign = trade.sign
            if (api.sendReq(req)) DataResult.Success(trade) else DataResult.Error("", "微信支付失败")
        }
    }

    /**
     * Success only when the server holds the trade as paid.
     */
    suspend fun checkTradeInfo(tradeNo: String): DataResult<TradeResp> = await {
        commonNetwork.tradeInfo(tradeNo)
    }
}
