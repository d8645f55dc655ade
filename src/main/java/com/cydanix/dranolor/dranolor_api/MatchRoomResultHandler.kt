package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.router.callback.RouterCallback
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import eventbus.EventBusManager
import eventbus.LoadingEvent
import game.logging.Logger
import httpcall.RequestBuilder
import router.Router
import app.env.ToastUtils
import track.MatchTracker

/**
 * Handles a matched room: joins it when it has an id, otherwise creates a new one.
 */
fun getMatchRoomCallback(mode: Int, enterType: String?): (MatchResultBean?) -> Unit = { bean ->
    EventBusManager.post(LoadingEvent(false))
    if (bean?.id == null) {
        // The bean itself may be null here, so come_from is logged as "null".
        Logger.i(MatchRoomResultHandler.TAG, "getMatchRoom cb create: come_from:" + bean?.come_from)
        // In mode 24 no room is created; the user is told none was found.
        if (mode == 24) {
            ToastUtils.show("\u6ca1\u6709\u627e\u5230\u5408\u9002\u7684\u623f\u95f4")
        } else {
            Router.build("/live/create").withParam("live_params", LiveParamsBean().apply {
                n_type = 1
                // A created room always gets room_type 20001; joining takes room_type from the
                // matched room.
                room_type = 20001
                this.mode = mode
                come_from = bean?.come_from
                enter_type = enterType
            }).navigate()
        }
    } else {
        Logger.i(MatchRoomResultHandler.TAG, "getMatchRoom cb join: come_from:" + bean.come_from)
        Router.build("/live/join").withParam("live_params", LiveParamsBean().apply {
            room_id = bean.id
            n_type = 1
            room_type = bean.room_type
            come_from = bean.come_from
            enter_type = enterType
        }).navigate()
    }
}

/**
 * Request callbacks for matching a room of the given mode: joins the first matched room,
 * or creates a new one when there is none.
 */
fun matchRoomRequest(mode: Int): RequestBuilder<MatchResultWrapper>.() -> Unit = {
    onSuccess { _, wrapper ->
        EventBusManager.post(LoadingEvent(false))
        // Only the first room is used; a null wrapper, null list, empty list or a first room
        // without an id all lead to creating a room.
        val bean = wrapper?.rooms?.firstOrNull()
        if (bean?.id == null) {
            MatchTracker.trackMatch("public_tab", MatchRoomResultHandler.getMatchTrackTitle(mode), "", null, false)
            Router.build("/live/create").withParam("live_params", LiveParamsBean().apply {
                n_type = 1
                room_type = 20001
                come_from = wrapper?.come_from
                // Only modes 4, 6 and 10 set an enter_type, and the requested mode itself is not
                // passed to the new room.
                when (mode) {
                    4 -> enter_type = "auto_open_sud"
                    6 -> enter_type = "auto_open_umo"
                    10 -> enter_type = "auto_open_ktv"
                }
            }).navigate()
        } else {
            MatchTracker.trackMatch("public_tab", MatchRoomResultHandler.getMatchTrackTitle(mode), "", bean.id, true)
            Router.build("/live/join").withParam("live_params", LiveParamsBean().apply {
                room_id = bean.id
                n_type = 1
                room_type = bean.room_type
                // Joins with the mode reported for the matched room, not the requested mode.
                this.mode = bean.mode
                come_from = wrapper?.come_from
                // Mode 10 joins with "ktv", while creating in mode 10 uses "auto_open_ktv".
                if (mode == 10) {
                    enter_type = "ktv"
                }
            }).navigate()
        }
    }
    onFailure { _, _ ->
        EventBusManager.post(LoadingEvent(false))
        // A failure is tracked the same way as finding no room: no room id and a false result.
        MatchTracker.trackMatch("public_tab", MatchRoomResultHandler.getMatchTrackTitle(mode), "", null, false)
    }
    onError { _, _ ->
        MatchTracker.trackMatch("public_tab", MatchRoomResultHandler.getMatchTrackTitle(mode), "", null, false)
    }
    EventBusManager.post(LoadingEvent(false))
}

/**
 * Request callbacks for the family history: reports true when there is no auth creation time
 * or it is 0, false otherwise and on any failure or error.
 */
fun historyFamilyRequest(callback: RouterCallback<Boolean>): RequestBuilder<HistoryFamilyData>.() -> Unit = {
    onSuccess { _, data ->
        val noAuthRecord = data?.auth_data?.created_timestamp == null ||
                data?.auth_data?.created_timestamp == 0L
        callback.onResult(noAuthRecord)
    }
    onFailure { _, _ ->
        callback.onResult(false)
    }
    onError { _, _ ->
        callback.onResult(false)
    }
}

object MatchRoomResultHandler {
    const val TAG = "MatchRoomResultHandler"

    /** The title a match of [mode] is tracked under (4 SUD game, 6 UMO, 10 KTV). */
    fun getMatchTrackTitle(mode: Int): String = when (mode) {
        4 -> "SUD游戏匹配"
        6 -> "UMO匹配"
        10 -> "KTV匹配"
        else -> "快速匹配"
    }
}
