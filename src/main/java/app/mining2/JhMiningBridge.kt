/*
 * Routes incoming JSON by its type field. A playing flag updates the current room's local mining
 * state, and realtime input is Base64-decoded and sent through the socket client. handleMessage
 * returns true only for these two types, so a false result means the message was not handled here.
 */
package app.mining2

import android.util.Base64
import logging.Logger2
import dranolor.state.DranoLorState
import org.json.JSONObject
import wss.client.WssClient

object JhMiningBridge {
    fun handleMessage(json: JSONObject): Boolean {
        return when (json.optString("type")) {
            "jh_mining_playing" -> {
                val data = json.optJSONObject("data")
                // A missing data object or playing field yields false.
                val playing = data?.optBoolean("playing") == true
                Logger2.info("JhMiningBridge", "jh_mining_playing playing=$playing roomId=${DranoLorState.getCurrentRoom()?.id}")
                JhMiningRoomHelper.setJhMiningPlayingLocal(DranoLorState.getCurrentRoom(), playing)
                true
            }
            "jh_mining_realtime_input" -> {
                handleRealtimeInput(json)
                true
            }
            else -> false
        }
    }

    fun handleRealtimeInput(root: JSONObject) {
        // Fields may sit under data or at the top level; camelCase keys take precedence, and
        // snake_case keys serve only as the fallback defaults.
        val data = root.optJSONObject("data") ?: root
        val routeGameId = data.optLong("routeGameId", data.optLong("route_game_id", 0L))
        val logicId = data.optInt("logicId", data.optInt("logic_id", 0))
        val payload = try {
            Base64.decode(data.optString("payload"), Base64.DEFAULT)
        } catch (e: Exception) {
            Logger2.warn("JhMiningBridge", "jh_mining_realtime_input decode failed: ${e.message}")
            return
        }
        // A route of 0, as when both route keys are absent, or an empty payload drops the input
        // without sending.
        if (routeGameId <= 0L || payload.isEmpty()) {
            Logger2.info(
                "JhMiningBridge",
                "jh_mining_realtime_input drop: route=$routeGameId logic=$logicId size=${payload.size}"
            )
            return
        }
        val sent = WssClient.sendRealtimeInput(
            routeGameId = routeGameId,
            logicId = logicId,
            payload = payload
        )
        Logger2.info(
            "JhMiningBridge",
            "jh_mining_realtime_input route=$routeGameId logic=$logicId size=${payload.size} ok=$sent"
        )
    }
}
