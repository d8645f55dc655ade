package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressDialog
import com.cydanix.MainActivity
import com.cydanix.ads.view.ConversationListBannerView
import com.cydanix.home.MainFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.cydanix.dranolor.dranolor_api.family.ui.JhFamilySquareFragment
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.cydanix.msg.msg_api.conversation.MessageBoxListFragment
import com.cydanix.msg.msg_api.conversation.TabConversationListFragment
import com.cydanix.msg.msg_api.conversation.msgviewholders.AudioViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.ImageViewHolderRight
import com.cydanix.msg.msg_api.view.AudioRecordButton
import com.cydanix.msg.msg_api.view.MessageInputView
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.member.common.view.MemberTitleBar
import com.cyrerex.member.fragment.JhMemberInfoFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import app.session2.MemberSession
import cyvanex.ConfigManager
import com.mltech.cyrerex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.Router
import start.AppTestBase
import stubs.Backend
import java.io.File
import prefs.PrefsHolder

/** The messages part's jobs from the signed-in app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest : AppTestBase() {
    /** Each test begins at the stand-in's seed, and the app with a new message database (as after a sign-out). */
    @Before
    fun seed() {
        Backend.reset()
        AppDatabase.destroyDatabase()
    }

    /** The next tests (another stand-in store, its message ids from 1) find no message database of these. */
    @After
    fun signOutOfTheDatabase() = AppDatabase.destroyDatabase()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun page(path: String, vararg params: Pair<String, Any?>): Fragment =
        (Router.navigate(path, *params) as Fragment).also { f -> assertTrue(waitFor { f.view != null }) }

    /** The chat with Mei, opened by its route as the list's rows open it. */
    private fun chat(): ConversationFragment =
        page("/msg/conversation_detail", "conversation_id" to "c10001_10002", "conversation_sync" to true) as ConversationFragment

    private fun input(chat: Fragment) = views(chat.requireView()).filterIsInstance<MessageInputView>().single()

    private fun listed(chat: Fragment, text: String) =
        views(chat.requireView()).filterIsInstance<RecyclerView>().any { l -> texts(l).contains(text) }

    /** The view holders of the chat's message list. */
    private fun holders(chat: Fragment) = views(chat.requireView()).filterIsInstance<RecyclerView>()
        .flatMap { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }

    private fun button(v: View, text: String) = views(v).filterIsInstance<TextView>().first { it.text.toString() == text }

    /** The list asks the members' states once a minute a process: the test's list starts as a new process's does. */
    private fun statesAskedAsANewProcess() =
        app.badge.SimInfoFetcher::class.java.getDeclaredField("lastEnterBatchTime").apply { isAccessible = true }.setLong(null, 0L)

    /** The home binds the ads it loaded last in the process: the test's home starts as a new process's does, with none. */
    private fun adsAsANewProcess() =
        app.ads.appdialog.AppAdHelper::class.java.getDeclaredField("cachedAppAd").apply { isAccessible = true }.set(null, null)

    /** The message tab opened from [activity]'s tab bar: its list's view, once shown. */
    private fun messageTab(activity: androidx.fragment.app.FragmentActivity): () -> View? {
        chatTab(activity.window.decorView).performClick()
        return { fragments(activity.supportFragmentManager).filterIsInstance<TabConversationListFragment>().firstOrNull()?.view }
    }

    /** Taps the clickable view holding the text [text] among [shown]. */
    private fun tapText(shown: List<View>, text: String) =
        generateSequence(shown.first { it is TextView && it.text.toString() == text }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The windows of the dialogs showing over [activity]. */
    private fun shownDialogs(activity: androidx.fragment.app.FragmentActivity) =
        fragments(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    @Test
    fun aMessagePushedOverWssShowsInTheOpenChat() {
        fromMei("在吗")
        startSignedIn()
        val wss = wss()
        try {
            val chat = chat()
            assertTrue(waitFor { listed(chat, "在吗") })
            fromMei("我到楼下了")
            assertTrue(waitFor { listed(chat, "我到楼下了") })
        } finally {
            wss.destroy()
        }
    }

    @Test
    fun aNewMessageRaisesTheChatTabBadgeAndOpeningTheChatClearsIt() {
        fromMei("在吗")
        val activity = startSignedIn()
        val wss = wss()
        try {
            fun badge() = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull()?.view
                ?.let { chatTab(it) }
                ?.let { tab -> views(tab).filterIsInstance<TextView>().first() }
            fromMei("好久不见")
            assertTrue(waitFor { badge()?.visibility == View.VISIBLE && badge()?.text.toString() == "2" })
            val chat = chat()
            assertTrue(waitFor { listed(chat, "好久不见") })
            DefaultNavigator.navigateUp() // the chat page's back arrow
            assertTrue(waitFor { badge()?.visibility == View.GONE })
        } finally {
            wss.destroy()
        }
    }

    @Test
    fun aNewMessageOverWssUpdatesItsRowInTheChatList() {
        fromMei("在吗")
        val activity = startSignedIn()
        withWss {
            val tab = messageTab(activity)
            assertTrue((1..2).any { waitFor { tab()?.let { texts(it).contains("在吗") } == true } })
            fromMei("好久不见")
            assertTrue((1..2).any { waitFor { tab()?.let { texts(it).contains("好久不见") && texts(it).contains("2") } == true } })
        }
    }

    /** The message tab's row: 忽略未读 (on 确认) clears the rows' counts, 管理 shows the rows' selection, 搜索 shows the field, which filters the list. */
    @Test
    fun theMessageTabsRowClearsUnreadSelectsAndSearches() {
        fromMei("在吗")
        val activity = startSignedIn()
        val tabList = messageTab(activity)
        fun shown(v: View?, id: Int) = v != null && views(v).any { it.id == id && it.isShown }
        assertTrue(waitFor { tabList()?.let { texts(it).contains("Mei") } == true && shown(tabList(), R.id.msg_tv_unread) })
        val list = tabList()!!
        aSecondPasses() // the list's reload on resume ends (a user reads the list first)
        val tab = fragments(activity.supportFragmentManager).filterIsInstance<ConversationTabFragment>().single().requireView()
        tab.findViewById<View>(R.id.ignore_unread_view).performClick()
        val dialog = { shownDialogs(activity).flatMap { views(it) } }
        assertTrue(waitFor { dialog().any { it is TextView && it.text.toString() == "确认" } })
        tapText(dialog(), "确认")
        assertTrue(waitFor { !shown(list, R.id.msg_tv_unread) })
        tab.findViewById<View>(R.id.action_view).performClick()
        assertTrue(waitFor { shown(list, R.id.msg_iv_select) })
        val search = list.findViewById<EditText>(R.id.searchInput)
        assertTrue(!search.isShown)
        tab.findViewById<View>(R.id.search_button).performClick()
        assertTrue(waitFor { search.isShown && search.hasFocus() })
        search.setText("小")
        assertTrue(waitFor { !texts(list).contains("Mei") })
        search.setText("Me")
        assertTrue(waitFor { texts(list).contains("Mei") })
    }

    /** The message tab's list in 管理, with Mei's chat listed: the list's view. */
    private fun managing(activity: MainActivity): View {
        fromMei("在吗")
        val tab = messageTab(activity)
        assertTrue(waitFor { tab()?.let { texts(it).contains("Mei") } == true })
        aSecondPasses() // the list's reload on resume ends
        fragments(activity.supportFragmentManager).filterIsInstance<ConversationTabFragment>().single().requireView().findViewById<View>(R.id.action_view).performClick()
        assertTrue(waitFor { views(tab()!!).any { it.id == R.id.msg_iv_select && it.isShown } })
        return tab()!!
    }

    /** The 消息 tab's unread badge on [activity]'s tab bar. */
    private fun chatBadge(activity: Activity) =
        views(chatTab(activity.window.decorView)).filterIsInstance<TextView>().first()

    private fun meisRow(list: View) = views(list).firstOrNull { it.id == R.id.msg_layout_content && texts(it).contains("Mei") }

    /** In 管理 a tap on a row checks its box. */
    @Test
    fun aTapOnARowInManageChecksIt() {
        val list = managing(startSignedIn())
        meisRow(list)!!.performClick()
        assertTrue(waitFor { shadowOf((meisRow(list)!!.parent as View).findViewById<ImageView>(R.id.msg_iv_select).drawable).createdFromResId == R.drawable.ic_select_checked })
    }

    /** 管理's bar over the tab bar: 删除 counts the rows checked, 全选 checks them all, 删除's 确定 deletes them (and their unread off the 消息 badge) and 取消 leaves 管理; the bar goes with it. A deleted chat's next message brings it back with 1 unread. */
    @Test
    fun theManageBarSelectsAllDeletesAndCancels() {
        val activity = startSignedIn()
        val list = managing(activity)
        val bar = activity.findViewById<View>(R.id.delete_msg_layout)
        assertTrue(waitFor { bar.isShown && texts(bar).containsAll(listOf("全选", "删除", "取消")) })
        meisRow(list)!!.performClick()
        assertTrue(waitFor { texts(bar).contains("删除(1)") })
        bar.findViewById<View>(R.id.ll_all_check).performClick() // 全选
        assertTrue(waitFor { bar.findViewById<View>(R.id.iv_all_check).isSelected })
        bar.findViewById<View>(R.id.btn_delete_msg).performClick()
        val dialog = { shownDialogs(activity).flatMap { views(it) } }
        assertTrue(waitFor { dialog().any { it is TextView && it.text.toString() == "确定" } })
        tapText(dialog(), "确定")
        assertTrue(waitFor { meisRow(list) == null && !bar.isShown && chatBadge(activity).visibility == View.GONE })
        val manage = fragments(activity.supportFragmentManager).filterIsInstance<ConversationTabFragment>().single().requireView().findViewById<View>(R.id.action_view)
        assertTrue(waitFor { manage.performClick(); bar.isShown }) // 管理 takes a tap half a second after the last
        button(bar, "取消").performClick()
        assertTrue(waitFor { !bar.isShown && views(list).none { it.id == R.id.msg_iv_select && it.isShown } })
        withWss {
            fromMei("还在吗")
            fun unread() = meisRow(list)?.findViewById<TextView>(R.id.msg_tv_unread)?.takeIf { it.isShown }?.text.toString()
            assertTrue(waitFor { unread() != "null" && chatBadge(activity).isShown })
            assertEquals("1" to "1", unread() to chatBadge(activity).text.toString())
        }
    }

    /**
     * Of four chats, 删除's 确定 deletes the first and third checked in 管理, at the stand-in and here, and the second and
     * fourth stay: after a tap on 全部 too, and in a new MainActivity, whose 消息 badge counts the two left's unread.
     */
    @Test
    fun deletingTheCheckedChatsInManageLeavesTheOthers() {
        val names = listOf("Mei", "Yun", "Kai", "Tao")
        names.drop(1).forEachIndexed { i, name ->
            addMember("1000${i + 3}", name)
            from("1000${i + 3}", "你好")
        }
        val activity = startSignedIn()
        val list = managing(activity)
        fun rows() = views(list).filter { it.id == R.id.msg_layout_content }.sortedBy { box(it).top }.map { r -> r to texts(r).first { it in names } }
        assertTrue(waitFor { rows().size == 4 })
        val shown = rows()
        shown[0].first.performClick()
        shown[2].first.performClick()
        val bar = activity.findViewById<View>(R.id.delete_msg_layout)
        assertTrue(waitFor { texts(bar).contains("删除(2)") })
        bar.findViewById<View>(R.id.btn_delete_msg).performClick()
        val dialog = { shownDialogs(activity).flatMap { views(it) } }
        assertTrue(waitFor { dialog().any { it is TextView && it.text.toString() == "确定" } })
        tapText(dialog(), "确定")
        val left = listOf(shown[1].second, shown[3].second)
        assertTrue(waitFor { rows().map { it.second } == left })
        button(list, "全部").performClick()
        aSecondPasses() // the list shows the chip's rows
        assertEquals(left, rows().map { it.second })
        val hidden = Backend.store().get("chats/v1/_conversations").asJsonObject.entrySet().filter { it.value.asJsonObject.getAsJsonObject("hidden").has("10001") }
        assertEquals(2, hidden.size)
        started!!.pause().stop().destroy() // as the app closed: its list's bus events end with it
        val again = startSignedIn()
        val tab = messageTab(again)
        assertTrue(waitFor { tab()?.let { t -> texts(t).filter { it in names } } == left })
        assertEquals("2", chatBadge(again).text.toString())
    }

    /** The list's filter tabs show their words and which one is chosen; 在线 lists only the members the stand-in keeps online. */
    @Test
    fun theOnlineFilterListsOnlyTheMembersOnline() {
        fromMei("在吗")
        addMember("10003", "Yun")
        from("10003", "你好")
        statesAskedAsANewProcess()
        val activity = startSignedIn()
        val tab = messageTab(activity)
        assertTrue(waitFor { tab()?.let { texts(it).containsAll(listOf("Mei", "Yun")) } == true })
        val online = button(tab()!!, "在线")
        assertTrue(online.isShown && online.width > 0 && online.currentTextColor == button(tab()!!, "CP").currentTextColor)
        online.performClick()
        assertTrue(online.isSelected && online.currentTextColor != button(tab()!!, "CP").currentTextColor)
        assertTrue((1..3).any { waitFor { tab()?.let { texts(it).contains("Mei") && !texts(it).contains("Yun") } == true } }) // Mei online, Yun not
    }

    /** 密友 lists the members of an agreed close-friend application (type 2), not the CP (Mei in the seed). */
    @Test
    fun theCloseFriendFilterListsTheMembersOfAnAgreedCloseFriendApplication() {
        fromMei("在吗")
        addMember("10003", "Yun")
        from("10003", "你好")
        Backend.store().put("members/v1/intimacy_relation/_applies", """[{"apply_id": 1, "from": "10003", "target_id": "10001", "type": 2, "state": 1}]""")
        statesAskedAsANewProcess()
        val tab = messageTab(startSignedIn())
        assertTrue(waitFor { tab()?.let { texts(it).containsAll(listOf("Mei", "Yun")) } == true })
        button(tab()!!, "密友").performClick()
        assertTrue((1..3).any { waitFor { tab()?.let { texts(it).contains("Yun") && !texts(it).contains("Mei") } == true } })
    }

    /** A served ad [id] with a picture of its own, whose tap jumps to [link] (Mei's profile unless given). */
    private fun ad(id: Int, link: String = "/member/info_jh?id=10002") =
        """{"id": $id, "avatar_url": "${Backend.baseUrl()}files/ad_$id.png", "jump_url": "$link"}"""

    /** Two chat_page ads with pictures: the 消息 tab's banner shows an ad's picture over its width, and a tap opens the ad's route (Mei's profile). */
    @Test
    fun theMessageTabsBannerShowsAnAdsPictureThatOpensItsRoute() {
        adsAsANewProcess()
        Backend.store().put("ads/v1/ads", """{"chat_page": [${ad(1)}, ${ad(2)}]}""")
        val activity = startSignedIn()
        val tab = messageTab(activity)
        val banner = { tab()?.findViewById<View>(R.id.bannerView)?.takeIf { it.isShown } }
        val picture = { banner()?.let { b -> views(b).filterIsInstance<ImageView>().firstOrNull { it.id == R.id.bannerImage && it.drawable != null } } }
        assertTrue(waitFor { picture() != null })
        assertEquals(box(banner()!!), box(picture()!!))
        picture()!!.performClick()
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is JhMemberInfoFragment } })
    }

    /** 消息 opened before the ads load (2 s after the start) takes nothing from the 家族 tab's square: its banner shows its family_square ad's picture. */
    @Test
    fun theFamilySquaresBannerShowsWhenTheMessageTabWasOpenedBeforeTheAdsLoaded() {
        adsAsANewProcess()
        Backend.store().put("ads/v1/ads", """{"chat_page": [${ad(1)}], "family_square": [${ad(2)}]}""")
        val activity = startSignedIn()
        val tab = messageTab(activity)
        assertTrue(waitFor { tab()?.findViewById<View>(R.id.bannerView)?.isShown == true }) // the ads loaded
        views(activity.window.decorView).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(0).performClick() // 家族
        val square = { fragments(activity.supportFragmentManager).filterIsInstance<JhFamilySquareFragment>().single().view }
        assertTrue(waitFor { square()?.let { views(it) }.orEmpty().any { it.id == R.id.bannerImage && it.isShown && (it as ImageView).drawable != null } })
    }

    /** Back from an ad's web page, the message tab's banner of three ads turns on every 3 s again. */
    @Test
    fun theMessageTabsBannerTurnsAgainAfterAnAdsPageIsClosed() {
        adsAsANewProcess()
        Backend.store().put("ads/v1/ads", """{"chat_page": [${(1..3).joinToString { ad(it, "${Backend.baseUrl()}files/ad_$it.html") }}]}""")
        val activity = startSignedIn()
        val tab = messageTab(activity)
        val banner = { tab()?.findViewById<ConversationListBannerView>(R.id.bannerView)?.takeIf { it.isShown } }
        val picture = { banner()?.let { b -> views(b).filterIsInstance<ImageView>().firstOrNull { it.id == R.id.bannerImage && it.drawable != null && it.isShown } } }
        assertTrue(waitFor { picture() != null })
        picture()!!.performClick()
        val web = { fragments(activity.supportFragmentManager).any { it is WebViewFragment && it.isAdded } }
        assertTrue(waitFor { web() })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { !web() && banner() != null })
        val page = banner()!!.currentPager
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500))
        assertTrue(banner()!!.currentPager != page)
    }

    @Test
    fun blockingFromTheChatsReportAndBlockMenuIsStored() {
        fromMei("在吗")
        startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "在吗") })
        val menu = { shadowOf(chat.requireActivity().application).latestPopupWindow?.contentView?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
            layout(0, 0, 400, measuredHeight) // the menu's rows, as the popup's window lays them out
        } }
        // The connection tip covers none of the page's controls (举报/拉黑 among them).
        val tip = chat.requireActivity().findViewById<TextView>(R.id.tv_wss_state_tip)
        assertTrue(tip.isShown && views(chat.requireView()).none { it.isShown && it.hasOnClickListeners() && Rect.intersects(box(it), box(tip)) })
        val dialog = { shownDialogs(chat.requireActivity()).flatMap { views(it) } }
        // The menu offers 拉黑 (解除拉黑 when blocked) once the chat has loaded the relation; the item asks, and 确定 does it.
        fun confirm(item: String, question: String) {
            assertTrue(waitFor { button(chat.requireView(), "举报/拉黑").performClick(); menu()?.let { texts(it).contains(item) } == true })
            tapText(views(menu()!!), item)
            assertTrue(waitFor { dialog().any { it is TextView && it.text.contains(question) } })
            tapText(dialog(), "确定")
        }
        val blocked = { Backend.store().get("members/v1/_blocks")?.asJsonObject?.getAsJsonObject("10001")?.has("10002") == true }
        confirm("拉黑", "确定拉黑吗")
        assertTrue(waitFor { blocked() })
        confirm("解除拉黑", "确定解除拉黑吗")
        assertTrue(waitFor { !blocked() })
        assertTrue(waitFor { button(chat.requireView(), "举报/拉黑").performClick(); menu()?.let { texts(it).contains("拉黑") && !texts(it).contains("解除拉黑") } == true })
    }

    @Test
    fun theCarryAwardIconOfAChatRowOpensTheMembersRewardProgress() {
        fromMei("在吗")
        Backend.store().member("10002").add("carry_award_scenes", Backend.json("[\"receive_red\"]"))
        Backend.store().put("members/v1/award_mark", """{"10002": {"carry_award": {"total_mins": 30, "used_mins": 12}}, "10001": {}}""")
        statesAskedAsANewProcess()
        val activity = startSignedIn()
        val tab = messageTab(activity)
        fun icon() = tab()?.findViewById<View>(R.id.msg_iv_carry_award)
        assertTrue((1..3).any { waitFor { icon()?.isShown == true } }) // the states come in batches, the list redraws every 2 s
        icon()!!.performClick()
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is PublicLiveMaleRedPackageProgressDialog } })
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<PublicLiveMaleRedPackageProgressDialog>().single()
        assertTrue(views(dialog.requireView()).any { it is TextView && it.text.toString() == "已被消耗12分钟" }) // Mei's progress
        assertEquals(emptyList<String>(), unrouted())
    }

    /** With the CP space switch on, a chat with my CP shows the space entry under its title bar, which opens the space. */
    @Test
    fun aChatWithMyCpShowsTheCpSpaceEntry() {
        fromMei("在吗")
        val static = Backend.store().get("members/v1/config/static")!!.asJsonObject.getAsJsonObject("tt_ab_switch")
        static.add("ab_cp_space_switch", Backend.json("{\"is_switch_on\": true}"))
        Backend.store().member("10001").add("cp", Backend.json("{\"member\": {\"id\": \"10002\"}}"))
        val activity = startSignedIn()
        try {
            ConfigManager.reload()
            var loaded = false
            MemberSession.instance.loadMember { loaded = true }
            assertTrue(waitFor { loaded && ConfigManager.getModuleConfigLive().get()?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on == true })
            val chat = chat()
            assertTrue(waitFor { listed(chat, "在吗") })
            started!!.pause().resume() // the chat reads its member, and so the CP, when resumed after its conversation loads
            val entry = chat.requireView().findViewById<View>(R.id.contentLayoutThreeId)
            assertTrue(waitFor { entry.isShown })
            val bar = box(chat.requireView().findViewById(R.id.relationTitleBarId))
            assertTrue(entry.width > 0 && box(chat.requireView()).contains(box(entry)) && !Rect.intersects(box(entry), bar))
            chat.requireView().findViewById<View>(R.id.iconImageNineId).performClick()
            assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is WebViewFragment } })
        } finally {
            static.remove("ab_cp_space_switch")
            ConfigManager.reload() // back to the seed's config for the tests after
            assertTrue(waitFor { ConfigManager.getModuleConfigLive().get()?.tt_ab_switch?.ab_cp_space_switch == null })
        }
    }

    /** Back from a new chat with no messages asks first; its 退出 leaves the chat for the page before, the app open. */
    @Test
    fun leavingAChatWithNoMessagesReturnsToThePageBefore() {
        PrefsHolder.getPrefs().put("is_shown_delete_conversation_dialog", false) // the hint shows once a device
        val activity = startSignedIn()
        val profile = page("/member/info_jh", "id" to "10002") as JhMemberInfoFragment
        // 私聊 takes a tap once the profile has its chat id (notifySayHi), which comes after the nickname
        assertTrue(waitFor { profile.mBinding?.tvNickname?.text?.toString() == "Mei" && profile.mBinding?.layoutSayHi?.hasOnClickListeners() == true })
        profile.mBinding!!.layoutSayHi.performClick() // 私聊
        assertTrue(waitFor { DefaultNavigator.getCurrentFragment() is ConversationFragment })
        val chat = DefaultNavigator.getCurrentFragment() as ConversationFragment
        assertTrue(waitFor { chat.view != null && texts(chat.requireView()).contains("Mei") })
        activity.onBackPressedDispatcher.onBackPressed()
        val hint = { shownDialogs(activity).firstOrNull { texts(it).contains("你们还没有发过消息，现在退出会话会删除哦") } }
        assertTrue(waitFor { hint() != null })
        button(hint()!!, "退出").performClick()
        assertTrue(waitFor { !chat.isAdded && DefaultNavigator.getCurrentFragment() === profile })
        assertTrue(!activity.isFinishing && profile.requireView().isShown)
        assertEquals(emptyList<String>(), Backend.store().unrouted())
    }

    @Test
    fun aPlayRoomLinkWithANonNumericRoomIdInAChatOpensNothing() {
        fromMei("""<a href="cydanix://app/video_live/play_room?roomId=abc">来我房间</a>""")
        startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "来我房间") })
        val link = views(chat.requireView()).filterIsInstance<TextView>().first { it.text.toString() == "来我房间" }
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
        aSecondPasses()
        assertTrue(DefaultNavigator.getCurrentFragment() === chat)
    }

    @Test
    fun theLiteListShowsAChatWithItsLastMessage() {
        fromMei("周末有空吗")
        startSignedIn()
        val lite = page("/msg/lite_conversation_list")
        assertTrue(waitFor { texts(lite.requireView()).containsAll(listOf("Mei", "周末有空吗")) })
    }

    @Test
    fun aCollectedEmojiIsSentAsItsGif() {
        fromMei("在吗")
        startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "在吗") })
        val gif = Backend.baseUrl() + "files/emoji_smile.gif"
        views(input(chat)).filterIsInstance<EditText>().first().setText(gif)
        views(input(chat)).filterIsInstance<TextView>().first { it.text == "发送" }.performClick()
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").any { it.toString().contains("emoji_smile.gif") } })
        assertTrue(Backend.store().lastSent("chats/v1/send_msg").toString().contains("ImageDef"))
    }

    @Test
    fun aReopenedChatShowsEarlierMessagesFromItsDatabase() {
        fromMei("昨天的歌真好听")
        startSignedIn()
        val first = chat()
        assertTrue(waitFor { listed(first, "昨天的歌真好听") })
        // The stand-in forgets the message: the reopened chat has it only from the app's Room database.
        Backend.store().put("chats/v1/_messages", "[]")
        val again = chat()
        assertTrue(waitFor { listed(again, "昨天的歌真好听") })
    }

    @Test
    fun aCommonUseTextIsAdded() {
        startSignedIn()
        val edit = page("/msg/common_use_text_edit")
        views(edit.requireView()).filterIsInstance<EditText>().first().setText("晚上好呀")
        views(edit.requireView()).filterIsInstance<TextView>().first { it.text == "完成" }.performClick()
        assertTrue(waitFor { Backend.store().get("chats/v1/_quick_words")?.toString()?.contains("晚上好呀") == true })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" && !edit.isAdded })
    }

    @Test
    fun theReportCentreSendsAReasonAndText() {
        startSignedIn()
        val report = page("/msg/report_center", "member_id" to "10002")
        assertTrue(waitFor { texts(report.requireView()).contains("骚扰") })
        views(report.requireView()).first { it.hasOnClickListeners() && texts(it).contains("骚扰") }.performClick()
        views(report.requireView()).filterIsInstance<EditText>().first().setText("一直发广告")
        views(report.requireView()).filterIsInstance<TextView>().first { it.text.toString().contains("提交") }.performClick()
        assertTrue(waitFor { Backend.store().sent("v1/reports").isNotEmpty() })
        val sent = Backend.store().lastSent("v1/reports").toString()
        assertTrue(sent, sent.contains("一直发广告") && sent.contains("10002"))
    }

    @Test
    fun aChatLeftForTwoDaysWithAStrangerIsInTheMessageBox() {
        fromMei("上次聊到哪了")
        // The chat's last message two days old, and Lin and Mei are no CP pair (nor does Lin follow her).
        Backend.store().get("chats/v1/_conversations")!!.asJsonObject.getAsJsonObject("c10001_10002")
            .addProperty("last", (System.currentTimeMillis() - 2 * 86_400_000L).toString())
        Backend.store().put("members/v1/intimacy_relation/cp_pairs", "[]")
        statesAskedAsANewProcess()
        val activity = startSignedIn()
        val tab = messageTab(activity)
        // The list asks the stand-in for the members' relation states and moves the cold chat into the box.
        // (the states come in batches a second apart, and the list redraws at most every 2 s)
        assertTrue((1..3).any { waitFor { tab()?.let { texts(it).contains("1个冷聊会话") } == true } })
        views(tab()!!).last { it.hasOnClickListeners() && texts(it).contains("1个冷聊会话") }.performClick()
        assertTrue(waitFor {
            fragments(activity.supportFragmentManager).filterIsInstance<MessageBoxListFragment>().any { it.view != null && texts(it.requireView()).contains("Mei") }
        })
        // The box's title bar sits over its list.
        val page = fragments(activity.supportFragmentManager).filterIsInstance<MessageBoxListFragment>().single().requireView()
        assertTrue(box(views(page).filterIsInstance<MemberTitleBar>().single()).bottom <= box(button(page, "Mei")).top)
    }

    @Test
    fun aPickedPhotoIsSentAsAnImage() {
        fromMei("看看你拍的")
        val activity = startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "看看你拍的") })
        button(input(chat), "相册").performClick()
        val photo = File(activity.cacheDir, "sunset.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The picker's request (a permission request the start made may come first).
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").any { it.toString().contains("ImageDef") } })
        assertTrue(waitFor { holders(chat).any { it is ImageViewHolderRight } })
    }

    @Test
    fun aCancelledPhotoPickLeavesNoPickerOnTheChatsBackStack() {
        fromMei("拍张照片看看")
        val activity = startSignedIn()
        val chat = chat().also { c -> assertTrue(waitFor { listed(c, "拍张照片看看") }) }
        button(input(chat), "相册").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's request (after any permission request of the start) is answered as cancelled.
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertTrue(waitFor { fragments(activity.supportFragmentManager).none { it is PickerDelegateFragment } })
    }

    @Test
    fun aRecordedVoiceIsSentAsAudio() {
        fromMei("发个语音听听")
        startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "发个语音听听") })
        button(input(chat), "语音").performClick()
        val record = views(input(chat)).filterIsInstance<AudioRecordButton>().single()
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The microphone fills the recorder's file (Robolectric's recorder writes none).
        val recorder = AudioRecordButton::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(record) as MediaRecorder
        File(shadowOf(recorder).outputPath).writeBytes(ByteArray(256) { it.toByte() })
        Thread.sleep(1100)
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").any { it.toString().contains("AudioDef") } })
        assertTrue(Backend.store().lastSent("chats/v1/send_msg").toString().contains("audio_duration"))
        assertTrue(waitFor { holders(chat).any { it is AudioViewHolderRight } })
    }

    @Test
    fun aSavedPhraseIsSentFromThePhrasePanel() {
        fromMei("在忙吗")
        Backend.store().put("chats/v1/_quick_words", """[{"id": "q1", "msg_type": "text", "text": "刚下班，晚点聊"}]""")
        startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "在忙吗") })
        button(input(chat), "常用语").performClick()
        assertTrue(waitFor { texts(input(chat)).contains("刚下班，晚点聊") })
        button(input(chat), "刚下班，晚点聊").performClick()
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").any { it.toString().contains("q1") } })
        assertTrue(waitFor { listed(chat, "刚下班，晚点聊") })
    }
}
