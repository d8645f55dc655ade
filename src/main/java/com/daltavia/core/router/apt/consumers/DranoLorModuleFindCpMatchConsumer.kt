package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.navigation.R
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/find/cp/match": asks the server for a CP match (event_source) and shows the matching page; the matched room arrives as a notify_match message. */
@Keep
class DranoLorModuleFindCpMatchConsumer : AppRouter<Unit>("", "/find/cp/match") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val eventSource = request.getString("event_source", "game_find_cp")
        HttpClientManager.getApi(DranoLorApi::class.java).requestTryst2Cp(1, eventSource).request {
            onSuccess { _, _ ->
                FindCpMatchingFragment.findCpGameTry = request.getInt("game_ty")
                FindCpMatchingFragment.findCpClickTopRecommendTimeStamp = request.getLong("click_timestamp")
                // No pop-enter: the match pops this page as the room replaces the home, which must not be animating then.
                DefaultNavigator.navigate { setFragment(FindCpMatchingFragment()).setAnimations(R.anim.enter, 0, 0, R.anim.pop_exit) }
            }
            onError { _, result -> ToastUtils.show(result.error ?: "匹配失败") }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
