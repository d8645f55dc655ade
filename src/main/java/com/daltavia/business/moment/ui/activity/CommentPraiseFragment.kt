package com.daltavia.business.moment.ui.activity

import app.moment.api.MomentApi
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/** Who liked what [notification] is about, paged by the last id; a tap opens the moment. */
class CommentPraiseFragment : CommentReplyFragment() {
    var notification: ReplyNotification? = null

    override fun request(api: MomentApi, lastId: String): Call<ResponseBaseBean<List<ReplyNotification>>> =
        api.getLikeNotifications(lastId, notification?.type, notification?.id)

    override fun onNotificationClick(notification: ReplyNotification) {
        val moment = notification.moment ?: this.notification?.moment ?: return
        router.Router.build("/moment/detail").withParam("moment_id", moment.moment_id).navigate()
    }
}
