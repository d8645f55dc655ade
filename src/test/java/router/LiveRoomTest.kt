/*
 * Drives the joined voice room through Router paths, EventBus events and server pushes, then
 * checks three things: the Router's answers, the fragments on the activity's fragment manager, and
 * the requests the Backend store recorded. Each test first calls join with a seed room id and
 * asserts its Boolean result; later steps read the current room through the room property or
 * roomPage(). The Backend store holds the server's state for the whole test, so records read from
 * it reflect later changes. The wedding test puts its changes back in a finally block.
 */
package router

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.eventbus.EventBus
import app.model.ConversationEvent
import com.google.gson.JsonObject
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.dialog.FindMaleGuestDialog
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveConversationFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveReceiveCpPkInviteDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialog
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.member.shitu.dialog.BecomeCaptainConDialog
import com.cydanix.member.shitu.dialog.FirstCompleteFleetDialog
import com.daltavia.business.gift.view.panel.panel.GiftRoomPanel
import com.mltech.cyrerex.R
import event.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.RoomTestBase
import stubs.Backend

/**
 * The voice room from the signed-in app: "/live/join" checks the room with the server, "/friend/live" joins it and
 * opens its page, the room actions then answer for the joined room (seed room 20001 of member 10002), and its input
 * bar sends the user's messages by a tap on its dialog's 发送 and opens the gift panel.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest : RoomTestBase() {
    /**
     * Read again from the Router on every access, so it follows the current room; with no room
     * joined the Router gives null, and casting null to the non-null type throws.
     */
    private val room get() = Router.navigate("/get/room_info") as DranoLorRoom

    /**
     * A fragment that is being removed counts as not shown, so a dialog in the middle of
     * dismissing already reads as closed.
     */
    private fun shown(type: Class<*>) = fragments(activity.supportFragmentManager).any { type.isInstance(it) && !it.isRemoving }

    /** The requests to [path] that [block] sends (waits up to 3 s for the first). */
    private fun sent(path: String, block: () -> Unit): List<JsonObject> {
        // Counting first and then dropping that many keeps only the requests made by block: with 3
        // recorded before and 1 sent inside, drop(3) returns that one.
        val before = Backend.store().sent(path).size
        block()
        // The wait's result is ignored. If block sends nothing, the call returns an empty list
        // after the timeout, which lets callers assert that no request was made.
        waitFor { Backend.store().sent(path).size > before }
        return Backend.store().sent(path).drop(before)
    }

    @Test
    fun aJoinedRoomShowsItsPageAndTheRoomActionsAnswerForItUntilItIsLeft() {
        assertTrue(join(20001))
        assertEquals(true, Router.navigate("/in/live_room"))
        assertEquals(20001, Router.navigate("/get/room_id"))
        assertEquals("Mei's room", Router.navigate("/get/room_name"))
        assertEquals(true, Router.navigate("/check/someone/is_room_owner", "target_id" to "10002"))
        assertEquals(false, Router.navigate("/check/self/is_room_owner"))
        assertEquals(true, Router.navigate("/somebody/in/room", "target_id" to "10002"))
        assertEquals(true, Router.navigate("/live/check/in/mic", "member_id" to "10002"))
        // The mic state reads 1 while joined; after the forced quit it reads 2.
        assertEquals(1, Router.navigate("/live/mic/state"))
        assertEquals(true, Router.navigate("/showing/live_room"))
        assertEquals(true, Router.navigate("/in/live_page"))
        assertEquals(2, Router.navigate("/get/room/member_count")) // Mei and the user, who joined
        assertEquals(false, Router.navigate("/is/joining/room"))
        assertEquals("20001", room.id)
        assertNull(Router.navigate("/get/mesh_game/room_id"))

        // The forced quit finishes only after idle() runs the work it posted, so the checks below
        // must come after it.
        Router.navigate("/force/quit/room")
        idle()
        assertEquals(false, Router.navigate("/in/live_room"))
        assertNull(Router.navigate("/get/room_info"))
        assertEquals(2, Router.navigate("/live/mic/state"))
        // Leaving also removes the room page, not just the joined state.
        assertNull(roomPage())
    }

    @Test
    fun theInputBarSendsATypedMessageToTheRoomAndOpensTheGiftPanel() {
        assertTrue(join(20001))
        val page = roomPage()!!
        val input = page.mBinding!!.inputView
        // Tapping this area of the input bar opens PublicLiveInputDialog; idling the main looper
        // commits its fragment before the lookup below.
        input.findViewById<View>(R.id.layoutId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragments(activity.supportFragmentManager).first { it is PublicLiveInputDialog } as PublicLiveInputDialog
        dialog.requireView().findViewById<EditText>(R.id.input_text).setText("hello room")
        // The count before sending, so the wait below can notice one new request.
        val sent = Backend.store().sent("v1/room_intimate/send_msg").size
        // the user taps the shown 发送 with a touch on the dialog's window
        val send = views(dialog.requireView()).single { it.isShown && (it as? TextView)?.text?.toString() == "发送" }
        // A nonzero size shows the button has been laid out before it is tapped.
        assertTrue(send.width > 0 && send.height > 0)
        tap(send)
        idle()
        waitFor { Backend.store().sent("v1/room_intimate/send_msg").size > sent }
        // The typed text must be the content inside the last request's meta object.
        assertEquals("hello room", Backend.store().lastSent("v1/room_intimate/send_msg")?.getAsJsonObject("meta")?.get("content")?.asString)
        assertTrue(waitFor { views(page.mBinding!!.messageView).any { (it as? TextView)?.text?.toString() == "Lin：" } }) // the user's own line names them

        // This image on the input bar opens the gift panel.
        input.findViewById<View>(R.id.secondImageId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments(activity.supportFragmentManager).any { it is GiftRoomPanel })
    }

    @Test
    fun aClosedRoomIsNotEntered() {
        // Room 29999 cannot be joined, and the failed attempt also leaves no joining state behind.
        assertFalse(join(29999))
        assertEquals(false, Router.navigate("/in/live_room"))
        assertEquals(false, Router.navigate("/is/joining/room"))
    }

    @Test
    fun aMinimizedRoomStaysJoinedUntilItsFloatViewIsDestroyed() {
        assertTrue(join(20001))
        // Destroying any existing float view first makes the minimize check start from false.
        Router.navigate("/destroy/float/view")
        assertEquals(false, Router.navigate("/friend/live/minimize"))
        // Minimizing removes the room page but keeps the room joined, which the next two
        // assertions check.
        Router.navigate("/friend/live/minimize_room")
        idle()
        assertFalse(shown(PublicLiveFragment::class.java))
        assertEquals(true, Router.navigate("/friend/live/minimize"))
        assertEquals(true, Router.navigate("/in/live_room"))
        // Only destroying the float view ends the stay in the room.
        Router.navigate("/destroy/float/view")
        idle()
        assertEquals(false, Router.navigate("/in/live_room"))
    }

    @Test
    fun theGameMicActionsTakeTheFirstFreeSeatAndLeaveOnlyASeatHeld() {
        assertTrue(join(20001))
        val applied = sent("v1/room_intimate/mic_apply") { Router.navigate("/live/join/mic_in_game") }
        // Exactly one apply, for seat "1" of room 20001.
        assertEquals(listOf("20001" to "1"), applied.map { it["room_id"].asString to it["mic_num"].asString })
        // Index 1 of mic_areas matches the mic_num 1 sent above; the wait passes once that seat's
        // uid becomes the user's 10001.
        assertTrue(waitFor { room.mic_areas!![1].uid == "10001" }) // the granted seat is the user's
        val left = sent("v1/room_intimate/mic_off") { Router.navigate("/live/down/mic_on_game") }
        assertEquals(listOf("10001"), left.map { it["target_id"].asString })
        // Leaving empties that seat's uid.
        assertTrue(waitFor { room.mic_areas!![1].uid == "" })
        assertTrue(sent("v1/room_intimate/mic_off") { Router.navigate("/live/down/mic_on_game") }.isEmpty()) // not seated: nothing to leave
    }

    @Test
    fun theSeatedMembersAreRefreshedFromTheServer() {
        assertTrue(join(20001))
        // The room object is kept locally so the waits below read the instance the refresh
        // updates; age goes from 0 to 24 only if the refresh fills it in place.
        val room = room
        assertEquals(0, room.getMemberById("10002")!!.age)
        Router.navigate("/live/member/update_relation")
        assertTrue(waitFor { room.getMemberById("10002")!!.age == 24 })
        assertTrue(room.getMemberById("10002")!!.isInMic())
    }

    @Test
    fun aCpPkMatchIsAskedForTheRoomAndARefusalIsToasted() {
        assertTrue(join(20001))
        // Replaces the handler for this path so it answers with error 5001; the toast must show
        // that error's message.
        Backend.post("v1/room/cp_pk/match_request") { Backend.error(5001, "对方正忙") }
        val asked = sent("v1/room/cp_pk/match_request") { Router.navigate("/live/cp_pk/start_match", "type" to 2) }
        // The type passed to the Router (2) is sent as a string next to the room id.
        assertEquals(listOf("20001" to "2"), asked.map { it["room_id"].asString to it["type"].asString })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "对方正忙" })
    }

    /** Another room's CP PK invitation (wss) is accepted from its dialog; the stand-in keeps the answer for that room. */
    @Test
    fun aCpPkInvitationIsAcceptedFromItsDialog() = withWss {
        // The user is in room 20002, while the pushed invitation comes from room 20001 with
        // pk_type 2 and requester 10002.
        assertTrue(join(20002))
        Backend.wssSend("""{"msgType":"ACTIVITY_CP_PK_INVITE","cp_pk_progress":{"pk_type":2,"room_id":"20001","req_uid":10002,"cp_info_1":[{"id":"10002","nickname":"Mei"}]}}""")
        assertTrue(waitFor { shown(PublicLiveReceiveCpPkInviteDialog::class.java) })
        val dialog = fragments(activity.supportFragmentManager).first { it is PublicLiveReceiveCpPkInviteDialog }
        assertTrue("Mei邀请你们进行CP PK" in views(dialog.requireView()).map { (it as? TextView)?.text.toString() })
        views(dialog.requireView()).first { (it as? TextView)?.text == "接受" }.performClick()
        val answer = { Backend.store().get("v1/room/cp_pk/_answers")?.asJsonObject?.getAsJsonObject("20001") }
        assertTrue(waitFor { answer() != null })
        // The stored answer holds the user's uid, the invitation's pk_type, a response of 1 for
        // the 接受 tap, and the requester's id.
        assertEquals(listOf("10001", "2", "1", "10002"), listOf("uid", "type", "response", "req_uid").map { answer()!![it].asString })
        idle()
        // Idling lets the dialog's dismissal finish before checking that it is gone.
        assertFalse(shown(PublicLiveReceiveCpPkInviteDialog::class.java))
    }

    /** The owner's room turns into the hall of the booked wedding, the soonest where two are; with none booked it stays. */
    @Test
    fun onlyTheOwnerTurnsTheRoomIntoAWeddingHall() {
        // Both rooms' attempts run inside one sent block. Only 20002's request is recorded, so the
        // attempt in 20001 (owned by 10002) sends none.
        val changed = sent("v1/room_intimate/change_mode") {
            assertTrue(join(20001))
            Router.navigate("/live/change_mode/wedding_hall")
            leaveRoom()
            assertTrue(join(20002))
            Router.navigate("/live/change_mode/wedding_hall")
        }
        assertEquals(listOf("20002" to "27"), changed.map { it["room_id"].asString to it["mode"].asString })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "切换婚礼大厅失败" }) // no wedding booked
        // After the failed request the room keeps its mode.
        assertFalse(room.isWeddingHall())
        // The store's own record for room 20002, so later checks see the changes made to it.
        val stored = Backend.store().get("v1/room_intimate/join_room")!!.asJsonObject.getAsJsonObject("20002")
        // The finally block puts the record back to mode 10 with no wedding info and empties the
        // bookings, even when an assertion fails.
        try {
            // Two bookings with swapped partners; 1800000000 is earlier than 1900000000, so the
            // second booking, with 10002 as bridegroom, is the sooner one and names the hall.
            listOf(listOf("10001", "10002", 1900000000L), listOf("10002", "10001", 1800000000L)).forEach { (groom, bride, at) ->
                Router.navigate("/wedding/book/dialog", "bridegroom_uid" to groom, "bride_uid" to bride, "start_timestamp" to at, "suit_id" to 1)
                assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
                views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == "确定预约" }.performClick()
                assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "预约成功" })
                // Clearing the toasts means the next booking's wait needs a new 预约成功 rather than
                // the previous one.
                ShadowToast.reset()
            }
            Router.navigate("/live/change_mode/wedding_hall")
            val title = roomPage()!!.mBinding!!.topView.mBinding!!.tvWeddingTitle
            assertTrue(waitFor { title.isShown && title.text == "Mei&Lin 的派对" }) // the couple of the sooner wedding
            assertTrue(room.checkIsBridegroomOrBridge("10002"))
            leaveRoom()
            assertTrue(join(20002)) // the room is a wedding hall now: the gift panel shows wedding gifts only
            assertEquals(true, Router.navigate("/wedding/only"))
            val top = roomPage()!!.mBinding!!.topView.mBinding!!
            top.layoutWeddingTitle.performClick() // the wedding title opens the top menu
            assertTrue(waitFor { shown(PublicLiveTopMenuDialog::class.java) })
            val menu = fragments(activity.supportFragmentManager).first { it is PublicLiveTopMenuDialog } as PublicLiveTopMenuDialog
            assertTrue(menu.requireView().findViewById<View>(R.id.ll_end_wedding).isShown) // 结束婚礼, for the owner
            menu.requireView().findViewById<View>(R.id.ll_end_wedding).performClick() // ends the wedding: the room's title again, mode 26 without the couple
            assertTrue(waitFor { top.tvRoomTitle.isShown && !top.layoutWeddingTitle.isShown && top.ivManage.isShown })
            assertEquals(false, Router.navigate("/wedding/only")) // the gift panel's gifts are the room's again
            // Ending the wedding sets mode 26 both on the room and in the store's record.
            assertEquals(listOf(26, 26), listOf(room.mode, stored["mode"].asInt))
            assertFalse(stored.getAsJsonObject("ext").has("wedding_info"))
        } finally {
            stored.addProperty("mode", 10)
            stored.getAsJsonObject("ext").remove("wedding_info")
            Backend.store().put("live/v1/halls/_wedding_books", com.google.gson.JsonArray())
        }
    }

    @Test
    fun theRoomViewsEventsOpenTheMemberListAndTheGuestDialogs() {
        assertTrue(join(20001))
        val page = roomPage()!!
        // The message view's top is recorded before the member list opens; an unchanged top
        // afterwards shows the list did not push the page down.
        val chatTop = page.mBinding!!.messageView.top
        page.mBinding!!.topView.findViewById<View>(R.id.layout_audience).performClick()
        idle()
        val list = page.mBinding!!.memberListView
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(chatTop, page.mBinding!!.messageView.top) // the panel opens over the page
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // The game_convene event shows its dialog once the looper idles, while find_guest is
        // awaited.
        EventBus.post(EventMessage("game_convene", 0))
        idle()
        assertTrue(shown(GameConveneDialog::class.java))
        EventBus.post(EventMessage("find_guest", 0))
        assertTrue(waitFor { shown(FindMaleGuestDialog::class.java) })
    }

    @Test
    fun theMemberCardOfTheUsersSeatTakesThemOffTheMic() {
        assertTrue(join(20002))
        // The first entry of room 20002's stored member list; its on_mic_at is in seconds, so now
        // minus 720 gives the "12/30分钟" read below.
        val record = Backend.store().get("v1/room_intimate/join_room").asJsonObject["20002"].asJsonObject["member_list"].asJsonArray[0].asJsonObject
        record.addProperty("on_mic_at", System.currentTimeMillis() / 1000 - 12 * 60) // on the mic for 12 minutes
        EventBus.post(EventMessage("member_info", room.getMemberById("10001")))
        idle()
        val card = fragments(activity.supportFragmentManager).first { it is PublicLiveMemberDialog } as PublicLiveMemberDialog
        assertTrue(waitFor { card.binding!!.cydaNixButton.text == "下麦" }) // the card labels the button from the member's reply
        // the CP card (Lin and Mei, a CP pair) counts the minutes on the mic
        assertTrue(waitFor { views(card.binding!!.cpBlindTimeView).any { it is android.widget.TextView && it.text.toString() == "12/30分钟" } })
        val left = sent("v1/room_intimate/mic_off") { card.binding!!.cydaNixButton.performClick() }
        // Taking the user's own seat off sends the room id with no target_id.
        assertEquals(listOf("20002" to null), left.map { it["room_id"].asString to it["target_id"] })
    }

    @Test
    fun theHalfScreenChatOpensOverTheRoomAndItsBackClosesIt() {
        assertTrue(join(20001))
        Router.navigate("/live/open/half_screen_chat", "conversation_id" to "c1", "title" to "Mei")
        idle()
        assertTrue(shown(PublicLiveConversationFragment::class.java))
        // A ConversationEvent with 1 closes the half-screen chat.
        EventBus.post(ConversationEvent(1))
        idle()
        assertFalse(shown(PublicLiveConversationFragment::class.java))
    }

    @Test
    fun theCaptainDialogsShowOnlyInTheLumoBuild() {
        // No room is joined here; after both routes and an idle, neither dialog is on screen.
        Router.navigate("/become/captain/dialog")
        Router.navigate("/first/fleet/dialog", "reward_name" to "座驾")
        idle()
        assertFalse(shown(BecomeCaptainConDialog::class.java) || shown(FirstCompleteFleetDialog::class.java))
    }
}
