package com.quararo.game.game_engine_sud.sud.game

import android.app.Activity
import app.auth.HttpClientManager
import app.session2.MemberSession
import httpcall.enqueueResult
import java.util.Locale
import org.json.JSONObject
import pribeza.SudGameService
import sudgame.SudGame
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import tech.sud.mgp.core.ISudFSMMG
import tech.sud.mgp.core.ISudFSTAPP
import tech.sud.mgp.core.SudMGP

/**
 * A room's Sud game: which game runs in which room, loaded through the Sud SDK with a login code from the
 * app server (or the one set with [gameCode]); its view goes to the attached [SudGame].
 */
class QuickStartGameViewModel : ISudFSMMG {
    var gameViewRect: GameViewInfoModel.GameViewRectModel? = null
    /** The word the draw-and-guess game asks players to hit, while one is asked. */
    var gameKeyWord: String? = null
        private set
    var currentGameId = 0L
        private set
    var currentRoomId: String? = null
        private set
    var gameCode: String? = null
    private var autoJoinGame = false
    private var sudGame: SudGame? = null
    private var app: ISudFSTAPP? = null

    fun attachSudGame(game: SudGame) {
        sudGame = game
    }

    fun setAutoJoinGameOnLoadFinish(autoJoin: Boolean) {
        autoJoinGame = autoJoin
    }

    /** Shows [gameId] in [roomId], replacing the game shown before; the same game in the same room is kept. */
    fun switchGame(activity: Activity, roomId: String, gameId: Long) {
        if (app != null && roomId == currentRoomId && gameId == currentGameId) return
        destroyGame()
        currentRoomId = roomId
        currentGameId = gameId
        if (gameId <= 0L) return
        val code = gameCode
        if (!code.isNullOrEmpty()) {
            load(activity, roomId, gameId, code)
            return
        }
        HttpClientManager.create(SudGameService::class.java).sudLogin().enqueueResult(false) {
            onSuccess { _, wrapper ->
                val loginCode = wrapper?.code
                // A reply for a game that was switched away meanwhile is dropped.
                if (!loginCode.isNullOrEmpty() && app == null && roomId == currentRoomId && gameId == currentGameId && !activity.isFinishing) {
                    load(activity, roomId, gameId, loginCode)
                }
            }
        }
    }

    private fun load(activity: Activity, roomId: String, gameId: Long, code: String) {
        val uid = MemberSession.uid ?: return
        app = SudMGP.loadMG(activity, uid, roomId, code, gameId, Locale.getDefault().toLanguageTag(), this)
        sudGame?.gameView?.value = app?.gameView
    }

    override fun onGameStarted() {
        if (autoJoinGame) notify("app_common_self_in", JSONObject().put("isIn", true))
    }

    override fun onGameStateChange(state: String, dataJson: String) {
        if (state == "mg_common_key_word_to_hit") {
            gameKeyWord = runCatching { JSONObject(dataJson).optString("word") }.getOrNull()?.takeIf { it.isNotEmpty() }
        }
    }

    /** Tells the game what the player typed and whether it hits the asked word. */
    fun submitGuessResult(input: String?) {
        val word = gameKeyWord ?: return
        notify(
            "app_common_self_text_hit",
            JSONObject().put("isHit", input?.contains(word) == true).put("keyWord", word).put("text", input.orEmpty())
        )
    }

    fun setReady(ready: Boolean) {
        notify("app_common_self_ready", JSONObject().put("isReady", ready))
    }

    /** Takes player [uid] out of the game it sits in. */
    fun unloadGame(uid: String?) {
        if (uid.isNullOrEmpty()) return
        notify("app_common_self_in", JSONObject().put("isIn", false))
    }

    fun destroyGame() {
        app?.destroyMG()
        app = null
        gameKeyWord = null
        sudGame?.gameView?.value = null
    }

    fun onResume() {
        app?.playMG()
    }

    fun onPause() {
        app?.pauseMG()
    }

    fun onDestroy() {
        destroyGame()
        currentRoomId = null
        currentGameId = 0L
    }

    private fun notify(state: String, data: JSONObject) {
        app?.notifyStateChange(state, data.toString())
    }
}
