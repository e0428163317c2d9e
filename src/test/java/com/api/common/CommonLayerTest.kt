/*
 * Robolectric tests wiring the cache, network stack and view models by hand against a
 * BackendServer serving stubs/server. setUp starts it on port 0, puts its URL in API_BASE_URL and
 * runs start(); tests call start() again to see what outlives the in-memory objects.
 */
package com.api.common

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.api.common.cache.CommonCache
import com.api.common.cache.CommonCacheModule
import com.api.common.network.CommonNetwork
import com.api.common.network.CommonNetworkModule
import com.api.common.viewmodel.AppViewModel
import com.api.common.viewmodel.ProductViewModel
import com.api.common.viewmodel.TradeViewModel
import com.api.common.viewmodel.UserViewModel
import com.api.msg.CommonResponse.Product
import com.mh.backend.BackendServer
import com.mh.common.entity.FileBrowserFeature
import com.mh.common.module.CommonImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Paths

/**
 * The common layer against the backend stand-in on the loopback. start() is one app start: a new
 * cache over the kept storage and a new network stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonLayerTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var cache: CommonCache
    private lateinit var network: CommonNetwork

    @Before
    fun setUp() {
        server = BackendServer(0, Paths.get("stubs/server")).start()
        // Set before start(), so the network stack it builds comes after the address is known.
        System.setProperty("API_BASE_URL", server.url())
        start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun start() {
        // A new cache object on each call: anything a test still finds after a second start() came
        // from storage.
        cache = CommonCacheModule().commonCache(context)
        val module = CommonNetworkModule()
        network = module.commonNetwork(
            module.commonNetworkCall(module.releaseRetrofit(module.okHttpClient())), cache, context
        )
    }

    private fun <T> success(result: DataResult<T>): T = (result as DataResult.Success).data

    /**
     * Each call makes a new view model with an empty SavedStateHandle; only network and cache are
     * shared.
     */
    private fun app() = AppViewModel(network, cache, context, SavedStateHandle())
    private fun user() = UserViewModel(network, cache, context, SavedStateHandle())
    private fun trade() = TradeViewModel(network, cache, context, SavedStateHandle())

    private fun login() = runBlocking { success(user().autoLogin()) }

    private fun products() = runBlocking {
        success(ProductViewModel(network, cache, context, SavedStateHandle()).productList()).productsList
    }

    private fun order(product: Product) = runBlocking { success(trade().tradeOrder("alipay", "000000", product)) }

    @Test
    fun appConfigKept() {
        runBlocking { success(app().appConfig()) }
        start()
        // Read after start(), so both values come from the cache's storage, not from the previous
        // objects.
        assertEquals("none", cache.getAppConfig("free", "none"))
        assertEquals("wx0000000000000000", cache.getAppConfig("weixinAppId"))
    }

    @Test
    fun firstStartRegistersLaterStartsLogInFromCache() {
        assertTrue(user().needLogin())
        val first = login()
        start()
        // After the restart the kept login response ends the need to log in, and autoLogin returns
        // the same uid again.
        assertFalse(user().needLogin())
        assertEquals(first.uid, cache.loginResp.uid)
        assertEquals(first.uid, login().uid)
    }

    @Test
    fun reinstallLogsInToTheSameDeviceAccount() {
        val first = login()
        // Removing the mmkv folder empties the kept cache as a reinstall would; the same uid
        // coming back shows the account is tied to something outside it.
        File(context.filesDir, "mmkv").deleteRecursively()
        start()
        assertTrue(user().needLogin())
        assertEquals(first.uid, login().uid)
    }

    @Test
    fun expiredTokenRefreshedOnceAndRetried() {
        login()
        val expired = cache.accessToken
        // The server now rejects the current token, so appKefu can succeed only by refreshing it
        // and retrying, which also changes the cached token.
        server.expireAccessTokens()
        assertTrue(runBlocking { app().appKefu() } is DataResult.Success)
        assertNotEquals(expired, cache.accessToken)
    }

    @Test
    fun productListSortedAndPriced() {
        login()
        val sorted = products().sortedBy { it.realPrice }
        assertEquals(4, sorted.size)
        assertEquals("filebrowser.vip.forever", sorted.last().sku)
        // This is the dearest of the four products; %.02f rounds realPrice to two places, so 30
        // becomes "30.00元".
        assertEquals("30.00元", String.format("%.02f元", sorted.last().realPrice))
    }

    @Test
    fun orderStaysUnpaidAndTradeInfoRefusesIt() {
        login()
        val tradeResp = order(products().first())
        // The order is never paid: alipay with a bare Activity must return Error, and
        // checkTradeInfo must fail with code "1303".
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertTrue(runBlocking { trade().alipay(tradeResp, activity) } is DataResult.Error)
        assertEquals("1303", (runBlocking { trade().checkTradeInfo(tradeResp.tradeNo) } as DataResult.Error).code)
    }

    @Test
    fun paidTradeMakesVip() {
        login()
        val vipYear = FileBrowserFeature.FB_VIP_ONE_YEAR.feature
        // CommonImpl shares the test's cache, so isVip turns true once userFeature has stored the
        // new feature.
        val common = CommonImpl(context, cache)
        assertFalse(common.isVip())
        val tradeResp = order(products().first { it.sku == vipYear })
        // Marks the trade paid on the server directly; checkTradeInfo and userFeature then run in
        // that order.
        server.trade(tradeResp.tradeNo).setPaid(true)
        runBlocking {
            success(trade().checkTradeInfo(tradeResp.tradeNo))
            success(user().userFeature())
        }
        assertTrue(common.isVip())
    }

    @Test
    fun kefuRead() {
        login()
        val kefu = runBlocking { success(app().appKefu()) }
        assertEquals("010-00000000", kefu.phone)
        assertEquals(kefu, app().localAppKefu())
    }
}
