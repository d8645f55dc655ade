package router

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.MainActivity
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppTestBase

/**
 * The voice room from the signed-in app: "/live/join" checks the room with the server, "/friend/live" joins it and
 * opens its page, and the room actions then answer for the joined room (seed room 20001 of member 10002).
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest : AppTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun signInAndStart() {
        activity = startSignedIn()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { if (it.isAdded) listOf(it) + fragments(it.childFragmentManager) else listOf(it) }

    /** Joins [roomId] and waits (up to 3 s) for the room page; whether it opened. */
    private fun join(roomId: Int): Boolean {
        Router.navigate("/live/join", "live_params" to LiveParamsBean().apply { room_id = roomId; room_type = 20001 })
        val until = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragments(activity.supportFragmentManager).any { it is PublicLiveFragment }) return true
            Thread.sleep(20)
        }
        return false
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
    fun aClosedRoomIsNotEntered() {
        assertFalse(join(29999))
        assertEquals(false, Router.navigate("/in/live_room"))
        assertEquals(false, Router.navigate("/is/joining/room"))
    }
}
