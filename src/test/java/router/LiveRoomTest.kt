package router

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cydanix.MainActivity
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputDialog
import com.daltavia.business.gift.view.panel.panel.GiftRoomPanel
import com.mltech.cyrerex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppTestBase
import stubs.Backend

/**
 * The voice room from the signed-in app: "/live/join" checks the room with the server, "/friend/live" joins it and
 * opens its page, the room actions then answer for the joined room (seed room 20001 of member 10002), and its input
 * bar sends the user's messages and opens the gift panel.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest : AppTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun signInAndStart() {
        activity = startSignedIn()
    }

    /** The room stays current in this JVM's app state until it is left. */
    @After
    fun leave() {
        Router.navigate("/force/quit/room")
    }

    /** Joins [roomId] and waits (up to 3 s) for the room page; whether it opened. */
    private fun join(roomId: Int): Boolean {
        Router.navigate("/live/join", "live_params" to LiveParamsBean().apply { room_id = roomId; room_type = 20001 })
        return waitFor { fragments(activity.supportFragmentManager).any { it is PublicLiveFragment } }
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
        assertEquals(1, Router.navigate("/live/mic/state"))
        assertEquals(true, Router.navigate("/showing/live_room"))
        assertEquals(true, Router.navigate("/in/live_page"))
        assertEquals(1, Router.navigate("/get/room/member_count"))
        assertEquals(false, Router.navigate("/is/joining/room"))

        Router.navigate("/force/quit/room")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, Router.navigate("/in/live_room"))
        assertEquals(2, Router.navigate("/live/mic/state"))
        assertFalse(fragments(activity.supportFragmentManager).any { it is PublicLiveFragment && !it.isRemoving })
    }

    @Test
    fun theInputBarSendsATypedMessageToTheRoomAndOpensTheGiftPanel() {
        assertTrue(join(20001))
        val page = fragments(activity.supportFragmentManager).first { it is PublicLiveFragment } as PublicLiveFragment
        val input = page.mBinding!!.inputView
        input.findViewById<View>(R.id.layoutId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragments(activity.supportFragmentManager).first { it is PublicLiveInputDialog } as PublicLiveInputDialog
        dialog.requireView().findViewById<EditText>(R.id.input_text).setText("hello room")
        val sent = Backend.store().sent("v1/room_intimate/send_msg").size
        dialog.requireView().findViewById<View>(R.id.send_button).performClick()
        waitFor { Backend.store().sent("v1/room_intimate/send_msg").size > sent }
        assertEquals("hello room", Backend.store().lastSent("v1/room_intimate/send_msg")?.getAsJsonObject("meta")?.get("content")?.asString)

        input.findViewById<View>(R.id.secondImageId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments(activity.supportFragmentManager).any { it is GiftRoomPanel })
    }

    @Test
    fun aClosedRoomIsNotEntered() {
        assertFalse(join(29999))
        assertEquals(false, Router.navigate("/in/live_room"))
        assertEquals(false, Router.navigate("/is/joining/room"))
    }
}
