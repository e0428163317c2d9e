/*
 * Each test starts a new BackendServer on a temporary data folder, using the port that a briefly
 * started Host.backend() held, and reverses the product list in the catalogue. It then drives the
 * app from launch, through the "同意并继续" click to MainActivity, and on through its menu. The host
 * helpers return the Host, so clicks, waits and text checks chain on one line. Paying goes through
 * PayTask unless a test installs PaidPayTask, which marks the trade paid from inside the payment
 * call. setUp reassigns server before each test, so the shadow reaches that test's server.
 */
package com.mh.es.user

import com.alipay.sdk.app.PayTask
import com.mh.backend.BackendServer
import com.mh.common.ui.activity.CommonShopActivity
import com.mh.es.host.Host
import com.mh.es.ui.activity.MainActivity
import com.mh.es.ui.activity.UserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The user screen, customer service, the shop and the need-VIP prompt, as a new user reaches them
 * from the home menu, against a new backend stand-in per test whose catalogue lists the dearest
 * product first.
 */
@RunWith(RobolectricTestRunner::class)
class UserTest {

    companion object {
        private var port = 0
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun pointAppAtServer() {
            // The started server is stopped at once and only its port is kept, so every per-test
            // server started in setUp listens on that same port.
            port = Host.backend().also { it.stop() }.port()
        }
    }

    /** The Alipay stand-in as a payment that goes through: the server hears of it, then the app. */
    @Implements(PayTask::class)
    class PaidPayTask {
        @Implementation
        fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
            // The trade number is the value of out_trade_no in the order string: from
            // "a=1&out_trade_no=T7&b=2" this takes T7, and if no '&' follows, the rest of the
            // string is taken.
            server.trade(orderInfo.substringAfter("out_trade_no=").substringBefore('&')).setPaid(true)
            // The call returns resultStatus 9000 without showing any screen, and
            // paidTradeMakesUserVip then finds the user made VIP.
            return mapOf("resultStatus" to "9000")
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        val dir = folder.newFolder("server").toPath()
        File("stubs/server/settings.properties").copyTo(dir.resolve("settings.properties").toFile())
        // Only the products= line is rewritten, with its entries reversed, so products=a,b,c
        // becomes products=c,b,a; every other line is copied as read.
        dir.resolve("catalogue.properties").toFile().writeText(File("stubs/server/catalogue.properties").readLines()
            .joinToString("\n") { if (it.startsWith("products=")) "products=" + it.removePrefix("products=").split(",").reversed().joinToString(",") else it })
        // Each test gets its own data folder and its own running server, and tearDown stops the
        // server.
        server = BackendServer(port, dir).start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private val sdcard get() = File(folder.root, "sdcard")

    /**
     * The first click comes right after launch. The loop then settles in 100 ms steps for up to
     * ten seconds until MainActivity is in front, and the assertion prints the screen if it never
     * arrives.
     */
    private fun home() = Host(sdcard).launch().click("同意并继续").apply {
        val end = System.currentTimeMillis() + 10_000
        while (activity !is MainActivity && System.currentTimeMillis() < end) settle(100)
        assertTrue(describe(), activity is MainActivity)
    }.await()

    private fun userScreen() = home().menu("我的").await()

    /**
     * Asserts that the screen text contains text, reports the whole screen on failure, and returns
     * the host for chaining.
     */
    private fun Host.shows(text: String) = apply { assertTrue(describe(), describe().contains(text)) }

    private fun Host.shop() = activity as CommonShopActivity

    @Test
    fun newUserSeesUidAndOffer() {
        val host = userScreen()
        assertTrue(host.activity is UserActivity)
        host.shows("uid:10001").shows("开通VIP")
    }

    @Test
    fun kefuDialogShowsServersContacts() {
        userScreen().click("客服").await().shows("客服信息").shows("工作时间：周一至周五 9:00-18:00")
            .shows("联系电话:010-00000000").shows("电子邮箱:help@example.com")
    }

    @Test
    fun shopListsCatalogueSortedAndUnpaidLeavesNoVip() {
        val host = userScreen().click("开通VIP").await()
        val shop = host.shop()
        // Prices come out ascending even though setUp reversed the catalogue, and the preselected
        // product is the 30.00 one, the highest price.
        assertEquals(listOf(1.0, 6.0, 18.0, 30.0), shop.productAdapter.data.map { it.realPrice })
        assertEquals("filebrowser.vip.forever", shop.currentProduct.sku)
        assertEquals("30.00元", shop.binding.tvMoney.text.toString())
        assertEquals(listOf("alipay", "weixinpay"), shop.payPlatformAdapter.data.map { it.payPlatform })
        host.shows("工作时间").shows("联系电话:010-00000000")
        // Without PaidPayTask the payment does not go through here, so the app shows "用户取消",
        // closes its dialog and leaves the user without VIP.
        host.click("立即开通").await()
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast())
        assertNull(host.dialog())
        assertFalse(shop.common.isVip())
        host.back().shows("开通VIP")
    }

    @Test
    fun orderFailureClosesSpinner() {
        val host = userScreen().click("开通VIP").await()
        // The server is stopped before paying, so the order request fails; the progress dialog
        // must still close and some toast must appear.
        server.stop()
        host.click("立即开通").await()
        assertNull(host.dialog())
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [PaidPayTask::class])
    fun paidTradeMakesUserVip() {
        val host = userScreen().click("开通VIP").await().click("立即开通").await()
        host.shows("恭喜您成为最尊贵的VIP")
        // Exactly one dialog is still showing after the paid trade, so any earlier progress dialog
        // has been closed.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        host.click("确定").await()
        assertTrue(host.activity is UserActivity)
        host.shows("永久VIP").click("永久VIP").await().shows("尊贵的永久VIP您好")
    }

    @Test
    fun vipActionPromptsAndOpensShop() {
        // The file is written before launch, so it is there when the storage list is shown.
        File(sdcard.apply { mkdirs() }, "a.txt").writeText("a")
        val host = home().click("手机存储").await().longClick("a.txt").click("更多").click("压缩").await()
        host.shows("该功能为VIP专享").click("开通VIP").await()
        assertTrue(host.activity is CommonShopActivity)
    }
}
