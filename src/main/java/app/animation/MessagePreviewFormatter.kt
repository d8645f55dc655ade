/*
 * Builds one-line preview text for a chat message and offers two small checks. One check tells
 * whether a message type is audio, text or image. The other tells whether external storage is
 * mounted and shows a warning toast when it is not.
 */
package app.animation

import android.os.Environment
import app.env.HtmlTextUtil
import app.env.ToastUtils
import app.session2.MemberSession
import com.cydanix.msg.msg_api.manager.ImageUrlManager
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

object MessagePreviewFormatter {

    fun getPreviewText(msg: MsgBeanImpl?): String {
        // Branches are tried in order, so a message carrying both audio and an image previews as
        // voice. An unmatched or null message yields an empty string.
        return when {
            msg?.audio != null -> "[语音消息]"
            msg?.image != null -> {
                if (ImageUrlManager.getInstance().isWeshineImage(msg.image?.url)) {
                    "[动画消息]"
                } else {
                    "[图片]"
                }
            }
            msg?.text != null -> msg.text?.content ?: ""
            msg?.hint != null -> {
                val hintHtml = msg.hint?.getHintContent(MemberSession.uid, msg.selfMemberId) ?: ""
                // The hint HTML is rendered to plain text and trimmed, so markup does not reach
                // the preview.
                HtmlTextUtil.fromHtml(hintHtml)?.toString()?.trim() ?: ""
            }
            msg?.inviteIntimacyFriendMsg != null -> msg.getMsgPreview()
            msg?.shituApplyMsg != null -> msg.getMsgPreview()
            msg?.jhRestaurantMicInviteCardMsg != null -> {
                // Falls back to a fixed label when the message's own preview is empty.
                msg.getMsgPreview().ifEmpty { "[家族上麦邀请]" }
            }
            msg?.jhRestaurantOrderCollabCardMsg != null -> {
                msg.getMsgPreview().ifEmpty { "[家族订单协作]" }
            }
            else -> ""
        }
    }

    fun isPreviewableType(msg: MsgBeanImpl?): Boolean {
        return msg?.msgType == "AudioDef" || msg?.msgType == "TextDef" || msg?.msgType == "ImageDef"
    }

    fun isExternalStorageReady(): Boolean {
        val ready = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (!ready) {
            ToastUtils.showWarningToast("请插入手机存储卡再使用本功能")
        }
        return ready
    }
}
