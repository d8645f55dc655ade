/*
 * Tears down the user's current room on request. The server is told of the exit with a reason, the
 * RTC engine leaves its channel, local room state is cleared and the foreground service is
 * stopped. The room page closes only when it is on top. Outside a room the call returns at once.
 */
package com.daltavia.core.router.apt.consumers

import android.content.Intent
import androidx.annotation.Keep
import app.dranolor.LiveAudioStateHolder
import app.env.AppInfo
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import com.daltavia.core.rtc.RtcService
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import logging.Logger2
import routecall.Call
import router.AppRouter
import rtc.RtcEngineType

/** Handles "/force/quit/room": leaves the current room at once ("reason" goes to the server): quits it, leaves the RTC channel and closes its page. */
@Keep
class DranoLorModuleForceQuitRoomConsumer : AppRouter<Unit>("", "/force/quit/room") {
    override fun consume(call: Call<*>) {
        val room = DranoLorState.currentRoom ?: return
        val reason = call.getAppInfo().getString("reason", "force_quit")
        Logger2.i("DranoLorModule", "forceQuitRoom :: room = ${room.id}, reason = $reason")
        // The exit request is sent first, while room.id is still at hand.
        DranoLorMicRepository().exitChatRoom(room.id, reason, null)
        RtcService.getInstance(AppInfo.getContext(), RtcEngineType.ZEGO.value)?.leaveChannel()
        // The room is kept as lastRoom before currentRoom is cleared. From here on, routes that
        // read currentRoom see no room.
        DranoLorState.lastRoom = room
        DranoLorState.currentRoom = null
        DranoLorState.roomManager?.detach()
        DranoLorState.roomManager = null
        DranoLorState.roomMsg = null
        LiveAudioStateHolder.setPlaying(false)
        AppInfo.getContext().startService(Intent(AppInfo.getContext(), LiveForegroundService::class.java).setAction("stop"))
        // Only the room page is popped; if another page is on top, it stays.
        if (DefaultNavigator.currentFragment() is PublicLiveFragment) DefaultNavigator.navigateUp()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
