/*
 * Robolectric test of PublicLiveViewModel.switchMic on the signed-in user's own seat. The stub
 * backend records the requests to the mic-switch path and scripts a refusal.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppTestBase
import stubs.Backend
import java.time.Duration

/** The user's own mic switch: shown at once, one request at a time (taps meanwhile are dropped), undone when the server refuses. */
@RunWith(RobolectricTestRunner::class)
class PublicLiveViewModelTest : AppTestBase() {
    private val path = "v1/room_intimate/mic_switch"

    @After
    fun leave() {
        DranoLorState.currentRoom = null
    }

    /**
     * Runs queued main-thread work for 500 ms, then polls every 20 ms for up to 3 s, running the
     * main looper each time, until the switch lock clears, since the answer arrives
     * asynchronously; it fails if the lock is still held.
     */
    private fun answer(vm: PublicLiveViewModel) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val until = System.currentTimeMillis() + 3000
        while (vm.isMicSwitchLocked() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(vm.isMicSwitchLocked())
    }

    @Test
    fun aTapIsShownAtOnceAndTapsWhileItIsSentAreDroppedAndARefusalIsUndone() {
        startSignedIn()
        val self = DranoLorMember().apply { id = "10001"; mic_state = DranoLorMember.MIC_OPEN }
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "20001"; member_list = arrayListOf(self); parseMembers() }
        val vm = PublicLiveViewModel()

        // The first tap turns the member's mic off and sets micNum 0 at once, and takes the lock;
        // the second tap comes while locked and changes nothing.
        vm.switchMic("20001", 0, "10001", fromUserClick = true)
        assertTrue(vm.isMicSwitchLocked())
        assertEquals(0, vm.micNum.value)
        assertEquals(DranoLorMember.MIC_OFF, self.mic_state)
        vm.switchMic("20001", 1, "10001", fromUserClick = true)
        assertEquals(0, vm.micNum.value)
        assertEquals(DranoLorMember.MIC_OFF, self.mic_state)
        answer(vm)
        // Only one request, with type "0", reached the backend, so the dropped tap sent nothing.
        assertEquals(listOf("0"), Backend.store().sent(path).map { it["type"].asString })
        assertEquals(0, vm.micNum.value)

        // Scripts the next mic-switch answer as error 5001. The tap shows the mic open at once,
        // then the refusal turns it back off and toasts the server's message.
        Backend.post(path) { Backend.error(5001, "麦位已锁定") }
        vm.switchMic("20001", 1, null, fromUserClick = true)
        assertEquals(DranoLorMember.MIC_OPEN, self.mic_state)
        answer(vm)
        assertEquals(2, Backend.store().sent(path).size)
        assertEquals(0, vm.micNum.value)
        assertEquals(DranoLorMember.MIC_OFF, self.mic_state)
        assertEquals("麦位已锁定", ShadowToast.getTextOfLatestToast())
    }
}
