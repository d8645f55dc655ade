/*
 * Turns pushes delivered by AnalyticsSdk into system notifications and analytics events.
 * trackPushReceived registers PushMsgHandler, which wraps each push's content in a PushMsg and
 * keeps only known type or intent-type values. For a kept push it records a "receive" event,
 * builds an explicit launch Intent, then loads the logo bitmap and shows the notification from the
 * load callback. Showing also records a "show" event on success and can update the app badge.
 */
package app.badge

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import analytics.AnalyticsSdk
import com.cydanix.core.common.data.push.PushMsg
import com.daltavia.base.push.bean.PushData
import app.env.AppInfo
import imageload.ImageLoader
import logging.Logger2
import app.notify2.NotifyChannel
import notification.NotifyManager
import app.notify2.NotifyMessage
import settings.AnimationSettings
import dorbero.EventTracker

object PushEventTracker {

    fun trackPushReceived() {
        AnalyticsSdk.setPushHandler(PushMsgHandler)
    }

    /**
     * A function object, so it can be passed directly to setPushHandler.
     */
    private object PushMsgHandler : (PushData?) -> Unit {

        override fun invoke(pushData: PushData?) {
            handlePushData(pushData)
        }

        private fun handlePushData(data: PushData?) {
            // Returns when data or its content is null, and also when debug mode is on but variant
            // one is not.
            val pushContent = data?.pushContent ?: return
            // While the app is in the foreground, pushes are handled only in variant one.
            if (AppInfo.isDebugMode() && !AppInfo.isVariantOne()) return

            val pushMsg = PushMsg(pushContent)
            Logger2.i(
                "PushMsgManager",
                "msg register ::\npushMsg = $pushMsg,\n$pushContent"
            )
            val isMsgPage = "msg_page" == pushMsg.intentType
            val isNewReCall = "new_recall" == pushMsg.type
            val isCyReCall = "match_next_recall" == pushMsg.intentType
            val isVisitorReCall = "visitor_recall" == pushMsg.intentType
            val isFollowReCall =
                "be_followed" == pushMsg.type || "app_start_followee" == pushMsg.type
            val isSystemPush = "system_msg" == pushMsg.type
            val isCPOnline = "cp_online" == pushMsg.type
            val isShakeRecall = "activity_notify" == pushMsg.intentType
            val isHomePage = "home_page" == pushMsg.type
            // Checks nine flags, and the follow flag covers two type values. A push matching none
            // of them, for example type "chat", is ignored with no event.
            if (isSystemPush || isFollowReCall || isMsgPage || isNewReCall || isCyReCall || isVisitorReCall
                || isCPOnline || isShakeRecall || isHomePage
            ) {
                // When AnimationSettings reports enabled, a matched push is dropped before any
                // tracking.
                if (AnimationSettings.isEnabled()) return

                if (!isMsgPage && !isNewReCall) {
                    pushMsg.intentType
                }
                EventTracker.trackCustomEvent("push_action") {
                    put("push_content_type", pushMsg.type)
                    put("push_intent_type", pushMsg.intentType)
                    put("push_action_type", "receive")
                }
                //开启跳转通知栏
                val intent = Intent()
                // The extras carry the content as the id, a fixed tab of 1, and both type strings.
                intent.setClassName(AppInfo.requireContext(), "com.cydanix.MainActivity")
                intent.setAction("action_push")
                intent.putExtra("intent_params_id", pushMsg.content)
                intent.putExtra("intent_params_tab", 1)
                intent.putExtra("intent_params_type", pushMsg.intentType)
                intent.putExtra("intent_msg_type", pushMsg.type)
                // The notification is shown only inside this callback, so it appears after the
                // logo load finishes.
                ImageLoader.loadBitmap(
                    AppInfo.requireContext(),
                    pushMsg.logourl
                ) {
                    showNotification(pushMsg, intent, it)
                }
            }
        }

        private fun showNotification(pushMsg: PushMsg, intent: Intent, bitmap: Bitmap?) {
            // The request code equals the notification id, so a push with the same id reuses this
            // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras.
            val pendingIntent = PendingIntent.getActivity(
                AppInfo.requireContext(), pushMsg.getNotifyIdWithId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val message = NotifyMessage(
                title = pushMsg.title,
                text = pushMsg.desc,
                largeIcon = bitmap,
                contentIntent = pendingIntent,
                autoCancel = true
            )

            // 展示通知
            NotifyManager.show(
                pushMsg.getNotifyIdWithId(),
                message
            ) { success ->
                if (success && NotifyManager.isChannelEnabled(NotifyChannel.SUBSCRIBE.channelId)) {
                    // Logged only when show succeeded and the SUBSCRIBE channel is enabled.
                    EventTracker.trackCustomEvent("push_action") {
                        put("push_content_type", pushMsg.type)
                        put("push_intent_type", pushMsg.intentType)
                        put("push_action_type", "show")
                    }
                }
            }

            // 更新角标
            if (pushMsg.checkMsgType(PushMsg.notifyType())) {
                // Runs right after show is called, without waiting for its callback; if build
                // returns null, the badge is skipped.
                val nfNotification = NotifyManager.build(message) ?: return
                BadgeManager.updateNotificationBadge(nfNotification)
            }
        }
    }
}
