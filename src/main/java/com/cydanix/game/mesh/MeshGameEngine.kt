package com.cydanix.game.mesh

import android.content.Context
import androidx.fragment.app.Fragment
import app.gameengine.ContainerGameEngine
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import liveservice.LiveServiceCleaner
import meshgame.MeshActionGameLoad
import meshgame.MeshActionRequestClose
import meshgame.MeshGameProvider

/**
 * The room's mesh game engine: a room's mesh game plays as a PlayLink web game, closed by the room through [LiveServiceCleaner].
 * The room page hears its game load and unload through [MeshGameProvider].
 */
class MeshGameEngine : ContainerGameEngine("mesh_game"), LiveServiceCleaner, MeshGameProvider {
    private val loads = MutableSharedFlow<MeshActionGameLoad>(extraBufferCapacity = 8)
    private var gameId: String? = null

    override fun createGame(gameId: String, roomId: String): Fragment {
        this.gameId = gameId
        loads.tryEmit(MeshActionGameLoad(gameId, true))
        return TTWebGameFragment.newInstance(gameId, roomId)
    }

    override fun initialize(context: Context?) {
        super.initialize(context)
        gameId?.let { loads.tryEmit(MeshActionGameLoad(it, false)) }
        gameId = null
    }

    override fun loadFlow(): Flow<MeshActionGameLoad> = loads

    /** The PlayLink web game never asks the room to close it. */
    override fun closeFlow(): Flow<MeshActionRequestClose> = emptyFlow()
}
