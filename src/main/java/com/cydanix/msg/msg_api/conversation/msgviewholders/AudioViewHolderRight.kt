/*
 * Does the same job as the left audio holder, with the same second-clamping and play-voice
 * analytics, but sets the view's type to false and also shows or hides a lock icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.badge.MediaPlayerController
import com.cydanix.msg.msg_api.databinding.MsgItemHolderAudioRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import event.AnalyticsEvent

class AudioViewHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {

    private var binding: MsgItemHolderAudioRightBinding? = null

    private var mediaPlayer: MediaPlayerController? = null

    init {
        binding = MsgItemHolderAudioRightBinding.bind(itemView)

    }

    fun bindData(msg: MsgBeanImpl?, mediaPlayer: MediaPlayerController?) {
        val audio = msg?.audio
        // A missing message, audio or URL returns before anything is set, so a recycled row keeps
        // its previous audio and lock state.
        val url = audio?.content ?: return
        if (TextUtils.isEmpty(url)) return
        // Starts at 0, so a missing or non-positive duration shows 0 and leaves old true.
        var duration = 0

        binding?.audioView?.type = false

        this.mediaPlayer = mediaPlayer
        binding?.audioView?.mediaPlayer = mediaPlayer

        binding?.audioView?.clickCallback = {
            trackPlayClick(msg)
        }
        //语音
        binding?.audioView?.visibility = View.VISIBLE
        binding?.audioView?.url = url
        binding?.audioView?.old = true
        if ((audio.duration ?: 0) > 0) {
            // Milliseconds are floored to whole seconds and then held to 1..60; for example, 800
            // becomes 1 and 75000 becomes 60.
            duration = (audio.duration ?: 0) / 1000
            if (duration == 0) {
                duration = 1
            } else if (duration > 60) {
                duration = 60
            }
            binding?.audioView?.old = false
        }
        binding?.audioView?.audioDuration = duration
        updateLockIcon(msg)
    }

    private fun trackPlayClick(msg: MsgBeanImpl?) {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "msg_detail_page")
                .put("\$element_content", "play_voice")
                .put("mutual_object_id", msg?.conversationId)
                .put("attachment_id", msg?.msgId)
        )
    }

    private fun updateLockIcon(msg: MsgBeanImpl?) {
        // Only a lock value of exactly 2 shows the icon; null or any other value hides it, which
        // also resets a recycled row.
        if (msg?.lock == 2)
            binding?.lockIcon?.visibility = View.VISIBLE
        else
            binding?.lockIcon?.visibility = View.GONE
    }

}
