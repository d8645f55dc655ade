/*
 * Chooses one of two paths by the room id in game_match_extras: a positive id is routed to
 * "/live/join" with params tagged "game_match", and anything else shows the full-screen match
 * dialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.env.ValueCache
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/game/match/dialog": joins the room game_match_extras names, or shows the matching screen while the match is still looked for. */
@Keep
class DranoLorModuleShowGameMatchDialogConsumer : AppRouter<Unit>("", "/game/match/dialog") {
    override fun consume(call: Call<*>) {
        val extras = call.getAppInfo().getParcelable("game_match_extras", GameMatchExtras::class.java)
        // Missing extras or a missing room id count as 0, so they take the dialog path.
        val roomId = extras?.room_id ?: 0
        if (roomId > 0) {
            Router.build("/live/join").withParam("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "game_match"
            }).navigate()
        } else {
            // The dialog's two arguments come from ValueCache, each falling back to 0 when unset.
            DefaultNavigator.showDialog(StartMatchGameFullScreenDialog.newInstance(ValueCache.cachedInt ?: 0, ValueCache.cachedLong ?: 0L))
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
