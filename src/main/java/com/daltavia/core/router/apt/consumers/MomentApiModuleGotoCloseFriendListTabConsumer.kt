package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/member/jump_to_close_friend_tab": switches the main page to the message tab's close-friend list (sub tab 1). */
@Keep
class MomentApiModuleGotoCloseFriendListTabConsumer : AppRouter<Unit>("", "/member/jump_to_close_friend_tab") {
    override fun consume(call: Call<*>) {
        Router.build("/main/main_tab").withParam("first_tab_index", 3).withParam("second_tab_index", 1).navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
