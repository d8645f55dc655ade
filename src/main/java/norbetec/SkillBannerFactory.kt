/*
 * Inflates and fills the two-line banner view, sizing text to fit the width the manager passes in.
 * It measures the prefix, both names and the connector in their paints. If the total exceeds the
 * text area, the prefix is middle-ellipsized to at most 32% of that area and the rest is split
 * equally between the two names, which are end-ellipsized. Margins depend on whether familyPrefix
 * starts with 【. The banner is 48dp tall, and its width follows the widest line within fixed
 * bounds.
 */
package norbetec

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.R
import imageload.ImageLoader
import app.skill.SkillReleaseNoticeData

/**
 * 技能横幅视图工厂
 *
 * 布局：
 *   Row1: "{permission} @{source} 向 @{target}"
 *   Row2: "释放技能「{skillName}」"
 */
object SkillBannerFactory {

    // ─── 扩展函数 ────────────────────────────────────────────────────────────
    private fun Context.dpToPx(dpVal: Int): Int =
        (dpVal * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Records the length before appending so both spans cover only the new text. Exclusive flags
     * keep them off later appends.
     */
    private fun SpannableStringBuilder.appendColored(text: String, color: Int) {
        val start = length
        append(text)
        // SPAN_EXCLUSIVE_EXCLUSIVE：避免 span 边界蔓延到后续追加内容
        setSpan(
            ForegroundColorSpan(color),
            start, length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            TypefaceSpan("sans-serif-medium"),
            start, length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    fun buildView(context: Context, data: SkillReleaseNoticeData, availableWidth: Int): View {
        val v = LayoutInflater.from(context).inflate(R.layout.item_skill_release_banner, null)
        val tvTitle = v.findViewById<TextView>(R.id.tv_banner_title)
        val tvSkill = v.findViewById<TextView>(R.id.tv_banner_skill)
        // An empty prefix counts as no permission prefix.
        val hasPerm = data.familyPrefix.startsWith("【")
        val roleMarginDp = if (hasPerm) 5 else 22   // 有前缀时 5dp，否则 22dp
        val textMarginDp = if (hasPerm) 49 else 66
        // At density 2 and 1080 px available, usable width is 1080 − 48 = 1032 px, and with the
        // 49dp margin the text area is 1032 − 130 = 902 px; both are floored at 1.
        val usableWidthPx = (availableWidth - context.dpToPx(24)).coerceAtLeast(1)
        val textAreaPx = (usableWidthPx - context.dpToPx(textMarginDp + 16)).coerceAtLeast(1).toFloat()
        val namePaint = TextPaint(tvTitle.paint).apply {
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        var perm = data.familyPrefix
        var srcDisplay = "@${data.sourceNickname}"
        var tgtDisplay = "@${data.targetNickname}"
        // The extra leading space accounts for the space appended after a non-empty prefix when
        // the title is built.
        val arrowLabel = if (perm.isEmpty()) " 向 " else "  向 "
        val fullWidth = tvTitle.paint.measureText(perm) +
            namePaint.measureText(srcDisplay) + namePaint.measureText(tgtDisplay) +
            tvTitle.paint.measureText(arrowLabel)
        if (fullWidth > textAreaPx) {
            // The prefix keeps its own width if that is smaller, so short prefixes leave more room
            // for names.
            val maxPerm = minOf(tvTitle.paint.measureText(perm), textAreaPx * 0.32f)
            perm = TextUtils.ellipsize(perm, tvTitle.paint, maxPerm, TextUtils.TruncateAt.MIDDLE).toString()
            // With a 902 px area, a prefix capped at 288.64 px and a 40 px connector, each name
            // gets (902 − 288.64 − 40) / 2 ≈ 286.68 px.
            val perName = ((textAreaPx - maxPerm - tvTitle.paint.measureText(arrowLabel)) / 2f).coerceAtLeast(1f)
            srcDisplay = TextUtils.ellipsize(srcDisplay, namePaint, perName, TextUtils.TruncateAt.END).toString()
            tgtDisplay = TextUtils.ellipsize(tgtDisplay, namePaint, perName, TextUtils.TruncateAt.END).toString()
        }
        tvTitle.text = SpannableStringBuilder().apply {
            if (perm.isNotEmpty()) { append(perm); append(" ") }
            appendColored(srcDisplay, 0xFFD65302.toInt())
            append(" 向 ")
            appendColored(tgtDisplay, 0xFFD65302.toInt())
        }
        tvSkill.text = SpannableStringBuilder().apply {
            append("释放技能")
            appendColored("「${data.skillName}」", 0xFF0095FF.toInt())
        }
        (v.findViewById<FrameLayout>(R.id.fl_banner_avatar).layoutParams as FrameLayout.LayoutParams)
            .marginStart = context.dpToPx(roleMarginDp)
        (v.findViewById<LinearLayout>(R.id.ll_banner_text).layoutParams as FrameLayout.LayoutParams)
            .marginStart = context.dpToPx(textMarginDp)
        // The widest line plus the text margin, 16dp and 1 px, at least 242dp. The final cap at
        // the usable width wins over that minimum on narrow screens.
        val bannerWidthPx = maxOf(
            Layout.getDesiredWidth(tvTitle.text, tvTitle.paint),
            Layout.getDesiredWidth(tvSkill.text, tvSkill.paint)
        ).toInt().let { maxOf(context.dpToPx(242), it + context.dpToPx(textMarginDp + 16) + 1) }
            .coerceAtMost(usableWidthPx)
        v.layoutParams = FrameLayout.LayoutParams(bannerWidthPx, context.dpToPx(48))
        // 加载发起者头像
        ImageLoader.loadImage(v.findViewById<ImageView>(R.id.iv_banner_avatar), data.sourceAvatar, isCircle = true)
        // Built from the untruncated data, so accessibility hears full names even when the visible
        // text is ellipsized.
        v.contentDescription =
            "${data.familyPrefix} @${data.sourceNickname} 向 @${data.targetNickname} 释放技能「${data.skillName}」"
        v.isClickable = false
        return v
    }
}
