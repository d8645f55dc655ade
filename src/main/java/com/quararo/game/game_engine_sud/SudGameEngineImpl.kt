/*
 * Runs a Sud mini-game inside a host fragment and forwards the host's commands to a lazily created
 * QuickStartGameViewModel. start checks the fragment, the game id and the remote Sud switch,
 * records gameId and roomId, then attaches the shared SudGame, sets the view insets and switches
 * the game. The other calls go straight to the view model, and are tracked only while gameId is
 * set. initialize unloads the game and clears the ids, and release also drops the view model. The
 * lifecycle observer passes resume and pause to the view model and tears it down when the fragment
 * is destroyed.
 */
package com.quararo.game.game_engine_sud

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.elnevex.DranoLorRoomRepository
import app.elnevex.GameActionTracker
import app.gamestart.GameEngineStartBean
import app.kit.dpToPx
import app.provider.GameEngineChannel
import app.session2.MemberSession
import app.util.isNullString
import sudgame.SudGame
import com.quararo.game.game_engine_sud.sud.game.QuickStartGameViewModel
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import game.sud.controller.SudGameController
import app.kit.ParseUtils
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel

class SudGameEngineImpl : SudGameController {

    /**
     * Created on the first accepted start and reused by later starts. It is set to null by release
     * or by the fragment's ON_DESTROY, after which every forwarded call does nothing.
     */
    private var viewModel: QuickStartGameViewModel? = null
    /**
     * A non-null value marks a loaded game for runIfGameLoaded. Only a start that passes every
     * check sets it, and only initialize clears it.
     */
    private var gameId: String? = null
    private var roomId: String? = null

    private val tag = "SudGameEngineImpl"

    /**
     * One SudGame instance is kept for the engine's lifetime and attached to each view model that
     * start creates.
     */
    private var sudGame = SudGame()
    override fun getSudGame(): SudGame = sudGame

    override fun start(gameStartBean: GameEngineStartBean) {

        GameEngineChannel.commonChannel.i(
            tag,
            "loadGame: gameId:${gameStartBean.gameId}, room_id:${gameStartBean.roomId}"
        )

        val fragment = gameStartBean.fragment ?: return
        val gid = gameStartBean.gameId ?: return
        // A game id of "0" is treated like a missing id, so nothing is loaded.
        if (!fragment.isAdded || gid == "0") return

        val moduleConfig = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val gameConfig = moduleConfig?.sud_config
        // Loading needs sud_switch to be exactly true, so a null switch also blocks it.
        if (moduleConfig == null || gameConfig == null || gameConfig.sud_switch != true) return

        gameId = gid
        roomId = gameStartBean.roomId

        if (viewModel == null) {
            viewModel = QuickStartGameViewModel()
        }
        val gameView = GameViewInfoModel.GameViewRectModel()
        gameView.left = 0
        // The game view is inset 68 dp from the top and 54 dp from the bottom, and spans the full
        // width.
        gameView.top = dpToPx(68)
        gameView.right = 0
        gameView.bottom = dpToPx(54)

        viewModel?.attachSudGame(sudGame)
        viewModel?.gameViewRect = gameView

        GameActionTracker.track("sud", gameStartBean.gameId, "loadGame")

        gameStartBean.fragment?.activity?.let { activity ->
            GameEngineChannel.commonChannel.i(
                tag,
                "loadGame::mQuickStartGameViewModel.switchGame()",
            )
            // The room id falls back to the repository's current room. An id that ParseUtils
            // cannot read as a Long, such as "abc", is sent as 0.
            viewModel?.switchGame(
                activity,
                gameStartBean.roomId
                    ?: DranoLorRoomRepository.getCurrentRoomId().toString(),
                ParseUtils.parseLong(gid) ?: 0L,
            )
        }

        // Removing the observer before adding it keeps one registration on this fragment's
        // lifecycle. The re-added observer is brought up to the current state again, so a resumed
        // fragment delivers ON_RESUME once more.
        updateLifecycleObserver(gameStartBean.fragment)
    }

    override fun notifyGameGuessResult(input: String?) {
        GameEngineChannel.commonChannel.i(
            tag,
            "notifyGameGuessResult: input=$input, gameKeyWord=${viewModel?.gameKeyWord}, currentGameId=${viewModel?.currentGameId}"
        )
        // With no keyword reported, there is no active guessing round, so the input is dropped.
        if (isNullString(viewModel?.gameKeyWord))
            return
        // Guess results are only forwarded for this game.
        if (viewModel?.currentGameId == 1461228410184400899L) {
            viewModel?.submitGuessResult(input)
            runIfGameLoaded {
                GameActionTracker.track("sud", gameId, "notifyGameGuessResult")
            }
        }

    }

    override fun setAutoJoinGameOnLoadFinish(autoJoinGame: Boolean) {
        GameEngineChannel.commonChannel.i(
            tag,
            "setAutoJoinGameOnLoadFinish: $autoJoinGame"
        )
        viewModel?.setAutoJoinGameOnLoadFinish(autoJoinGame)
        runIfGameLoaded {
            GameActionTracker.track("sud", gameId, "setAutoJoinGameOnLoadFinish")
        }
    }

    override fun onlyDestroyMG() {
        GameEngineChannel.commonChannel.i(
            tag,
            "onlyDestroyMG: "
        )
        viewModel?.destroyGame()
        runIfGameLoaded {
            GameActionTracker.track("sud", gameId, "onlyDestroyMG")
        }
    }

    /**
     * The context is unused. Despite its name, this method unloads the current player's game and
     * destroys it, then resets the ids, so later tracking stops until the next start.
     */
    override fun initialize(context: Context?) {
        GameEngineChannel.commonChannel.i(
            tag,
            "unloadGame: "
        )
        viewModel?.unloadGame(MemberSession.uid)
        viewModel?.destroyGame()
        runIfGameLoaded {
            GameActionTracker.track("sud", gameId, "unLoadGame")
        }
        gameId = null
        roomId = null

    }

    override fun setGameCode(gameCode: String?) {
        // The code is kept on the view model, so a code set before the first load is lost.
        viewModel?.gameCode = gameCode
    }

    override fun setReady(ready: Boolean) {
        viewModel?.setReady(ready)
    }

    override fun release() {
        // Unloading happens first, while the view model still exists to receive the calls.
        initialize(null)
        viewModel?.onDestroy()
        viewModel = null
    }

    // Runs the block only while a game is loaded.
    fun runIfGameLoaded(block: () -> Unit) {
        if (gameId != null) {
            block()
        }
    }

    /**
     * Observers on a previously used fragment's lifecycle are not removed here.
     */
    fun updateLifecycleObserver(fragment: Fragment?) {
        fragment?.lifecycle?.removeObserver(gameLifeCycleObserver)
        fragment?.lifecycle?.addObserver(gameLifeCycleObserver)
    }

    private val gameLifeCycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    GameEngineChannel.commonChannel.i(
                        tag,
                        "mQuickStartGameViewModel.onResume()",
                    )
                    viewModel?.onResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    GameEngineChannel.commonChannel.i(
                        tag,
                        "mQuickStartGameViewModel.onPause()",
                    )
                    viewModel?.onPause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    GameEngineChannel.commonChannel.i(
                        tag,
                        "mQuickStartGameViewModel.onDestroy()",
                    )
                    // gameId is left set here, so tracking in runIfGameLoaded can still fire even
                    // though the view-model calls are now no-ops.
                    viewModel?.onDestroy()
                    viewModel = null
                    source.lifecycle.removeObserver(this)
                }

                else -> {

                }
            }
        }

    }
}
