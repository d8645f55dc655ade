package jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydanix.MainActivity
import com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment
import com.mltech.cyrerex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.Router
import start.AppTestBase
import stubs.Backend

/** The jobs of gifts, pay and the dress-up mall, each from the signed-in app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class GiftsMallJobsTest : AppTestBase() {
    private lateinit var activity: MainActivity

    private fun start() {
        Backend.reset()
        activity = startSignedIn()
    }

    /** Opens [path] through the router and lets the page create its view. */
    private fun open(path: String, vararg params: Pair<String, Any?>): Fragment =
        (Router.navigate(path, *params) as Fragment).also { shadowOf(Looper.getMainLooper()).idle() }

    private fun texts(f: Fragment): List<String> = views(f.requireView()).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun click(f: Fragment, text: String) = views(f.requireView()).first { (it as? TextView)?.text == text }.performClick()

    private inline fun <reified T : Fragment> shown(): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null }

    /** The rose shop of [page]'s "去充值", once it shows the stand-in's two products. */
    private fun roseShop(page: String): BuyRoseDialogFragment {
        click(open(page), "去充值")
        assertTrue(waitFor { shown<BuyRoseDialogFragment>()?.products?.size == 2 })
        return shown()!!
    }

    @Test
    fun buyRosePageOpensTheShopWithTheMembersCoins() {
        start()
        val shop = roseShop("/pay/buy_rose")
        assertEquals(listOf("601", "602"), shop.products.map { it.id })
        assertTrue(waitFor { "我的银币：100" in texts(shop) })
    }

    @Test
    fun newBuyRoseFormPlacesAnOrderThatStaysUnpaid() {
        start()
        val shop = roseShop("/pay/buy_rose_new")
        shop.requireView().findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "支付不可用" })
        assertEquals("601", Backend.store().lastSent("pays/v1/alipay_app")!!.get("product_id").asString)
        val order = Backend.store().get("pays/v1/list").asJsonArray.single().asJsonObject
        assertEquals(0, order.get("result_code").asInt)
        assertEquals(100, Backend.store().me().get("rose_count").asInt)
        assertTrue(shop.isAdded)
    }

    @Test
    fun orderPayIsRefusedAndTheDialogStaysOpen() {
        start()
        Router.navigate("/pay/order_pay_dialog", "product_id" to "602", "price" to "30")
        assertTrue(waitFor { shown<OrderPayDialogFragment>() != null })
        val dialog = shown<OrderPayDialogFragment>()!!
        assertTrue("¥ 30" in texts(dialog))
        dialog.requireView().findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "支付不可用" })
        assertEquals("602", Backend.store().lastSent("pays/v1/alipay_app")!!.get("product_id").asString)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun rechargePageListsTheMembersPayRecords() {
        start()
        Backend.store().put("pays/v1/list", """[{"out_trade_no":"T7","desc":"300玫瑰","total_fee":3000,"result_code":0,"created_at":"2026-12-01 10:00:00"}]""")
        val page = open("/pay/recharge")
        assertTrue(waitFor { "300玫瑰  ¥30.00  未支付  2026-12-01 10:00:00" in texts(page) })
    }

    @Test
    fun piggyTabListsTheRecordsOfItsKind() {
        start()
        val tab = open("/piggy/transaction/tab", "cost_type" to "0")
        assertTrue(waitFor { "收到 Mei 的棒棒糖  10" in texts(tab) })
        assertTrue("暂无记录" !in texts(tab))
    }

    @Test
    fun keepsakePageSendsTheChosenKeepsakeAsACpInvite() {
        start()
        val page = open("/keepsake/relation/bind", "member_id" to "10002", "bind_type" to 1)
        assertTrue(waitFor { "发送邀请" in texts(page) && "友谊手链" in texts(page) })
        var item: View = views(page.requireView()).first { (it as? TextView)?.text == "友谊手链" }
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        click(page, "发送邀请")
        assertTrue(waitFor { texts(page).any { it.startsWith("我想和你成为") } })
        val sent = Backend.store().lastSent("member-asset/v1/send_gifts")!!
        assertEquals(listOf("302", "10002", "1"), listOf("gift_id", "target_id", "type").map { sent.get(it).asString })
        assertEquals(1, Backend.store().me().get("rose_count").asInt)
    }
}
