/*
 * Registers a push handler that turns moment and friend related pushes into system notifications.
 * Each push's JSON is parsed into a PushMsg, and some intent types are first broadcast on the
 * event bus. Unrecognised pushes stop there. Accepted ones are tracked as received, wrapped in an
 * explicit intent to the main activity, and posted once the logo bitmap has loaded, with a second
 * tracking event when posting succeeds.
 */
package app.friends

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import event.AnalyticsEvent
import app.analytics3.AnalysisSdk
import app.env.AppInfo
import ralterex.NotificationPlaceholder
import app.eventbus.EventBus
import imageload.ImageLoader
import logging.Logger2
import app.model.FromEvent
import app.notify2.NotifyPoster
import app.notify2.NotifyChannel
import app.notify2.NotifyMessage
import push.PushManager
import service.ServiceLocator
import com.cydanix.core.common.data.push.PushMsg
import com.daltavia.base.push.bean.PushData

object MomentPushRegistrar {
    fun register() {
        // Pushes reach this object only after this call.
        PushManager.addHandler(PushHandler)
    }

    private object PushHandler: (PushData?) -> Unit {
        override fun invoke(data: PushData?) {
            handlePushData(data)
        }

        private fun handlePushData(data: PushData?) {
            // A null push or null content is dropped silently.
            val jsonString = data?.pushContent() ?: return
            // In the foreground pushes are handled here only for variant one; in the background always.
            if (!AppInfo.isDebugMode() || AppInfo.isVariantOne()) {
                // Reached only outside debug mode or in variant one; otherwise the push is
                // ignored.
                val pushMsg = PushMsg(jsonString)
                Logger2.i("PushMsgManager", "moment register ::\npushMsg = $pushMsg")
                val isMoment = "moment" == pushMsg.intentType
                // Bus events are posted before analytics and the notification; both of these
                // intent types also pass the filter below.
                if ("moment" == pushMsg.intentType) {
                    EventBus.post(NotificationPlaceholder())
                }
                if ("friend_moment_page" == pushMsg.intentType) {
                    EventBus.post(FromEvent("push_friend_moment_page"))
                }
                val isHotsRecall = "hots_recall" == pushMsg.intentType
                val isFriendPage = pushMsg.intentType in arrayOf("friend_page", "friend_moment_page")

                // These three flags test pushMsg.type, while the others test pushMsg.intentType.
                val isSameCityOnMic = "same_city_on_mic" == pushMsg.type
                val isValroVio = "cp_diary" == pushMsg.type
                val isSignMicRedPacket = "SignMicRedPacket" == pushMsg.type
                val isFriendEvent = pushMsg.intentType in listOf(
                    "friends_like",
                    "friends_comment",
                    "friends_comment_like",
                    "friends_comment_reply",
                    "friends_nudge",
                    "friend_request",
                    "friend_request_accepted",
                    "EMOTICON_PUSH",
                    "recommend_friend",
                )

                // A push matching none of the intent types or types is dropped without analytics
                // or notification.
                if (!isMoment && !isHotsRecall && !isFriendPage && !isFriendEvent && !isSameCityOnMic && !isValroVio && !isSignMicRedPacket) {
                    return
                }
                ServiceLocator.get(AnalysisSdk::class.java)?.track(
                    AnalyticsEvent("push_action")
                        .put("push_content_type", pushMsg.type)
                        .put("push_intent_type", pushMsg.intentType)
                        .put("push_action_type", "receive")
                )
                val intent = Intent()
                intent.setClassName(AppInfo.requireContext(), "com.cydanix.MainActivity")
                intent.action = "action_push"
                // Extras carry the push's content, intent type and message type for the main
                // activity; the tab is always 0.
                intent.putExtra("intent_params_id", pushMsg.content)
                intent.putExtra("intent_params_tab", 0)
                intent.putExtra("intent_params_type", pushMsg.intentType)
                intent.putExtra("intent_msg_type", pushMsg.type)
                // Emoticon pushes pass the hash of their content, or 0 when content is null, to
                // getNotifyIdWithId; all others use its no-argument form.
                val notifyId = if ("EMOTICON_PUSH" == pushMsg.intentType) {
                    pushMsg.getNotifyIdWithId(pushMsg.content?.hashCode() ?: 0)
                } else {
                    pushMsg.getNotifyIdWithId()
                }
                Logger2.i("PushMsgManager", "notifyId = $notifyId")
                // The notification is built only when the loader invokes this callback, which may
                // hand over a null bitmap.
                ImageLoader.load(
                    AppInfo.requireContext(),
                    pushMsg.logourl
                ) { bitmap ->
                    showNotification(pushMsg, intent, notifyId, bitmap)
                }
            }
        }

        private fun showNotification(
            pushMsg: PushMsg,
            intent: Intent,
            notifyId: Int,
            bitmap: Bitmap?,
        ) {
            // notifyId doubles as the PendingIntent request code, so pushes with different ids
            // keep separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of one with
            // the same id, and FLAG_IMMUTABLE is required from Android 12.
            val message = NotifyMessage(
                title = pushMsg.title,
                content = pushMsg.desc,
                image = bitmap,
                actionIntent = PendingIntent.getActivity(
                    AppInfo.requireContext(),
                    notifyId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ),
                autoCancel = true
            )
            // The show event is tracked only when posting succeeded and the subscribe channel is
            // permitted.
            NotifyPoster.notifyWithCallback(notifyId, message) { success ->
                if (success && NotifyPoster.hasPermission(NotifyChannel.SUBSCRIBE.channelId)) {
                    ServiceLocator.get(AnalysisSdk::class.java)?.track(
                        AnalyticsEvent("push_action")
                            .put("push_content_type", pushMsg.type)
                            .put("push_intent_type", pushMsg.intentType)
                            .put("push_action_type", "show")
                    )
                }
            }
            NotifyPoster.show(message)
        }
    }
}
