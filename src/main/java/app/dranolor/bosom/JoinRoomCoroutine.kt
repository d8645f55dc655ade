/*
 * Loads room-join data and then checks the bridge and the request again. If both still hold, it
 * sends a JSON reply, logs it, notifies the hosting fragment and may reset the last tap time.
 * isCurrent goes to the loader and is called again after the load returns, so a request that is no
 * longer current by then gets only a skip log.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import logging.Logger2
import org.json.JSONObject
import velvidor.JhRestaurantJoinRoomHelper

/**
 * 加入房间：调用 [JhRestaurantJoinRoomHelper.load] 并把结果回包给 Cocos 的协程体。
 */
internal suspend fun joinRoomCoroutine(
    forceRefresh: Boolean,
    isCurrent: () -> Boolean,
    bridge: CocosCommonBridge,
    requestId: String,
    callbackId: String,
) {
    // forceRefresh is passed through as fetchServer.
    val result = JhRestaurantJoinRoomHelper.load(fetchServer = forceRefresh, isCurrent = isCurrent)
    if (bridge.canReply() && isCurrent()) {
        // data 为空时仍回包，data 填 JSONObject.NULL。
        val reply = JSONObject().apply {
            put("requestId", requestId)
            put("code", result.code)
            put("msg", result.msg)
            put("fromServer", result.fromServer)
            put("degraded", result.degraded)
            put("data", result.snapshot ?: JSONObject.NULL)
        }
        // callbackId is used as the event name, and requestId is echoed inside the payload.
        bridge.sendCustomEvent(callbackId, reply.toString())
        Logger2.log(
            bridge.logTag(),
            "join_room_back requestId=$requestId code=${result.code}" +
                " fromServer=${result.fromServer} degraded=${result.degraded}" +
                " hasData=${result.snapshot != null}"
        )
        // 把 code + 完整 snapshot 一起交给页面层。
        (bridge.host() as? JhLiveWebGameFragment)
            ?.onJoinRoomReplied(result.code, result.msg, result.snapshot)
        // 仅在 code==0 且有数据时 reset。
        if (result.code == 0 && result.snapshot != null) {
            bridge.resetLastTapMs()
        }
    } else {
        // Reached when either the bridge cannot reply or isCurrent now returns false.
        Logger2.log(bridge.logTag(), "join_room_back skip: not bound requestId=$requestId")
    }
}
