/*
 * Puts a rendered naming badge in front of a member's nickname and shows an explanation dialog
 * when the badge is tapped. createNamingSpan draws an offscreen NamingArtTextView into a bitmap,
 * caches it in a small LRU keyed by name, style, size and density, and wraps it in an image span
 * and a click span; buildNamingText puts it before the nickname. bindNamingText sets that text and
 * adds a touch listener that hit-tests the badge with isNamingTouched on both down and up before
 * it calls showExplanation, which opens at most one such dialog per fragment manager.
 */
package com.cydanix.dress_up_mall.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment

import app.session2.MemberSession

object NamingTextHelper {

    /**
     * Holds at most 8 rendered badge bitmaps, shared by every caller of createNamingSpan.
     */
    @JvmField
    val supportedSchemes = android.util.LruCache<String, android.graphics.Bitmap>(8)

    fun isNamingTouched(view: TextView, event: MotionEvent): Boolean {
        val layout = view.layout ?: return false
        val text = view.text as? Spanned ?: return false
        // Only the first badge span in the text is hit-tested.
        val span = text.getSpans(0, text.length, NamingImageSpan::class.java).firstOrNull() ?: return false

        // Turns the touch point into layout coordinates by removing padding and adding scroll.
        val x = event.x - view.totalPaddingLeft + view.scrollX
        val y = event.y - view.totalPaddingTop + view.scrollY
        if (y < 0 || y >= layout.height) return false

        val line = layout.getLineForVertical(y.toInt())
        val textStart = text.getSpanStart(span)
        // A hit needs the touch on the same line as the badge start and within the bitmap width
        // plus its gap.
        if (layout.getLineForOffset(textStart) != line) return false
        val left = layout.getPrimaryHorizontal(textStart)
        return x in left..(left + span.width())
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindNamingText(
        view: TextView?,
        sequence: CharSequence?,
        sizeSp: Float,
        member: Member?,
    ) {
        val target = view ?: return
        target.text = buildNamingText(target.context, sequence, sizeSp, member)
        // The listener captures pressed, which keeps its value between events, so a tap counts
        // only when both down and up land on the badge.
        var pressed = false

        // 按下并抬起在彩字图片上时弹出称呼解释
        target.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    pressed = isNamingTouched(target, event)
                    // Returning true only for a badge press takes the gesture; other touches go to
                    // the TextView's own handling.
                    pressed
                }
                MotionEvent.ACTION_UP -> {
                    val wasPressed = pressed
                    pressed = false
                    if (wasPressed && isNamingTouched(target, event)) {
                        showExplanation(target.context, member)
                    }
                    wasPressed
                }
                MotionEvent.ACTION_CANCEL -> {
                    val wasPressed = pressed
                    pressed = false
                    wasPressed
                }
                else -> pressed
            }
        }
    }

    fun applyNameStyle(view: TextView?, nickname: CharSequence?, sizeSp: Float, member: Member?) =
        bindNamingText(view, nickname, sizeSp, member)

    fun buildNamingText(context: Context, nickname: CharSequence?, sizeSp: Float, member: Member?): CharSequence =
        when {
            // A null or empty nickname is returned without a badge, with null turned into an empty
            // string.
            nickname.isNullOrEmpty() -> nickname ?: ""
            else -> SpannableStringBuilder(createNamingSpan(context, sizeSp, member)).append(nickname)
        }

    fun createNamingSpan(context: Context, sizeSp: Float, member: Member?): CharSequence {
        val safeMember = member ?: return ""
        // There is no badge unless the name is non-blank, the type is cp or friend, and the expiry
        // in seconds lies in the future; a null expiry counts as expired.
        val name = safeMember.naming_name?.takeUnless { it.isBlank() } ?: return ""
        val style = when (safeMember.naming_type) {
            "cp" -> NamingArtTextView.GradientStyle.CP
            "friend" -> NamingArtTextView.GradientStyle.FRIEND
            else -> return ""
        }
        if ((safeMember.naming_expire_at ?: 0L) <= System.currentTimeMillis() / 1000) return ""

        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // Both densities are part of the key because the pixel size of the bitmap depends on them.
        val key = "$name:$style:$sizeSp:$density:$scaledDensity"
        // 彩字渲染成位图后按名称、样式和尺寸缓存
        val bitmap = supportedSchemes[key] ?: run {
            NamingArtTextView(context).apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                // This goes through setTextSize in sp, which also updates the stroke padding.
                textSize = sizeSp
                // The icon size in dp follows the text size: 18 gives 24, 14 gives 20, and
                // anything else gives 18.
                val iconSize = when (sizeSp) {
                    18f -> 24f
                    14f -> 20f
                    else -> 18f
                }
                setNaming(name, style, iconSize)
                // Measured with no limits so that the badge takes its natural single-line size,
                // then laid out so that onDraw has a layout height.
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                layout(0, 0, measuredWidth, measuredHeight)
            }.let { naming ->
                android.graphics.Bitmap.createBitmap(
                    naming.measuredWidth,
                    naming.measuredHeight,
                    android.graphics.Bitmap.Config.ARGB_8888,
                ).also { created ->
                    naming.draw(Canvas(created))
                    supportedSchemes.put(key, created)
                }
            }
        }

        // The trailing space gives the spans a character to cover; both spans cover the whole
        // string, so the image takes the place of the name text.
        return SpannableString("$name ").apply {
            // 点击彩字时弹出称呼解释
            setSpan(NamingClickSpan(safeMember), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                NamingImageSpan(bitmap, (2 * density).toInt()),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun showExplanation(context: Context, member: Member?) {
        val owner = member ?: return
        val name = owner.naming_member?.nickname?.takeUnless { it.isBlank() } ?: return
        val activity = context.unwrap() as? FragmentActivity ?: return
        val fm = activity.supportFragmentManager
        // Nothing is shown once state is saved, where showing would throw, or while this dialog is
        // already shown.
        if (fm.isStateSaved || fm.findFragmentByTag("naming_explanation") != null) return

        // The owner is compared with the session user to pick the pronoun.
        val pronoun = if (owner.id == MemberSession.uid) "我" else "他"
        UiKitTextHintDialogFragment()
            .setContent("\"$name\"给${pronoun}的专属称呼")
            .setSingleButton("我知道了")
            .show(fm, "naming_explanation")
    }

    class NamingImageSpan(
        val bitmap: android.graphics.Bitmap,
        val gap: Int,
    ) : ReplacementSpan() {

        fun width() = bitmap.width + gap

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?,
        ): Int {
            // Grows the line metrics so that a bitmap taller than the font still fits, centred on
            // the text's middle; for example, ascent -20, descent 6 and bitmap 40 give centre -7,
            // ascent -27 and descent 13.
            fm?.also {
                val metrics = paint.fontMetricsInt
                val centerY = (metrics.ascent + metrics.descent) / 2
                it.ascent = minOf(metrics.ascent, centerY - bitmap.height / 2)
                // (height+1)/2 rounds up so that an odd height is fully covered.
                it.descent = maxOf(metrics.descent, centerY + (bitmap.height + 1) / 2)
                it.top = minOf(metrics.top, it.ascent)
                it.bottom = maxOf(metrics.bottom, it.descent)
            }
            return width()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val metrics = paint.fontMetricsInt
            // Centres the bitmap on the midpoint of ascent and descent below baseline y, matching
            // the box reserved in getSize.
            canvas.drawBitmap(bitmap, x, y + (metrics.ascent + metrics.descent - bitmap.height) / 2f, null)
        }
    }

    class NamingClickSpan(private val member: Member) : ClickableSpan() {
        override fun onClick(widget: View) = showExplanation(widget.context, member)

        override fun updateDrawState(ds: TextPaint) {
            // This does not call super, so the span neither underlines nor recolours the text.
            ds.isUnderlineText = false
        }
    }

    /**
     * Follows ContextWrapper base contexts until it reaches a FragmentActivity or a non-wrapper; a
     * wrapper whose base is itself or null ends the walk.
     */
    private tailrec fun Context.unwrap(): Context =
        if (this !is ContextWrapper || this is FragmentActivity) this
        else baseContext.takeIf { it !== this }?.unwrap() ?: this

}
