package com.cydanix.game.mesh

import androidx.fragment.app.Fragment
import app.gameengine.ContainerGameEngine
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import liveservice.LiveServiceCleaner

/** The room's mesh game engine: a room's mesh game plays as a PlayLink web game, closed by the room through [LiveServiceCleaner]. */
class ContainerCompanion : ContainerGameEngine("mesh_game"), LiveServiceCleaner {
    override fun createGame(gameId: String, roomId: String): Fragment = TTWebGameFragment.newInstance(gameId, roomId)
}
