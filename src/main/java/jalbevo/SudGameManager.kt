/*
 * Sends the Sud game's server requests from a singleton. Each request method builds a
 * SudGameService through HttpClientManager and enqueues the call without blocking. Readiness and
 * PK-report calls take their room data from the "sud" live room in DranoLorRoomRepository and
 * ignore the reply. Asset deduction and login report back only through the callback the caller
 * passes in. The object also holds one game id, which setGameId writes and getGameId reads; it has
 * no link to the requests.
 */
package jalbevo

import app.auth.HttpClientManager
import app.elnevex.DranoLorRoomRepository
import app.kit.ParseUtils
import pribeza.SudGameService
import httpcall.enqueueResult

object SudGameManager {
    /**
     * Starts at 0 until setGameId is called, and is shared by every caller of the singleton.
     */
    private var gameId: Long = 0L

    fun sendReady(ready: Boolean) {
        val liveRoom = DranoLorRoomRepository.getLiveRoom("sud")
        val sudGameService = HttpClientManager.create(SudGameService::class.java)
        // ope is 1 for ready and 0 for not ready. room_id falls back to 0 when there is no live
        // room or ParseUtils returns null for its id.
        sudGameService.readyGame(
            liveRoom?.id?.let { ParseUtils.toIntOrNull(it) } ?: 0, if (ready) 1 else 0,
            liveRoom?.ext?.sud_info?.sud_game_id.toString(),
            liveRoom?.ext?.sud_info?.room_id.toString()
        ).enqueueResult {
            onSuccess { _, _ -> }
        }
    }

    fun reportPkGame() {
        val liveRoom = DranoLorRoomRepository.getLiveRoom("sud")
        // Only PK rooms (show type 17) report to the SDK
        if (liveRoom?.show_type == 17) {
            val sudGameService = HttpClientManager.create(SudGameService::class.java)
            // A missing pk_id is sent as scene id 0.
            sudGameService.reportSdk(liveRoom?.ext?.pk_id?.toLong() ?: 0)
                .enqueueResult { }
        }
    }

    fun deductAssetForScene(
        count: Int,
        scene: String,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        val sudGameService = HttpClientManager.create(SudGameService::class.java)
        // Charges count units of the fixed sku type "rose", tied to the current room's id.
        sudGameService.deductAsset(
            count,
            scene,
            DranoLorRoomRepository.getCurrentRoomId(),
            "rose"
        )?.enqueueResult {
            // The callback receives true on success and false on failure or error.
            onSuccess { _, _ ->
                callback(true)
            }
            onFailure { _, _ ->
                callback(false)
            }
            onError { _, _ ->
                callback(false)
            }
        }
    }

    fun getGameId(): Long {
        return gameId
    }

    fun fetchSudLogin(callback: (isSuccess: Boolean, code: String) -> Unit) {
        HttpClientManager.create(SudGameService::class.java).sudLogin().enqueueResult {
            // A successful reply with no body still reports true, with an empty code.
            onSuccess { _, response ->
                callback(true, response?.code ?: "")
            }
            onFailure { _, _ ->
                callback(false, "")
            }
            onError { _, _ ->
                callback(false, "")
            }
        }
    }

    /**
     * Overwrites the value getGameId returns; nothing in this object resets it.
     */
    fun setGameId(id: Long) {
        gameId = id
    }

}
