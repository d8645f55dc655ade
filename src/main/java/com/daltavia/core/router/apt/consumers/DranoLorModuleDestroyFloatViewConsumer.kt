package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/destroy/float/view": removes the minimised room's float window by leaving that room. */
@Keep
class DranoLorModuleDestroyFloatViewConsumer : AppRouter<Unit>("", "/destroy/float/view") {
    override fun consume(call: Call<*>) {
        if (Router.get("/friend/live/minimize") == true) Router.build("/force/quit/room").withParam("reason", "destroy_float_view").navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
