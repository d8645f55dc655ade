package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import altenia.ThemeModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/create/interest/card" by forwarding the call's app info to
 * ThemeModule.createAlteNia and produces no result.
 */
@Keep
class AlteNiaModuleCreateAlteNiaConsumer : AppRouter<Unit>("", "/create/interest/card") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        ThemeModule.createAlteNia(call.getAppInfo())
    }
}
