package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.daltavia.business.moment.gamemall.LobbyGamesProvider
import routecall.Call
import router.AppRouter

/** Handles "/check/game_hall/game_type": whether game "game_type" has its tab in the game hall (the lobby games). */
@Keep
class MomentApiModuleCheckGameHallGameTypeConsumer : AppRouter<Boolean>("", "/check/game_hall/game_type") {
    override fun consume(call: Call<*>): Boolean {
        val gameType = call.getAppInfo().getInt("game_type", -1)
        return LobbyGamesProvider.getLobbyGames().any { it.match(gameType) }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
