/*
 * Robolectric tests that drive the signed-in app through its gift, payment, pay-record, keepsake
 * and dress-up screens. Each test checks what the screens show and what Backend's store recorded
 * or now holds. Every test resets Backend before the activity starts. The one test that changes
 * the member and a module cache restores both in a finally block. Pages are opened through Router
 * or by clicking through the home page, looked up again on each poll with shown(), and read or
 * clicked by their visible text, with each asynchronous result awaited through waitFor and
 * asserted true.
 */
package jobs

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import app.clock.Clock
import app.session2.MemberSession
import com.cydanix.MainActivity
import com.cydanix.dress_up_mall.adapter.SyviNexTabAdapter
import com.cydanix.dress_up_mall.dialog.SetNamingDialog
import com.cydanix.dress_up_mall.fragment.SyviNexGiftAvatarFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMountFragment
import com.cydanix.dress_up_mall.fragment.SyviNexNamingFragment
import com.cydanix.dress_up_mall.fragment.SyviNexTitleFragment
import com.cydanix.home.MainFragment
import com.cydanix.keepsake.KeepsakeModule
import com.cydanix.keepsake.dialog.FirstChargeSuccessDialog
import com.cydanix.keepsake.dialog.OaTipDialog
import com.cydanix.keepsake.dialog.cpgift.FindPartnerGiftPackageDialog
import com.cydanix.pay.api.ui.dialog.BillDetailsDialog
import com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment
import com.cyrerex.member.fragment.JhMemberMineFragment
import com.daltavia.business.gift.view.panel.panel.GiftRoomPanel
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.mltech.cyrerex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import router.Router
import start.AppTestBase
import stubs.Backend

/** The jobs of gifts, pay and the dress-up mall, each from the signed-in app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class GiftsMallJobsTest : AppTestBase() {
    /**
     * Set by start(); shown() reads its fragment manager, so every test must call start()
     * (directly or through myDressUp) before using it.
     */
    private lateinit var activity: MainActivity

    /**
     * Backend is reset before startSignedIn so the app's start-up requests run against freshly
     * reset data rather than data left by an earlier test.
     */
    private fun start() {
        Backend.reset()
        activity = startSignedIn()
    }

    /** Opens [path] through the router and lets the page create its view. */
    private fun open(path: String, vararg params: Pair<String, Any?>): Fragment =
        (Router.navigate(path, *params) as Fragment).also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Collects the text of every TextView in the fragment's view tree, EditTexts and buttons
     * included; views without text are dropped rather than turned into empty entries.
     */
    private fun texts(f: Fragment): List<String> = views(f.requireView()).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Clicks the first TextView whose text equals the given text exactly; if none matches, first
     * throws NoSuchElementException and the test fails there.
     */
    private fun click(f: Fragment, text: String) = views(f.requireView()).first { (it as? TextView)?.text == text }.performClick()

    /**
     * Takes the last fragment of type T that still has a view, so a dialog whose view has been
     * destroyed counts as gone; it returns null when none exists, which the waitFor conditions
     * rely on.
     */
    private inline fun <reified T : Fragment> shown(): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null }

    /** The rose shop of [page]'s "去充值", once it shows the stand-in's two products. */
    private fun roseShop(page: String): BuyRoseDialogFragment {
        // Opens the page, presses its recharge button and then waits for the shop dialog, because
        // the shop is shown asynchronously rather than returned by open.
        click(open(page), "去充值")
        // The shop is accepted only once its product list holds exactly two entries, so later
        // assertions never read a half-loaded list.
        assertTrue(waitFor { shown<BuyRoseDialogFragment>()?.products?.size == 2 })
        return shown()!!
    }

    @Test
    fun buyRosePageOpensTheShopWithTheMembersCoins() {
        start()
        val shop = roseShop("/pay/buy_rose")
        // Order matters here: the first product, 601, is the one the pay tests expect to be chosen
        // by default.
        assertEquals(listOf("601", "602"), shop.products.map { it.id })
        assertTrue(waitFor { "我的银币：100" in texts(shop) })
    }

    @Test
    fun newBuyRoseFormPlacesAnOrderThatStaysUnpaid() {
        start()
        val shop = roseShop("/pay/buy_rose_new")
        // With no product clicked, pressing pay sends the first product, as the "601" assertion
        // below confirms.
        shop.requireView().findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "支付不可用" })
        // The order request reaches the store even though the payment itself is refused by the
        // toast above.
        assertEquals("601", Backend.store().lastSent("pays/v1/alipay_app")!!.get("product_id").asString)
        // single() also asserts that exactly one order was recorded; a result_code of 0 on that
        // order is the value the recharge page shows as "订单取消".
        val order = Backend.store().get("pays/v1/list").asJsonArray.single().asJsonObject
        assertEquals(0, order.get("result_code").asInt)
        // The balance stays at 100 because an unpaid order credits nothing.
        assertEquals(100, Backend.store().me().get("rose_count").asInt)
        assertTrue(shop.isAdded)
    }

    @Test
    fun orderPayIsRefusedAndTheDialogStaysOpen() {
        start()
        // Router.navigate is called without open() because the dialog is awaited through shown()
        // instead of being cast and idled here.
        Router.navigate("/pay/order_pay_dialog", "product_id" to "602", "price" to "30")
        assertTrue(waitFor { shown<OrderPayDialogFragment>() != null })
        val dialog = shown<OrderPayDialogFragment>()!!
        // The price parameter "30" is shown with the "¥ " prefix in the dialog's text.
        assertTrue("¥ 30" in texts(dialog))
        dialog.requireView().findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "支付不可用" })
        assertEquals("602", Backend.store().lastSent("pays/v1/alipay_app")!!.get("product_id").asString)
        assertTrue(dialog.isAdded)
    }

    /** The row of [page]'s list that shows [text], found by the click listener its item set. */
    private fun row(page: Fragment, text: String): View {
        // Starts from the first TextView showing the text; the list item, not the label, carries
        // the click listener.
        var item: View = views(page.requireView()).first { (it as? TextView)?.text == text }
        // Climbs parents until a view has a click listener; if no ancestor has one, the climb
        // reaches a parent that is not a View and the cast throws.
        while (!item.hasOnClickListeners()) item = item.parent as View
        return item
    }

    @Test
    fun rechargePageListsTheMembersPayRecordsAndShowsOnesBill() {
        start()
        // A single record replaces the list the store returns, so the page shows exactly this one
        // order.
        Backend.store().put("pays/v1/list", """[{"out_trade_no":"T7","desc":"300玫瑰","total_fee":3000,"result_code":0,"created_at":"2026-12-01 10:00:00"}]""")
        val page = open("/pay/recharge")
        assertTrue(waitFor { "300玫瑰" in texts(page) })
        // total_fee is in cents: 3000 is shown as "¥ 30", and result_code 0 is shown as "订单取消".
        assertTrue(texts(page).containsAll(listOf("¥ 30", "订单取消", "订单：T7")))
        row(page, "300玫瑰").performClick()
        // The bill dialog repeats the status with a "状态：" prefix; the let returns null until the
        // dialog exists, hence the == true.
        assertTrue(waitFor { shown<BillDetailsDialog>()?.let { "状态：订单取消" in texts(it) } == true })
    }

    @Test
    fun aPayRecordShowsTheCentsOfItsFee() {
        start()
        Backend.store().put("pays/v1/list", """[{"out_trade_no":"T8","desc":"65玫瑰","total_fee":650,"result_code":1}]""")
        val page = open("/pay/recharge")
        // 650 cents is shown as "¥ 6.5": the fee is divided by 100 and the trailing zero is
        // dropped, while 3000 in the test above yields "¥ 30" with no decimals.
        assertTrue(waitFor { "¥ 6.5" in texts(page) })
        row(page, "65玫瑰").performClick()
        assertTrue(waitFor { shown<BillDetailsDialog>()?.let { "金额：¥ 6.5" in texts(it) } == true })
    }

    @Test
    fun piggyTabListsTheRecordsOfItsKind() {
        start()
        // cost_type selects which kind of record the tab lists; "0" yields received gifts credited
        // in coins, and "4" in the next test yields sent gifts.
        val tab = open("/piggy/transaction/tab", "cost_type" to "0")
        assertTrue(waitFor { "收到 Mei 的棒棒糖" in texts(tab) })
        // The record must be listed and the empty-list text must be absent, so an empty
        // placeholder beside a stale row fails the test.
        assertTrue("+10银币" in texts(tab) && "暂无记录" !in texts(tab))
    }

    @Test
    fun piggySentGiftsTabShowsWhatEachGiftCost() {
        start()
        val tab = open("/piggy/transaction/tab", "cost_type" to "4")
        assertTrue(waitFor { "送给 Mei 的城堡" in texts(tab) })
        // A sent gift shows both its coin cost and the wealth gained: 520 coins spent, with a
        // wealth value of +52.
        assertTrue(texts(tab).containsAll(listOf("-520银币", "财富值+52")))
    }

    @Test
    fun keepsakePageSendsTheChosenKeepsakeAsACpInvite() {
        start()
        // bind_type is passed as the Int 1 but arrives in the send request as the string "1".
        val page = open("/keepsake/relation/bind", "member_id" to "10002", "bind_type" to 1)
        // Waits for both the send button and the keepsake row, because the list loads after the
        // page itself.
        assertTrue(waitFor { "发送邀请" in texts(page) && "友谊手链" in texts(page) })
        row(page, "友谊手链").performClick()
        click(page, "发送邀请")
        // After the invite is sent, the page shows a message starting with this text, so any such
        // line passes.
        assertTrue(waitFor { texts(page).any { it.startsWith("我想和你成为") } })
        val sent = Backend.store().lastSent("member-asset/v1/send_gifts")!!
        // gift_id 302 is the keepsake chosen above, target_id is the member_id the page was opened
        // with, and type repeats bind_type.
        assertEquals(listOf("302", "10002", "1"), listOf("gift_id", "target_id", "type").map { sent.get(it).asString })
        // The balance falls from 100 to 1, so this keepsake cost 99.
        assertEquals(1, Backend.store().me().get("rose_count").asInt)
    }

    @Test
    fun theServersAnnouncementCountdownShowsItsTip() {
        start()
        withWss {
            // The JSON is pushed as raw bytes over the socket that withWss keeps open, and its
            // announcement text becomes the dialog's text.
            Backend.wssSend("""{"msgType":"OFFICIAL_ANNOUNCEMENT_NOTIFY_COUNTDOWN","official_announcement_data":{"text":"距官宣还有 3 天"}}""".toByteArray())
            assertTrue(waitFor { shown<OaTipDialog>()?.let { "距官宣还有 3 天" in texts(it) } == true })
            click(shown<OaTipDialog>()!!, "知道了")
            // Pressing the dismiss button must remove the dialog's view, which shown() reports as
            // null.
            assertTrue(waitFor { shown<OaTipDialog>() == null })
        }
    }

    /** The first-charge reward is the Lumo build's (the main build offers no first charge: [router.RouteActionsTest]). */
    @Test
    fun inTheLumoBuildTheGardensFirstPayShowsTheFirstChargeReward() {
        start()
        asLumo {
            withWss {
                Backend.wssSend("""{"msgType":"GARDEN_FIRST_PAY","garden_first_pay":{"pop_image":"http://127.0.0.1/first_pay.png"}}""".toByteArray())
                assertTrue(waitFor { shown<FirstChargeSuccessDialog>() != null })
                // The confirm button is found by id, since the check here is only that it closes
                // the dialog.
                shown<FirstChargeSuccessDialog>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
                assertTrue(waitFor { shown<FirstChargeSuccessDialog>() == null })
            }
        }
    }

    @Test
    fun aNewMemberBuysTheCpGiftPackageFromTheRoseShopsBannerWithCoins() {
        start()
        // Reading created_at before the member has loaded would capture the wrong value to restore
        // in the finally block.
        assertTrue(waitFor { MemberSession.storage.member.member_id == "10001" }) // the start loads the member
        // Clock is in milliseconds, so /1000 gives seconds, and +3600 ends the activity one hour
        // from now, matching end_countdown.
        val end = Clock.currentTimeMillis() / 1000 + 3600
        Backend.store().put("v1/activity/asset_activity", """{"1":{"activity":{"end_at":$end,"end_countdown":3600,
            "progress_list":[{"price":30,"original_price":60,"discount_text":"5折","gift_list":[{"name":"友谊手链","price":20}]}]}}}""")
        val createdAt0 = MemberSession.getInstance().getCurrentMember().created_at
        // Setting created_at to now makes the member new, which the package offer needs to appear
        // in the shop's banner.
        MemberSession.getInstance().saveMember { created_at = (Clock.currentTimeMillis() / 1000).toString() }
        try {
            val shop = roseShop("/pay/buy_rose")
            // A lambda rather than a value, so each poll searches the banner afresh for a
            // clickable image while the banner is still building its pages.
            val page = { views(shop.requireView().findViewById(R.id.banner)).firstOrNull { it is ImageView && it.hasOnClickListeners() } }
            assertTrue(waitFor { page() != null })
            page()!!.performClick()
            // The dialog must show the package price of 30 from progress_list, not the original
            // price of 60.
            assertTrue(waitFor { shown<FindPartnerGiftPackageDialog>()?.let { "30银币" in texts(it) } == true })
            shown<FindPartnerGiftPackageDialog>()!!.requireView().findViewById<View>(R.id.btn_buy).performClick()
            // Success needs both the toast and the dialog's removal in the same poll.
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "购买成功" && shown<FindPartnerGiftPackageDialog>() == null })
            // Buying the package takes its 30 coins from the 100 the member starts with: 100 - 30
            // = 70.
            assertEquals(70, Backend.store().me().get("rose_count").asInt)
            assertTrue(waitFor { KeepsakeModule.cpGiftPackageCache["10001"]?.canShowActivity() == false }) // the bought package ended
        } finally {
            // Restores created_at and clears the cache even when an assertion fails, so other
            // tests in the same process see the member and cache as they were.
            MemberSession.getInstance().saveMember { created_at = createdAt0 }
            KeepsakeModule.cpGiftPackageCache.clear()
        }
    }

    /** "My dress-up", opened by the dress-up entry of the home's mine tab. */
    private fun myDressUp(): SyviNexMineFragment {
        start()
        // single() asserts the activity hosts exactly one home fragment.
        val home = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().single()
        // The fifth child of the bottom bar is the mine tab; the test depends on that tab order.
        views(home.requireView()).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(4).performClick()
        // The page is usable only once its binding exists, because the dress-up entry is reached
        // through that binding.
        assertTrue(waitFor { shown<JhMemberMineFragment>()?.mBinding != null })
        shown<JhMemberMineFragment>()!!.mBinding!!.layoutSyviNex.performClick()
        assertTrue(waitFor { shown<SyviNexMineFragment>() != null })
        return shown()!!
    }

    /**
     * Reads the dress-up items the store holds for member 10001 and returns the one with this id;
     * single throws unless exactly one item matches.
     */
    private fun owned(id: Int) = Backend.store().get("member-asset/v1/_dress_up").asJsonObject.getAsJsonArray("10001")
        .map { it.asJsonObject }.single { it.get("id").asInt == id }

    @Test
    fun myDressUpWearsTheChosenFrameInPlaceOfTheWornOne() {
        myDressUp()
        assertTrue(waitFor { shown<SyviNexGiftAvatarFragment>()?.let { "星光花环" in texts(it) } == true })
        // The label's parent is the item row, so searching inside it clicks this frame's wear
        // button and not the first one on the page.
        val item = views(shown<SyviNexGiftAvatarFragment>()!!.requireView()).first { (it as? TextView)?.text == "星光花环" }.parent as View
        views(item).first { (it as? TextView)?.text == "佩戴" }.performClick()
        // The safe call covers an item stored without is_using before it is worn.
        assertTrue(waitFor { owned(801).get("is_using")?.asBoolean == true })
        // Frame 802 was the worn one; wearing 801 must clear its flag.
        assertEquals(false, owned(802).get("is_using").asBoolean)
        // The request carries ty "0" and the frame's avatar_frame_id, 8801, which differs from the
        // owned item's id 801.
        assertEquals(listOf("0", "8801"), listOf("ty", "avatar_frame_id").map { Backend.store().lastSent("member-asset/v1/wear_frame")!!.get(it).asString })
    }

    @Test
    fun myDressUpRidesAnOwnedMount() {
        myDressUp().requireView().let { page -> views(page).first { (it as? TextView)?.text == "坐骑" }.performClick() }
        assertTrue(waitFor { shown<SyviNexMountFragment>()?.let { "跑车" in texts(it) } == true })
        click(shown<SyviNexMountFragment>()!!, "佩戴")
        // For mounts, is_using sits in a nested "mount" object rather than on the item itself.
        assertTrue(waitFor { owned(901).getAsJsonObject("mount").get("is_using").asBoolean })
        // The button turns into the take-off label once the mount is worn.
        assertTrue(waitFor { "摘下" in texts(shown<SyviNexMountFragment>()!!) })
    }

    @Test
    fun theDressUpMallBuysAMountWithTheMembersRoses() {
        start()
        val mall = open("/member/dress_up/mall")
        assertTrue(waitFor { "飞艇" in texts(mall) })
        click(mall, "购买")
        // The balance falls from 100 to 40, so the mount cost 60.
        assertTrue(waitFor { Backend.store().me().get("rose_count").asLong == 40L })
        // The bought item is stored with type 2.
        assertEquals(2, owned(902).get("type").asInt)
    }

    @Test
    fun myDressUpTakesOffTheWornTitle() {
        myDressUp().requireView().let { page -> views(page).first { (it as? TextView)?.text == "称号" }.performClick() }
        assertTrue(waitFor { shown<SyviNexTitleFragment>()?.let { "萌新" in texts(it) } == true })
        click(shown<SyviNexTitleFragment>()!!, "摘下")
        // Both the stored flag and the button's change back to the wear label are required in the
        // same poll.
        assertTrue(waitFor { !owned(701).get("is_using").asBoolean && "佩戴" in texts(shown<SyviNexTitleFragment>()!!) })
        // Titles use the same endpoint as frames, with ty "1" where the frame test sends "0".
        assertEquals("1", Backend.store().lastSent("member-asset/v1/wear_frame")!!.get("ty").asString)
    }

    @Test
    fun aReloadWithoutAListEmptiesTheShownTitlesAndMounts() {
        myDressUp().requireView().let { page -> views(page).first { (it as? TextView)?.text == "称号" }.performClick() }
        assertTrue(waitFor { shown<SyviNexTitleFragment>()?.let { "萌新" in texts(it) } == true })
        // From here on the title list request answers null, so the reload after taking off the
        // title gets no list.
        Backend.get("member-asset/v1/frame_list") { null }
        click(shown<SyviNexTitleFragment>()!!, "摘下")
        // On a reload without a list the page clears the titles it showed instead of keeping the
        // old rows.
        assertTrue(waitFor { "萌新" !in texts(shown<SyviNexTitleFragment>()!!) })

        shown<SyviNexMineFragment>()!!.requireView().let { page -> views(page).first { (it as? TextView)?.text == "坐骑" }.performClick() }
        assertTrue(waitFor { shown<SyviNexMountFragment>()?.let { "跑车" in texts(it) } == true })
        // The mount list then answers null too, and wearing a mount must likewise empty the shown
        // mounts.
        Backend.get("member-asset/v1/mount/own_list") { null }
        click(shown<SyviNexMountFragment>()!!, "佩戴")
        assertTrue(waitFor { "跑车" !in texts(shown<SyviNexMountFragment>()!!) })
    }

    @Test
    fun aReceivedNamingIsWornOnTheMembersRecord() {
        myDressUp().requireView().let { page -> views(page).first { (it as? TextView)?.text == "冠名" }.performClick() }
        assertTrue(waitFor { shown<SyviNexNamingFragment>()?.let { "小月亮" in texts(it) } == true })
        shown<SyviNexNamingFragment>()!!.requireView().findViewById<View>(R.id.btn_action).performClick()
        // Wearing a received naming writes its name onto the member's own record.
        assertTrue(waitFor { Backend.store().me().get("naming_name")?.asString == "小月亮" })
        // The request names the naming by id 32, the same id the naming links below carry.
        assertEquals("32", Backend.store().lastSent("member-asset/v1/naming/wear")!!.get("naming_id").asString)
    }

    @Test
    fun aSentNamingIsSetThroughItsDialog() {
        myDressUp().requireView().let { page -> views(page).first { (it as? TextView)?.text == "冠名" }.performClick() }
        assertTrue(waitFor { shown<SyviNexNamingFragment>() != null })
        // Switches the naming page to the sent namings, whose rows name the receiving member.
        click(shown<SyviNexNamingFragment>()!!, "送出的冠名")
        assertTrue(waitFor { texts(shown<SyviNexNamingFragment>()!!).any { "Mei" in it } })
        shown<SyviNexNamingFragment>()!!.requireView().findViewById<View>(R.id.btn_action).performClick()
        assertTrue(waitFor { shown<SetNamingDialog>() != null })
        val dialog = shown<SetNamingDialog>()!!
        // The dialog holds exactly one text field; single() fails if that changes.
        views(dialog.requireView()).filterIsInstance<EditText>().single().setText("宝贝")
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // The new name is stored on the first entry of the naming list, and the request addresses
        // member 10002.
        assertTrue(waitFor { Backend.store().get("member-asset/v1/_naming").asJsonArray[0].asJsonObject.get("naming_name").asString == "宝贝" })
        assertEquals("10002", Backend.store().lastSent("member-asset/v1/naming/update")!!.get("target_id").asString)
    }

    @Test
    fun aNamingLinkOpensMyDressUpOnItsNamingTab() {
        start()
        // The link is delivered to the running activity as a new intent rather than by starting a
        // new activity.
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("cydanix://member/dress_up/mine?naming_id=32")))
        assertTrue(waitFor { shown<SyviNexNamingFragment>()?.let { "小月亮" in texts(it) } == true })
        // Index 2 of the ViewPager is the naming tab, so the link both opens that page and selects
        // it.
        assertEquals(2, views(shown<SyviNexMineFragment>()!!.requireView()).filterIsInstance<ViewPager>().single().currentItem)
    }

    @Test
    fun aNamingLinkHighlightsTheNamingTab() {
        start()
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("cydanix://member/dress_up/mine?naming_id=32")))
        assertTrue(waitFor { shown<SyviNexNamingFragment>() != null })
        // Tab labels are the views whose parent is the RecyclerView using the tab adapter.
        val tabs = views(shown<SyviNexMineFragment>()!!.requireView()).filter { (it.parent as? RecyclerView)?.adapter is SyviNexTabAdapter }
        // Exactly one tab, the naming tab, may be bold; any other bold tab makes the list differ.
        assertEquals(listOf("冠名"), tabs.map { it as TextView }.filter { it.typeface == Typeface.DEFAULT_BOLD }.map { it.text.toString() })
    }
}

/** Gifts in a voice room: the room's own gift panel (the chat's panel is [gift.GiftTest]). */
@RunWith(RobolectricTestRunner::class)
class GiftsMallRoomJobsTest : start.RoomTestBase() {
    /**
     * Covers the room gift panel from opening to the confirmed send.
     */
    @Test
    fun theRoomsGiftPanelSendsTheChosenCountOfTheGiftToTheSeatedMember() {
        Backend.reset()
        // Joining room 20001 is asserted first; its id comes back as scene_id in the send request.
        assertTrue(join(20001))
        roomPage()!!.mBinding!!.inputView.findViewById<View>(R.id.secondImageId).performClick()
        var panel: GiftRoomPanel? = null
        assertTrue(waitFor {
            panel = fragments(activity.supportFragmentManager).filterIsInstance<GiftRoomPanel>().lastOrNull()
            // Each poll reassigns panel, so when the wait ends it holds the latest panel, which
            // has both loaded its gifts and shown the balance of 100.
            panel?.view?.let { v -> views(v).any { (it as? TextView)?.text == "棒棒糖" } } == true && panel?.roseAmountView?.text == "100"
        })
        // The gift label's parent is the clickable gift item.
        val p = panel!!
        (views(p.requireView()).first { (it as? TextView)?.text == "棒棒糖" }.parent as View).performClick()
        p.giftNumView.performClick() // the count menu: 10 of them
        // The count menu opens in its own window outside the panel's view tree, so all window
        // views are searched, and only a "10" row inside the count adapter's list counts.
        fun countRow() = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }
            .firstOrNull { (it as? TextView)?.text == "10" && (it.parent as? RecyclerView)?.adapter is GiftSendNumPopupMenuListAdapter }
        assertTrue(waitFor { countRow() != null })
        countRow()!!.performClick()
        assertEquals("10", p.giftNumView.text.toString())
        p.sendGiftView.performClick()
        // Sending asks for confirmation in an AlertDialog, and pressing its positive button
        // completes the send.
        assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Ten gifts spend the whole balance, so the count chosen in the menu, not 1, was sent.
        assertTrue(waitFor { Backend.store().me().get("rose_count").asInt == 0 })
        val sent = Backend.store().lastSent("member-asset/v1/send_gifts")!!
        // gift_id 2 is the chosen gift, target_id is the seated member, scene_id is the room
        // joined above, and gift_count is the menu's 10.
        assertEquals(listOf("2", "10002", "20001", "10"), listOf("gift_id", "target_id", "scene_id", "gift_count").map { sent.get(it).asString })
    }
}
