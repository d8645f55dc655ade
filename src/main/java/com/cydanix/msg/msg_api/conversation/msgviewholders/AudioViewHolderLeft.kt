/*
 * Binds an audio message to the left-side audio row. It hands the shared media player and a click
 * hook to the bound audio view, and shows the duration clamped to whole seconds. The click hook
 * sends a play-voice analytics event with the conversation and message ids.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.badge.MediaPlayerController
import com.cydanix.msg.msg_api.databinding.MsgItemHolderAudioLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import event.AnalyticsEvent

class AudioViewHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    private var binding: MsgItemHolderAudioLeftBinding? = null

    private var mediaPlayer: MediaPlayerController? = null

    init {
        binding = MsgItemHolderAudioLeftBinding.bind(itemView)
    }

    fun bindData(msg: MsgBeanImpl?, mediaPlayer: MediaPlayerController?) {
        val audio = msg?.audio
        // Returns before setting anything when the message, its audio or a non-empty content URL
        // is missing, so a recycled row keeps what an earlier bind set.
        val url = audio?.content ?: return
        if (TextUtils.isEmpty(url)) return
        var duration: Int;

        binding?.audioView?.type = true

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
            // Duration is in milliseconds, floored to seconds and then held to 1..60: 400 gives 0
            // then 1, 1500 gives 1, and 90000 gives 60.
            duration = (audio.duration ?: 0) / 1000
            if (duration == 0) {
                duration = 1
            } else if (duration > 60) {
                duration = 60
            }
            binding?.audioView?.old = false
        } else {
            // With no positive duration, old stays true and 0 seconds is shown.
            duration = 0
        }
        binding?.audioView?.audioDuration = duration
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

}
