/*
 * Tests the route consumer for "/live/mic/state" by building a room in the shared DranoLorState
 * and then calling consume on a Call for that path. state() takes the lock flag and one uid per
 * seat, with null for a free seat. leave() clears the room and the lock after each test so that
 * later tests start with no room.
 */
package com.daltavia.core.router.apt.consumers

import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import dranolor.state.DranoLorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routecall.Call
import router.RouteRequest
import start.AppTestBase

/** "/live/mic/state" in a joined room: seated (4) before locked (2), and full (3); LiveRoomTest covers a free seat and no room. */
@RunWith(RobolectricTestRunner::class)
class DranoLorModuleGetRoomMicStateConsumerTest : AppTestBase() {

    @After
    fun leave() {
        DranoLorState.currentRoom = null
        DranoLorState.micLocked = false
    }

    private fun state(locked: Boolean, vararg seats: String?): Int {
        DranoLorState.currentRoom = DranoLorRoom().apply {
            // mic_num is the list index, so the first uid given sits on seat 0.
            mic_areas = seats.mapIndexed { i, uid -> PublicLiveMicStateInfo().apply { mic_num = i; this.uid = uid } }
        }
        DranoLorState.micLocked = locked
        return DranoLorModuleGetRoomMicStateConsumer().consume(Call<Int>(RouteRequest("/live/mic/state", emptyMap())))
    }

    @Test
    fun seatedLockedAndFullRoomsAnswerTheirOwnState() {
        // The saved uid makes 10001 the caller for all three calls below.
        MemberSession.saveUid("10001")
        assertEquals(4, state(true, "10001", null))
        assertEquals(2, state(true, "20002", null))
        // Two seats, both held by others and unlocked, leave no seat free for 10001.
        assertEquals(3, state(false, "20002", "20003"))
    }
}
