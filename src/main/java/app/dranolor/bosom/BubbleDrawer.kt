/*
 * Draws a message's chat-bubble nine-patch into a PNG and returns it as JSON through reply.
 * drawBubble gets the frame id from chatFrameId and styles a throwaway TextView with it. It then
 * calls renderBubbleImage both from the styling callback and directly. A shared BooleanRef lets
 * only the first call that finds a NinePatch background draw. The JSON carries width, height, a
 * base64 PNG data URI and the view's text color.
 */
package app.dranolor.bosom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.NinePatchDrawable
import android.util.Base64
import android.widget.TextView

import app.session2.MemberSession

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import java.io.ByteArrayOutputStream

import pay.status.ChatBubbleFrames

/**
 * 聊天气泡背景图的绘制、取色、回传。
 */
object BubbleDrawer {

    private fun renderBubbleImage(view: TextView, bubble: Ref.BooleanRef, context: Context, width: Int, height: Int, reply: (org.json.JSONObject) -> Unit) {
        val density = context.resources.displayMetrics.density.coerceAtLeast(1f)
        val scale = 2f / density
        // This return comes before the flag check, so a call made while the background is not yet
        // a NinePatch leaves the flag unset for a later call.
        val nine = view.background as? NinePatchDrawable ?: return
        // 只绘制一次：气泡加载完成的回调和直接调用都会走到这里
        if (bubble.element) return
        bubble.element = true
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bmp)
            canvas.scale(scale, scale)
            // Bounds times scale equal the bitmap size. At density 3, scale is 2/3, so a 300-wide
            // bitmap gets bounds of 450, which draw back to 300.
            nine.setBounds(0, 0, (width * density / 2f).toInt(), (height * density / 2f).toInt())
            nine.draw(canvas)
            val bytes = ByteArrayOutputStream().use { stream ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            }
            val payload = JSONObject().put("width", width).put("height", height)
                .put("image", "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
            val c = view.currentTextColor
            // Alpha is dropped, so 0xFF336699 becomes "#336699".
            val color = String.format("#%06X", (0xFFFFFF and c))
            reply(payload.put("color", color))
        } finally {
            bmp.recycle()
        }
    }

    /** 算出该条消息对应的聊天气泡框 id，非文本消息为 0。 */
    fun chatFrameId(bean: PublicLiveChatMsgBean): Int {
        if (bean.meta_type != "text") return 0
        val member = bean.member
        val frame = member?.brand?.chat_frame ?: 0
        if (frame != 0) return frame
        // The sender's own frame wins. Otherwise the stored current member's frame is used, but
        // only when the sender matches the session uid by id or uid.
        return if (member?.id == MemberSession.getUid() || member?.uid == MemberSession.getUid())
            MemberSession.getStorage().getCurrentMember().brand?.chat_frame ?: 0
        else
            0
    }

    /** 尺寸合法且有气泡框时，把气泡背景绘制成 PNG 并通过 reply 回传。 */
    fun drawBubble(context: Context?, bean: PublicLiveChatMsgBean, width: Int, height: Int, reply: (org.json.JSONObject) -> Unit) {
        val bubbleId = chatFrameId(bean)
        if (context == null || bubbleId == 0) return
        if (width !in 24..1024 || height !in 24..2048) return
        val bubbleView = TextView(context)
        val bubble = Ref.BooleanRef()
        ChatBubbleFrames.applyChatBubble(bubbleView, bubbleId, true, "#FFFFFF", null) {
            renderBubbleImage(bubbleView, bubble, context, width, height, reply)
        }
        renderBubbleImage(bubbleView, bubble, context, width, height, reply)
    }

}
