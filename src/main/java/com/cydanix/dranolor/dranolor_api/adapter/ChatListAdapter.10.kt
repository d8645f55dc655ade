package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DpConverter
import app.drawable.UrlDrawableLoader
import app.dranolor.FriendCache
import app.kit.dp
import app.kit.dpToPx
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.ColorRes
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.Res
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import kotlin.math.abs
import ui.span.BoundsImageSpan
import ui.span.CenterImageSpan

class ChatListAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before getContext or any span builder is called. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    @JvmField
    var messages: List<PublicLiveChatMsgBean>? = null
    @JvmField
    var currentUserId2: Long = 0
    @JvmField
    var diceTimestamp: Long = 0
    @JvmField
    val ignoreWindowMillis = 10_000L
    @JvmField
    val defaultBackgroundRes = Res.resId2131230865

    fun getMessages(): List<PublicLiveChatMsgBean>? {
        return messages
    }

    fun getContext(): Context {
        return context
    }

    /**
     * 创建带有 PK 标签图标的 SpannableStringBuilder
     * @param pkTagText 文本内容
     * @param sex 性别：0=女(R.drawable.bg_dialog_pk_tag_female)，其他=男(R.drawable.bg_dialog_pk_tag_male)
     * @return 包含背景图标图片和文本的 SpannableStringBuilder
     */
    fun makePkTagSpan(pkTagText: String?, sex: Int): SpannableStringBuilder? {
        // A null or empty tag returns null, while the other span builders return an empty builder
        // instead.
        if (pkTagText.isNullOrEmpty()) {
            return null
        }
        
        val resultBuilder = SpannableStringBuilder()

        // 设置文本画笔
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(ColorRes.textColor)
            textSize = 8 * context.resources.displayMetrics.density
        }

        // 计算文字占位空间
        val textBounds = android.graphics.Rect()
        // Bounds are measured before fake-bold and skew are switched on, so the centering below
        // uses the plain glyph width.
        textPaint.getTextBounds(pkTagText, 0, pkTagText.length, textBounds)

        val iconHeight = DpConverter.dp2px(14f)
        val iconWidth = DpConverter.dp2px(60f)

        // The bitmap is only built for a positive width. Otherwise the builder is returned empty.
        if (iconWidth > 0) {
            // 创建 Bitmap
            val pkTagBitmap = android.graphics.Bitmap.createBitmap(
                iconWidth, iconHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(pkTagBitmap)

            // 1. 绘制背景图标
            val backgroundDrawableRes = if (sex == 0) {
                // 女性
                R.drawable.bg_dialog_pk_tag_female
            } else {
                // 男性
                R.drawable.bg_dialog_pk_tag_male
            }
            val backgroundDrawable = context.resources.getDrawable(backgroundDrawableRes)
            backgroundDrawable?.setBounds(0, 0, iconWidth, iconHeight)
            backgroundDrawable?.draw(canvas)

            // 2. 绘制加粗倾斜文字

            textPaint.apply {
                isFakeBoldText = true  // 加粗
                textSkewX = -0.15f     // 轻微倾斜
            }

            // The text is centered horizontally, then nudged 1dp to the right.
            val offsetX = ((iconWidth - textBounds.width()) / 2f + 1.dpToPx())

            // This baseline centers the glyphs vertically. For example, with a height of 42px,
            // ascent -20 and descent 5, the baseline is 21 + (20 - 5) / 2 = 28.5.
            val textY = (
                    (canvas.height / 2f) + ((abs(textPaint.ascent()) - textPaint.descent()) / 2)
                    )

            canvas.drawText(pkTagText, offsetX, textY, textPaint)

            // 创建 ImageSpan 用于图标
            val imageSpan = BoundsImageSpan(context, pkTagBitmap)

            // 将文字和图标都加入
            resultBuilder.apply {
                append(pkTagText)
                // The space and zero-width space stay outside the span, so they follow the badge
                // as plain characters.
                append(" ${"\u200B"}")
                // The span covers exactly the tag text, so those characters are shown as the
                // bitmap that already has the text drawn into it.
                setSpan(imageSpan, 0, pkTagText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return resultBuilder
    }

    /**
     * 创建带有铭牌图标的 SpannableStringBuilder
     * @param plateUrl 网络图片 URL
     * @param tv 用于加载图片的 TextView
     * @return 包含铭牌图标的 SpannableStringBuilder
     */
    fun makePlateSpan(plateUrl: String, tv: TextView): SpannableStringBuilder {
        val resultBuilder = SpannableStringBuilder()


        // 使用 UrlDrawableLoader 加载网络图片
        val iconHeight = DpConverter.dp2px(14f)
        val iconWidth = DpConverter.dp2px(42f)

        if (iconWidth > 0) {
            val drawable = UrlDrawableLoader(context, tv).createDrawable(
                plateUrl,
                iconWidth,
                iconHeight
            )

            val imageSpan = BoundsImageSpan(drawable)

            resultBuilder.apply {
                append(" ${"\u200B"}")
                // The span covers the two appended characters, which act only as a placeholder for
                // the plate image.
                setSpan(imageSpan, 0, 2, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return resultBuilder
    }

    /**
     * 创建带有亲密关系徽章的 SpannableStringBuilder
     * @param relation 关系代码
     * @return 包含关系徽章的 SpannableStringBuilder
     */
    fun makeRelationSpan(relation: Int): SpannableStringBuilder {
        val text = getRelationText(relation)

        val resultBuilder = SpannableStringBuilder()

        // 设置文本画笔
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(ColorRes.textColor)
            textSize = 8.dp().toFloat()
        }

        // 计算文字占位空间
        val textBounds = android.graphics.Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val iconHeight = DpConverter.dp2px(14f)
        val iconWidth = DpConverter.dp2px(28f)

        if (iconWidth > 0) {
            // 创建 Bitmap
            val pkTagBitmap = android.graphics.Bitmap.createBitmap(
                iconWidth, iconHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(pkTagBitmap)

            // 1. 绘制背景图标
            val backgroundDrawableRes = getRelationIconRes(relation)
            val backgroundDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(
                context.resources,
                backgroundDrawableRes,
                null
            )
            backgroundDrawable?.setBounds(0, 0, iconWidth, iconHeight)
            backgroundDrawable?.draw(canvas)

            // 2. 绘制加粗文字

            textPaint.apply {
                isFakeBoldText = true  // 加粗
            }

            // Unlike the PK tag, this text is nudged 1dp to the left of center.
            val offsetX = ((iconWidth - textBounds.width()) / 2f - 1.dpToPx())

            val textY = (
                    (canvas.height / 2f) + ((abs(textPaint.ascent()) - textPaint.descent()) / 2)
                    )

            canvas.drawText(text, offsetX, textY, textPaint)

            // 创建 ImageSpan 用于图标
            val imageSpan = CenterImageSpan(context, pkTagBitmap)

            // 将文字和图标都加入
            resultBuilder.apply {
                append(text)
                setSpan(imageSpan, 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return resultBuilder
    }

    /**
     * 创建动态颜色背景
     * @param colorStr 颜色字符串
     * @return 自定义颜色背景 GradientDrawable
     */
    fun makeColorBackground(colorStr: String): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable()


        // A "#RRGGBB" value gets alpha 0x33 (about 20%) for the fill. For example, "#FF0000"
        // becomes "#33FF0000". Any other format is passed to parseColor unchanged, and parseColor
        // throws IllegalArgumentException if it cannot read it.
        val bg = if (colorStr.length == 7 && colorStr.startsWith("#")) {
            "#33" + colorStr.substring(1)
        } else {
            colorStr
        }
        drawable.setColor(android.graphics.Color.parseColor(bg)) // 背景色

        // The stroke uses the original opaque color, so the border is stronger than the fill.
        drawable.setStroke(1.dpToPx(), android.graphics.Color.parseColor(colorStr))


        // 圆角
        drawable.cornerRadius = 6.dp().toFloat()


        return drawable
    }

    /**
     * 获取亲密关系徽章的背景图资源
     * @param relation 亲密关系等级
     */
    fun getRelationIconRes(relation: Int): Int {
        // -1 means there is no badge for this relation.
        return when (relation) {
            1 -> {
                R.drawable.cp
            }

            2 -> {
                R.drawable.meimi
            }

            3 -> {
                R.drawable.tiete
            }

            4 -> {
                R.drawable.zhiji
            }

            else -> {
                //无
                -1
            }
        }
    }

    /**
     * 构建高亮文本 SpannableString
     * @param highlightText 要高亮的文本
     * @param text 完整文本
     * @param highLightClick 高亮文本的点击回调
     * @return SpannableString 包含高亮文本和点击事件
     */
    fun buildHighlightText(highlightText: String, text: String, highLightClick: () -> Unit): SpannableString {
        
        // Only the first occurrence is highlighted.
        val start = text.indexOf(highlightText)

        if (start < 0) return SpannableString(text)

        val end = start + highlightText.length

        val spannable = SpannableString(text)

        // 点击事件（不设置额外样式）
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    highLightClick()
                }

                // Left empty so ClickableSpan does not apply its default link color and underline.
                // This lets the ForegroundColorSpan color show.
                override fun updateDrawState(ds: TextPaint) {
                }
            },
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 内嵌高亮样式文字颜色为 #FEDB7C
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEDB7C")),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * 获取亲密关系的文字标签
     * @param relation 亲密关系等级
     */
    fun getRelationText(relation: Int): String {
        return when (relation) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    /**
     * 获取亲密关系的文字资源ID
     * 根据亲密关系等级返回对应的文字资源
     * @param relation 亲密关系等级
     * @return 文字资源ID
     */
    fun getRelationTextRes(relation: Int): Int {
        return when (relation) {
            1 -> R.drawable.cp_text
            2 -> R.drawable.meimi_text
            3 -> R.drawable.tiete_text
            4 -> R.drawable.zhiji_text
            else -> getDefaultRelationTextRes()
        }
    }

    /**
     * 获取用户的亲密关系等级
     * 从好友列表中查询亲密关系信息
     * @return 亲密关系等级
     */
    fun getIntimacyRelation(member: DranoLorMember?): Int {
        // 通过FriendCache 获取好友数据
        val relationData = FriendCache.friends.beanMap()[member?.id] as BosomFriendBean?
        return relationData?.intimacy_relation ?: -1
    }

    fun getMetaIconRes(data: PublicLiveChatMsgBean?): Int {
        // Missing meta, missing content or non-numeric content fall back to 1. Unknown numbers
        // also map to the rising star icon.
        val value = data?.meta?.content?.let { it.toIntOrNull() } ?: 1
        return when(value) {
            1 -> {
                R.drawable.rising_star
            }

            2 -> {
                R.drawable.rich_man
            }

            3 -> {
                R.drawable.noble
            }

            4 -> {
                R.drawable.vip
            }

            5 -> {
                R.drawable.hua_f
            }

            6 -> {
                R.drawable.hua_m
            }

            else -> {
                R.drawable.rising_star
            }
        }
    }

    /**
 * 查找上下文中的Activity
 * 
 * 遍历Context链，找到第一个Activity实例
 * 
 * @param context Context实例
 * @return 找到的Activity实例，未找到返回null
 */
fun findActivity(context: Context?): android.app.Activity? {
    // Walks down the baseContext chain through ContextWrapper layers. It returns the first
    // Activity it finds, or null when the chain ends without one.
    var ctx = context ?: return null
    while (ctx is android.content.ContextWrapper) {
        if (ctx is android.app.Activity) {
            return ctx
        }
        ctx = ctx.baseContext ?: break
    }
    return null
}

    /** Get unread messages count */
    fun getUnreadCount(): Int {
        // A null message list counts as zero unread messages.
        return messages?.count { !it.isRead } ?: 0
    }

}
