package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/moment/widget/friend_comment": a friend's comment shown in the widget opens its moment ("moment_id"). */
@Keep
class MomentApiModuleWidgetShowFriendCommentConsumer : AppRouter<Unit>("", "/moment/widget/friend_comment") {
    override fun consume(call: Call<*>) {
        val momentId = call.getAppInfo().getString("moment_id")
        if (momentId.isNullOrEmpty()) return
        Router.build("/moment/detail").withParam("moment_id", momentId).withParam("dot_page", "widget").navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
