package pay.status

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import logging.Logger2

/**
 * Chat bubble frames (the "chat_frame" of a member's brand) on chat text views. A frame is the
 * app drawable named chat_frame_<id>; a frame the app does not carry leaves the view's own
 * background. Resolved ids are cached until [clear].
 */
object ChatBubbleFrames {
    private const val TAG = "ChatFrame"
    private val resIds = HashMap<Int, Int>()

    /** Logs one step of a chat bubble flow. */
    fun record(step: String) {
        Logger2.d(TAG, step)
    }

    @SuppressLint("DiscouragedApi")
    private fun frameRes(view: TextView, frameId: Int): Int = resIds.getOrPut(frameId) {
        view.resources.getIdentifier("chat_frame_$frameId", "drawable", view.context.packageName)
    }

    /** Puts frame [frameId] behind a private-chat text (0: no frame, the view keeps its background). */
    fun loadFrame(view: TextView, frameId: Int, isLeft: Boolean) {
        if (frameId == 0) return
        val res = frameRes(view, frameId)
        if (res != 0) view.setBackgroundResource(res)
    }

    /** Frame [frameId] with [textColor]; without the frame the view gets [defaultBg] (0: none). */
    fun setChatFrame(view: TextView, frameId: Int, isLeft: Boolean, textColor: String?, defaultBg: Int) {
        val res = if (frameId == 0) 0 else frameRes(view, frameId)
        view.setBackgroundResource(if (res != 0) res else defaultBg)
        if (res != 0 && textColor != null) runCatching { view.setTextColor(Color.parseColor(textColor)) }
    }

    /** As [setChatFrame]; [onApplied] runs once the frame is on the view. */
    fun applyChatBubble(view: TextView, frameId: Int, isLeft: Boolean, textColor: String?, defaultBg: Int?, onApplied: () -> Unit) {
        setChatFrame(view, frameId, isLeft, textColor, defaultBg ?: 0)
        onApplied()
    }

    fun clear() {
        resIds.clear()
    }
}
