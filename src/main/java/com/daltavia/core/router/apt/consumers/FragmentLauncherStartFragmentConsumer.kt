/*
 * Forwards the whole call info to FragmentLauncher without reading or checking any parameter.
 * Which fragment opens is decided there.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.FragmentLauncher
import router.AppRouter
import routecall.Call

/**
 * Handles "/start/fragment"; the call's request is handed to FragmentLauncher.startFragment.
 */
@Keep
class FragmentLauncherStartFragmentConsumer : AppRouter<Unit>("", "/start/fragment") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Only consume calls this, and nothing is returned.
     */
    private fun dispatch(call: Call<*>) {
        FragmentLauncher.startFragment(call.getAppInfo())
    }
}
