/*
 * Relays three kinds of Zego actions to collectors, each through its own shared flow exposed
 * read-only. Each send method launches a coroutine in the holder's scope that emits into the
 * matching flow, so callers never suspend.
 */
package game.engine.zego

import app.engine.ScopeHolder
import game.engine.action.ZegoActionGameLoad
import game.engine.action.ZegoActionPlayerIn
import game.engine.action.ZegoActionPlayerStateUpdate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Zego 引擎的 VM
 *
 * 持有协程作用域，通过 SharedFlow 分发引擎 Action。
 */
class ZegoEngineViewModel : ScopeHolder() {

    /**
     * With no replay or buffer, an emit waits for all current subscribers, and an action sent
     * while nobody collects is lost.
     */
    private var gameLoadMutable = MutableSharedFlow<ZegoActionGameLoad>()
    val gameLoadFlow = gameLoadMutable.asSharedFlow()

    private var playerStateMutable = MutableSharedFlow<ZegoActionPlayerStateUpdate>()
    val playerStateFlow = playerStateMutable.asSharedFlow()

    private var playerInMutable = MutableSharedFlow<ZegoActionPlayerIn>()
    val playerInFlow = playerInMutable.asSharedFlow()

    fun sendGameLoad(action: ZegoActionGameLoad) {
        scope.launch {
            gameLoadMutable.emit(action)
        }
    }

    fun sendPlayerIn(action: ZegoActionPlayerIn) {
        scope.launch {
            playerInMutable.emit(action)
        }
    }

    fun sendPlayerStateUpdate(action: ZegoActionPlayerStateUpdate) {
        scope.launch {
            playerStateMutable.emit(action)
        }
    }

}
