package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.EchoModuleRoutes
import router.AppRouter
import routecall.Call

/** "/echo/goto/cyrerex/fishing_recommend_room" (enter_type): enters the recommended fishing room. */
@Keep
class CyrerexEchoModuleGotoJhFishingRecommendConsumer : AppRouter<Unit>("", "/echo/goto/cyrerex/fishing_recommend_room") {
    override fun consume(call: Call<*>) = EchoModuleRoutes.openJhFishingRecommend(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/echo/goto/game/match" (game_ty, scene, click_time): joins the game pool and shows the match dialog. */
@Keep
class CyrerexEchoModuleGotoGameMatchConsumer : AppRouter<Unit>("", "/echo/goto/game/match") {
    override fun consume(call: Call<*>) = EchoModuleRoutes.joinGameMatchWithDialog(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}
