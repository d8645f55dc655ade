package jobs

import altenia.ui.CreateAlteNiaFragment
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.WindowManagerGlobal
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.clock.Clock
import app.navigation.DefaultNavigator
import app.eventbus.EventBus
import app.dranolor.RedPacketManager
import app.session2.MemberSession
import app.model2.TimeFormatter
import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.cyrerex.fragment.JhHomePageFragmentV2
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import im.zego.ktv.chorus.model.HostSEIInfo
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSendKeepsakeFriendDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog
import com.cydanix.dranolor.dranolor_api.shitu.view.TrialGuestPromoteDialog
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatView
import com.cydanix.dranolor.dranolor_api.view.GlobalCommonGiftFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveOfficialAnnounceFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageFragment
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.dranolor.dranolor_api.view.RightEntryBannerView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import com.google.gson.JsonNull
import com.mltech.cyrerex.R
import dranolor.state.DranoLorState
import event.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHolder
import router.Router
import start.RoomTestBase
import stubs.Backend

/**
 * The room's views and dialogs inside a joined room (seed rooms 20001/20002, and rooms of the other seat layouts
 * the server keeps, added here to the stand-in's rooms), and the notices MainActivity floats over every page.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomViewsTest : RoomTestBase() {
    private val page get() = roomPage()!!

    /** A room the server keeps: mode, its leader, and seats "mic_num:uid" ("" free). */
    private fun keepRoom(id: Int, mode: Int, leader: String, seats: List<String>, ext: String = "", showType: Int = 0) {
        val seated = seats.map { it.substringAfter(':') }.filter { it.isNotEmpty() }
        val members = seated.joinToString(",") { """{"id":"$it","nickname":"${Backend.store().member(it)!!["nickname"].asString}","mic_state":1}""" }
        val mics = seats.joinToString(",") { s -> """{"mic_num":${s.substringBefore(':')},"uid":"${s.substringAfter(':')}","state":${if (s.endsWith(':')) 0 else 1}}""" }
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.add(id.toString(), Backend.json(
            """{"id":"$id","room_type":20001,"mode":$mode,"show_type":$showType,"status":1,"title_theme":"room $id",
               "ext":{"leader":{"id":"$leader"}$ext},"member_list":[$members],"mic_areas":[$mics]}"""))
    }

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theOwnersCardOfAMemberOffTheMicInvitesThemToAFreeSeat() {
        assertTrue(join(20002))
        val room = Router.navigate("/get/room_info") as DranoLorRoom
        // Mei came in off the mic, as the server's enter message adds her.
        room.member_list!!.add(DranoLorMember().apply { id = "10002"; nickname = "Mei"; mic_state = DranoLorMember.MIC_DEFAULT })
        EventBus.post(EventMessage("member_info", room.getMemberById("10002")))
        idle()
        val card = fragments(activity.supportFragmentManager).first { it is PublicLiveMemberDialog } as PublicLiveMemberDialog
        val button = card.binding!!.cydaNixButton
        assertTrue(waitFor { button.text.toString() == "抱ta上麦" }) // the card fills in once the member's details are back
        assertEquals(View.VISIBLE, button.visibility)
        val before = Backend.store().sent("v1/room_intimate/mic_invite").size
        button.performClick()
        assertTrue(waitFor { Backend.store().sent("v1/room_intimate/mic_invite").size > before })
        val invite = Backend.store().lastSent("v1/room_intimate/mic_invite")!!
        assertEquals("20002" to "10002", invite["room_id"].asString to invite["target_id"].asString)
    }

    @Test
    fun theReceivedRingShowsWhoGaveWhichRingAndItsButtonClosesIt() {
        val ring = DataWrapper().apply {
            member = Member().apply { id = "10002"; nickname = "Mei" }
            target = Member().apply { id = "10001"; nickname = "Lin" }
            gift = Gift().apply { name = "钻戒" }
        }
        Router.navigate("/gift/ring/receive_ring", "gift_info" to ring, "need_show_effect" to true, "msg_id" to "m1")
        idle()
        val dialog = fragments(activity.supportFragmentManager).first { it is ReceiveRingDialog } as ReceiveRingDialog
        assertTrue("Mei 送给 Lin 的 钻戒" in texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        idle()
        assertTrue(fragments(activity.supportFragmentManager).none { it is ReceiveRingDialog && !it.isRemoving })
    }

    /** The room page reads top to bottom: its top bar, the seats, the chat and the input bar, none over another; the garden butler's entry is off the top bar. */
    @Test
    fun theRoomPageLaysItsBarsSeatsAndChatApart() {
        assertTrue(join(20002))
        val root = page.requireView()
        val butler = root.findViewById<View>(R.id.butlerEntryViewId) // shown once the butler's info is back
        assertTrue(waitFor { (page.mMicContainer?.height ?: 0) > 0 && butler.isShown && !root.isLayoutRequested })
        val parts = listOf(root.findViewById(R.id.topViewId), page.mMicContainer!!, root.findViewById<View>(R.id.messageViewId),
            root.findViewById(R.id.inputViewId)).map { box(it) }
        parts.zipWithNext().forEach { (above, below) -> assertTrue("$above over $below", above.bottom <= below.top && !below.isEmpty) }
        assertTrue(parts.last().bottom <= root.height)
        assertTrue(box(butler).top >= parts.first().bottom)
        assertEquals(View.GONE, root.findViewById<View>(R.id.memberListViewId).visibility) // a panel shown when opened
    }

    /** The top bar's and input bar's image-only buttons, and the 互动 entry with its chat dot hidden, show a placeholder that carries their word (wider than high); the owner's white 主持 flag on seat 0 reads on its ground. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the flag's ground drawn as a device draws it
    fun theRoomPagesImageButtonsShowTheirWords() {
        assertTrue(join(20002))
        val root = page.requireView()
        page.mBinding!!.inputView.showChatDot(false)
        val buttons = listOf(R.id.topViewId, R.id.inputViewId).flatMap { views(root.findViewById(it)) }
            .filter { it.isShown && it.hasOnClickListeners() && it !is TextView && (it !is ViewGroup || it.id == R.id.layoutId) }
        assertTrue(buttons.size >= 4)
        buttons.forEach {
            val art = (it as? ImageView)?.drawable ?: it.background
            assertTrue("${it.resources.getResourceEntryName(it.id)} shows no word", art != null && art.intrinsicWidth >= 2 * art.intrinsicHeight && it.width >= art.intrinsicWidth)
        }
        val flag = views(page.mMicContainer!!).first { it.id == R.id.iv_owner_flag && it.isShown } as TextView
        assertTrue(ColorUtils.calculateContrast(flag.currentTextColor, (flag.background as BitmapDrawable).bitmap.getPixel(0, 0)) >= 4.5)
    }

    /** A three-mic room's container seats its host and a guest seated before it opens, whose name shows once, in place of the empty seat's hint. */
    @Test
    fun aThreeMicRoomSeatsItsHostInTheThreeMicContainer() {
        keepRoom(20024, DranoLorRoom.ROOM_MODE_THREE, "10002", listOf("1:10002", "2:", "3:10001"))
        assertTrue(join(20024))
        val seats = views(page.requireView()).filterIsInstance<PublicLiveThreeMicContainer>().single()
        assertTrue(waitFor { "Mei" in texts(seats) })
        assertEquals(1, views(seats).count { it.isShown && it is TextView && it.text.toString() == "Lin" })
        assertEquals(listOf(true, false), listOf(R.id.tv_male_desc, R.id.tv_female_desc).map { seats.findViewById<View>(it).isShown })
    }

    /** After one three-mic room is left for another, the server's trial guest promotion opens its dialog once. */
    @Test
    fun aTrialGuestPromotionInTheNextThreeMicRoomOpensOneDialog() = withWss {
        keepRoom(20027, DranoLorRoom.ROOM_MODE_THREE, "10002", listOf("1:10002", "2:", "3:"))
        keepRoom(20028, DranoLorRoom.ROOM_MODE_THREE, "10002", listOf("1:10002", "2:", "3:"))
        val subscribers = (wssflow.WssMessageManager.subscribe("TRIAL_GUEST_PROMOTE_POPUP") as kotlinx.coroutines.flow.MutableSharedFlow<*>).subscriptionCount
        assertTrue(join(20027))
        leaveRoom()
        assertTrue(waitFor { subscribers.value == 0 }) // the left room's container let go of the pushes
        assertTrue(join(20028))
        assertTrue(waitFor { subscribers.value == 1 }) // the push goes out once the new room listens, as it is not kept for later listeners
        Backend.wssSend("""{"msgType":"TRIAL_GUEST_PROMOTE_POPUP","trial_guest_promote_popup":{"room_id":20028,"host_nickname":"Mei"}}""")
        val dialogs = { fragments(activity.supportFragmentManager).count { it is TrialGuestPromoteDialog } }
        assertTrue(waitFor { dialogs() > 0 })
        Thread.sleep(300) // a second subscriber's dialog would follow within this
        idle()
        assertEquals(1, dialogs())
    }

    /**
     * A man's tap on the three-mic room's free male guest seat takes mic 2; the female seat refuses him. Beside his CP on
     * the female seat, the two guests get their pair's relation decor and their relation on mic.
     */
    @Test
    fun aManTakesTheThreeMicRoomsMaleGuestSeatByATap() {
        assertTrue(waitFor { MemberSession.storage.member.member_id == "10001" }) // the start loads the member
        val sex0 = MemberSession.getInstance().getCurrentMember().sex
        MemberSession.getInstance().saveMember { sex = 0 }
        try {
            keepRoom(20026, DranoLorRoom.ROOM_MODE_THREE, "10002", listOf("1:", "2:", "3:10002"))
            assertTrue(join(20026))
            val seats = views(page.requireView()).filterIsInstance<PublicLiveThreeMicContainer>().single()
            views(seats).single { it.id == R.id.female_seat_bg }.performClick()
            assertTrue(ShadowToast.showedToast("您不能上这个麦位，请换一个哦"))
            views(seats).single { it.id == R.id.male_seat_bg }.performClick()
            val mics = { Backend.store().get("v1/room_intimate/join_room")!!.asJsonObject.getAsJsonObject("20026").getAsJsonArray("mic_areas") }
            assertTrue(waitFor { mics()[1].asJsonObject["uid"].asString == "10001" })
            assertTrue(waitFor { seats.mBinding!!.relationDecorBg.isShown && seats.mBinding!!.flIntimacy1.intimacyData?.intimacy_relation == 1 })
            // his name in place of the seat's hint; the decor spans the seats, the pair's link shows between them
            assertTrue(!seats.mBinding!!.tvMaleDesc.isShown && seats.mBinding!!.maleNickname.isShown)
            assertTrue(seats.mBinding!!.relationDecorBg.let { it.width >= seats.width && it.height > seats.height / 2 })
            val link = box(seats.mBinding!!.flIntimacy1)
            assertTrue(seats.mBinding!!.flIntimacy1.isShown && !link.isEmpty && box(seats).contains(link))
            // the link shows the pair's check-in streak and keepsake, as the server keeps them
            val badge = views(seats.mBinding!!.flIntimacy1).filter { it.isShown }
            assertTrue(badge.any { it is TextView && it.text.toString() == "7" } && badge.any { it is ImageView })
        } finally {
            MemberSession.getInstance().saveMember { sex = sex0 }
        }
    }

    @Test
    fun theLeadersGameInfoInABlackRoomOpensTheInterestCardOfTheRoomsGame() {
        keepRoom(20020, DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM, "10001", listOf("1:10001", "2:", "3:", "4:", "5:", "6:"),
            ""","game_card":{"game_ty":${DranoLorRoom.GAME_TYPE_WZ},"tag_id":31}""")
        val asked = mutableListOf<String?>()
        Backend.get("members/v1/interest_card/get") { asked += it.get("tag_id"); it.store().get(it.path) ?: Backend.status(404, 404, "none") }
        assertTrue(join(20020))
        val seats = views(page.requireView()).filterIsInstance<PublicLiveThreeMicContainer>().single()
        val info = views(seats).first { it.id == R.id.leader_game_info_layout }
        // the leader's game info and 开黑召集 have their place on the seats, the top bar its title, mode and notice
        val top = page.requireView().findViewById<View>(R.id.topViewId)
        assertTrue((listOf(info, seats.findViewById(R.id.call_text)) + listOf(R.id.tv_room_title, R.id.tv_room_type, R.id.tv_notice).map { top.findViewById<View>(it) })
            .all { it.isShown && box(it).width() > 0 })
        info.performClick()
        assertTrue(waitFor { asked == listOf("31") })
        assertTrue(fragments(activity.supportFragmentManager).any { it is CreateAlteNiaFragment })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device measures it
    fun aFreeSeatOfTheKtvRoomIsTakenFromItsMicContainer() {
        keepRoom(20030, DranoLorRoom.ROOM_MODE_KTV_PARTY, "10002", listOf("1:10002", "2:"), showType = 10)
        assertTrue(join(20030))
        val seats = views(page.requireView()).filterIsInstance<PublicLiveKtvMicContainer>().single()
        assertTrue(waitFor { seats.height > 0 && seats.bottom <= page.requireView().findViewById<View>(R.id.inputViewId).top }) // above the input bar
        val before = Backend.store().sent("v1/room_intimate/mic_apply").size
        seats.findViewById<View>(R.id.item_top_2).findViewById<View>(DranolorApiConstants.idMicAvatar).performClick()
        assertTrue(waitFor { Backend.store().sent("v1/room_intimate/mic_apply").size > before })
        val apply = Backend.store().lastSent("v1/room_intimate/mic_apply")!!
        assertEquals("20030" to "2", apply["room_id"].asString to apply["mic_num"].asString)
    }

    /** The KTV room's seats, hidden while its seat list is empty, show again with the next full list. */
    @Test
    fun theKtvRoomsSeatsShowAgainAfterAnEmptySeatList() {
        keepRoom(20032, DranoLorRoom.ROOM_MODE_KTV_PARTY, "10002", listOf("1:10002", "2:"), showType = 10)
        assertTrue(join(20032))
        val seats = views(page.requireView()).filterIsInstance<PublicLiveKtvMicContainer>().single()
        val room = DranoLorState.currentRoom!!
        seats.bindAllData(room.member_list, emptyList())
        seats.bindAllData(room.member_list, room.mic_areas)
        assertEquals(View.VISIBLE, seats.visibility)
    }

    /** The server's global notices (keepsake wss frames) float over the pages, one after another. */
    @Test
    fun theServersGiftAndAnnouncementNoticesFloatOverThePages() = withWss {
        val pair = """"member":{"id":"10001","nickname":"Lin"},"target":{"id":"10002","nickname":"Mei"}"""
        Backend.wssSend("""{"msgType":"SEND_GIFT_FLOAT_WINDOW","send_gift_data":{$pair,"make_type":1,"gift":{"name":"rose"},"duration":300}}""".toByteArray())
        assertTrue(floated(GlobalCommonGiftFloatView::class.java, "Lin", "Mei", "rose"))
        Backend.wssSend("""{"msgType":"OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL","official_announcement_data":{$pair,"room_id":20001}}""".toByteArray())
        assertTrue(floated(PublicLiveOfficialAnnounceFloatView::class.java, "Lin", "Mei"))
    }

    /** The app in the foreground floats the server's intimacy notice (the room IM's IntimatePop) at the top of the pages. */
    @Test
    fun theServersIntimacyNoticeFloatsAtTheTopOfTheAppInTheForeground() = withWss {
        Backend.wssSend("""{"msgType":"IntimatePop","member":{"id":"10002","nickname":"Mei"},"content":"亲密度+10"}""".toByteArray())
        assertTrue(floated(DranoLorTopFloatView::class.java, "Mei", "亲密度+10"))
    }

    private fun floated(type: Class<*>, vararg words: String): Boolean {
        val main = activity.findViewById<ViewGroup>(R.id.main_activity_container)
        return waitFor { views(main).any { type.isInstance(it) && texts(it).any { t -> words.all { w -> w in t } } } }
    }

    /** The server's on-mic red packet task shows in the room's right banner; a tap opens the task's page. */
    @Test
    fun aRedPacketTaskShowsInTheRoomsBannerWithItsAmountAndATapOpensItsTaskPage() {
        val info = "member-asset/v1/sign_mic_activity/info"
        Backend.store().put(info, """{"10001": {"total_reward_score": 4800}}""")
        RedPacketManager.setCheckIntervalMs(0) // the home page asked a moment ago; the room asks again at once
        try {
            assertTrue(join(20002))
            val banner = views(page.requireView()).filterIsInstance<RightEntryBannerView>().single()
            assertTrue(waitFor { banner.visibility == View.VISIBLE && banner.redPackageView.isShown && banner.redPackageView.width > 0 })
            assertTrue(waitFor { "1.5元" in texts(banner.redPackageView) })
            // the new-user packet's dialog, dismissed, shows the entry's new amount; it claims nothing
            Backend.store().get(info).asJsonObject["10001"].asJsonObject.addProperty("total_reward_score", 8000)
            Router.navigate("/on/mic/red_packet/get_reward/anim")
            assertTrue(waitFor { "2.5元" in texts(banner.redPackageView) })
            assertTrue(Backend.store().sent("member-asset/v1/sign_mic_activity/reward").isEmpty())
            banner.redPackageView.performClick()
            assertTrue(waitFor {
                fragments(activity.supportFragmentManager).filterIsInstance<WebViewFragment>()
                    .any { "hongbao_task" in it.arguments?.getString("url").orEmpty() }
            })
        } finally {
            Backend.store().put(info, JsonNull.INSTANCE) // no task: the entry hides again
            RedPacketManager.refreshInfo()
            waitFor { roomPage()?.let { views(it.requireView()).filterIsInstance<RightEntryBannerView>().all { b -> b.visibility == View.GONE } } ?: true }
        }
    }

    /** A woman who signed up this week finds the on-mic red packet entry (/red/package/container) in a chat while a task runs. */
    @Test
    fun aNewMembersChatHoldsTheRedPacketEntry() {
        assertTrue(waitFor { MemberSession.storage.member.member_id == "10001" }) // the start loads the member
        val info = "member-asset/v1/sign_mic_activity/info"
        Backend.store().put(info, """{"10001": {}}""")
        RedPacketManager.setCheckIntervalMs(0)
        val (sex0, createdAt0) = MemberSession.getInstance().getCurrentMember().let { it.sex to it.created_at }
        MemberSession.getInstance().saveMember { sex = 1; created_at = (Clock.currentTimeMillis() / 1000).toString() }
        val opened = mutableListOf<Fragment>()
        try {
            val chat = (Router.navigate("/msg/conversation_detail", "conversation_id" to "c10001_10002") as Fragment).also { opened += it }
            assertTrue(waitFor { chat.isAdded && fragments(chat.childFragmentManager).any { it is PublicLiveRedPackageFragment } })
            assertTrue(waitFor { views(chat.requireView()).filterIsInstance<PublicLiveRedPackageView>().any { it.visibility == View.VISIBLE } })
        } finally {
            MemberSession.getInstance().saveMember { sex = sex0; created_at = createdAt0 }
            Backend.store().put(info, JsonNull.INSTANCE)
            RedPacketManager.refreshInfo()
            // the chat goes, and with it its entry, which listens to the red packet manager while attached
            opened.filter { it.isAdded }.forEach { it.parentFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        }
    }

    /** The home page's red packet entry shows while the member has a red packet task, and goes with it. */
    @Test
    fun theHomesRedPacketEntryShowsWhileATaskWaits() {
        val info = "member-asset/v1/sign_mic_activity/info"
        Backend.store().put(info, """{"10001": {"total_reward_score": 4800}}""")
        RedPacketManager.setCheckIntervalMs(0)
        fun entry() = fragments(activity.supportFragmentManager).filterIsInstance<JhHomePageFragmentV2>().firstOrNull()?.view?.findViewById<View>(R.id.female_red_packet_view)
        try {
            val main = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().single()
            views(main.requireView()).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(1).performClick()
            assertTrue(waitFor { entry()?.visibility == View.VISIBLE && entry()!!.width > 0 })
            // the homes of earlier tests' activities, alive in this JVM, may have used today's bubble: today starts again
            PrefsHolder.prefs.remove("female_red_packet_bubble_" + TimeFormatter.currentDateString())
            RedPacketManager.refreshInfo()
            val bubble = { WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.any { (it as? TextView)?.text == "1.5元红包可领取" } }
            assertTrue(waitFor { bubble() }) // once a day, over the entry
        } finally {
            Backend.store().put(info, JsonNull.INSTANCE)
            RedPacketManager.refreshInfo()
        }
        assertTrue(waitFor { entry()?.visibility == View.INVISIBLE })
    }

    /** The KTV singer's stream data (SEI) reaches the room's KTV panel, which shows the song sung. */
    @Test
    fun theSingersStreamDataReachesTheKtvPanel() {
        keepRoom(20030, DranoLorRoom.ROOM_MODE_KTV_PARTY, "10002", listOf("1:10002", "2:"), showType = 10)
        Backend.store().put("live/v1/ktv/order_list", """{"20030": {"list": []}}""")
        assertTrue(join(20030))
        val song = { views(page.requireView()).filterIsInstance<TextView>().firstOrNull { "已点" in it.text } }
        assertTrue(waitFor { song() != null })
        val shown = song()!!.apply { text = "" }
        page.onPlayerRecvSEI("20030_singer_mic", HostSEIInfo())
        assertEquals("暂无演唱歌曲  已点0首", shown.text.toString())
    }

    /** A picture in the room's chat opens big on a tap. */
    @Test
    fun aPictureInTheRoomsChatOpensBigOnATap() {
        assertTrue(join(20002))
        val url = Backend.baseUrl() + "files/a.png"
        page.showChatMessage(PublicLiveChatMsgBean().apply {
            meta_type = "image"
            meta = Meta().apply { this.url = url }
            member = DranoLorMember().apply { id = "10002"; nickname = "Mei" }
        })
        idle()
        val chat = views(page.requireView()).filterIsInstance<PublicLiveMessageView>().single()
        views(chat).single { it.id == DranolorApiConstants.badgeImage }.performClick()
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is UiKitMediaPreviewFragment } })
    }

    /** A member's entry shows in the room's chat as its own row, naming them. */
    @Test
    fun aMembersEntryShowsAsARowOfTheRoomsChat() {
        assertTrue(join(20002))
        page.showChatMessage(PublicLiveChatMsgBean().apply {
            meta_type = "join_room"
            member = DranoLorMember().apply { id = "10002"; nickname = "Mei" }
        })
        idle()
        val chat = views(page.requireView()).filterIsInstance<PublicLiveMessageView>().single()
        val row = views(chat).single { it.id == DranolorApiConstants.messageText } as TextView
        assertTrue(waitFor { "Mei" in row.text.toString() })
    }

    /** A follow asked from a row of the room's chat follows the member and says so. */
    @Test
    fun aFollowFromARowOfTheRoomsChatFollowsTheMemberAndSaysSo() {
        assertTrue(join(20002))
        val chat = views(page.requireView()).filterIsInstance<PublicLiveMessageView>().single()
        var changed = false
        val row = PublicLiveChatMsgBean().apply { meta_type = "follow"; member = DranoLorMember().apply { id = "10002"; nickname = "Mei" } }
        try {
            assertTrue(chat.performCocosChatAction(row, "follow") { changed = true })
            assertTrue(waitFor { changed })
            assertTrue(ShadowToast.showedToast("已关注"))
            assertEquals("10002", Backend.store().lastSent("members/v1/relations/follow")!!["target_id"].asString)
        } finally {
            Backend.store().get("members/v1/_follows")?.asJsonObject?.getAsJsonObject("10001")?.remove("10002")
        }
    }

    /** Past its 30 rows the room's chat drops its oldest ones and keeps the newest, also with a notice row near its end. */
    @Test
    fun theRoomsChatPastItsLimitKeepsItsNewestRowsWithANoticeNearItsEnd() {
        assertTrue(join(20002))
        fun said(text: String) = PublicLiveChatMsgBean().apply {
            meta_type = "text"
            meta = Meta().apply { content = text }
            member = DranoLorMember().apply { id = "10002"; nickname = "Mei" }
        }
        page.showChatMessage(said("0"))
        idle()
        val chat = views(page.requireView()).filterIsInstance<PublicLiveMessageView>().single()
        val adapter = views(chat).filterIsInstance<RecyclerView>().single().adapter as ChatListAdapter
        adapter.addMessages((1..30).map { said("$it") } + PublicLiveChatMsgBean().apply { meta_type = "tips" } + said("31"))
        page.showChatMessage(said("32"))
        idle()
        assertEquals(30, adapter.itemCount)
        assertEquals("32", adapter.getMessages()?.last()?.meta?.content)
    }

    /**
     * In a three-mic room, the relation button beside the male guest offers a close friend (组密友) when the server
     * names the user and the guest playmates (they follow each other); a tap opens the keepsake dialog over the room with
     * the server's keepsake, whose send asks the guest for the relation, then closes, leaving the room page.
     */
    @Test
    fun theThreeMicRoomsRelationButtonOpensTheKeepsakeDialogThatSendsItToTheGuest() {
        val info = "member-asset/v1/gift_info"
        val pairs = "members/v1/intimacy_relation/cp_pairs"
        val cp = Backend.store().get(pairs)
        Backend.store().put(info, """{"id":1017,"name":"知己信物","price":52}""")
        Backend.store().put(pairs, "[]")
        Backend.store().put("members/v1/_follows", """{"10001":{"10002":true},"10002":{"10001":true}}""") // playmates, no CP
        try {
            keepRoom(20025, DranoLorRoom.ROOM_MODE_THREE, "10002", listOf("1:", "2:10002", "3:"))
            assertTrue(join(20025))
            val seats = views(page.requireView()).filterIsInstance<PublicLiveThreeMicContainer>().single()
            val button = views(seats).single { it.id == R.id.left_relation_layout }
            assertTrue(waitFor { button.visibility == View.VISIBLE && "组密友" in texts(button) })
            val room = page
            button.performClick()
            assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is PublicLiveSendKeepsakeFriendDialog } })
            val dialog = fragments(activity.supportFragmentManager).filterIsInstance<PublicLiveSendKeepsakeFriendDialog>().single()
            assertTrue(dialog.dialog?.isShowing == true && DefaultNavigator.currentFragment() === room) // over the room
            assertTrue(waitFor { "52" in texts(dialog.requireView()) })
            val before = Backend.store().sent("members/v1/intimacy_relation/apply").size
            dialog.requireView().findViewById<View>(R.id.btn_send).performClick()
            assertTrue(waitFor { Backend.store().sent("members/v1/intimacy_relation/apply").size > before })
            assertEquals("10002", Backend.store().lastSent("members/v1/intimacy_relation/apply")!!["target_id"].asString)
            assertTrue(waitFor { idle(); dialog.isRemoving || !dialog.isAdded })
            assertTrue(DefaultNavigator.currentFragment() === room && room.isResumed)
        } finally {
            Backend.store().put(info, JsonNull.INSTANCE)
            Backend.store().put(pairs, cp)
            Backend.store().put("members/v1/_follows", "{}")
        }
    }
}
