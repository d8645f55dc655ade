package com.daltavia.core.router.apt.consumers

import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.gamemall.GameRoomFragment
import routecall.Call
import router.AppRouter

/** Handles "/game_hall/main_page": opens the game hall, on the tab of game "game_ty" when given. */
@Keep
class MomentApiModuleGameHallMainConsumer : AppRouter<Unit>("", "/game_hall/main_page") {
    override fun consume(call: Call<*>) {
        val gameTy = call.getAppInfo().getInt("game_ty")
        DefaultNavigator.navigate(GameRoomFragment().apply { arguments = Bundle().apply { putInt("game_ty", gameTy) } })
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
