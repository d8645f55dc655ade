package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R as LR
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding

import display.DisplayUtil
import app.kit.dpToPx
import app.wealth.WealthTierResolver
import app.session2.MemberSession
import app.drawable.GradientTextRenderer
import app.drawable.UrlDrawableLoader
import dranolor.state.DranoLorState
import textspan.StyledClickableSpan
import ui.span.BoundsImageSpan
import ui.span.CenterImageSpan

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ChatActionListener? = null
    /**
     * This must be assigned before any span builder runs, otherwise accessing it throws.
     */
    lateinit var context: Context
    var messages: MutableList<PublicLiveChatMsgBean>? = null
    var autoScroll: Boolean = false
    var compactMode: Boolean = false

    var currentUserId: String = ""

    interface ChatActionListener {
        fun onMessageClick(message: PublicLiveChatMsgBean)
        fun onMessageLongClick(message: PublicLiveChatMsgBean)
        fun onTextClick(field: String)
        /** 点击消息中的昵称 */
        fun clickNickname(dranoLorMember: DranoLorMember, focusPet: Pet? = null)
    }

    /**
     * 技能释放消息的 ViewHolder
     */
    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun bindSkillReleaseItem(bean: PublicLiveChatMsgBean, holder: SkillReleaseHolder) {
        /**
         * The text is set before bindSkillRelease runs.
         */
        setSkillReleaseText(bean, holder)
        bindSkillRelease(bean, holder)
    }

    /**
     * 技能释放文案："我/昵称 对 目标 释放了 N次 技能名 技能"
     */
    fun setSkillReleaseText(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder, avb: Bitmap? = null) {
        val skillMsg = bean?.skillInfo
        val builder = SpannableStringBuilder()
        // An avatar span is prepended only when a bitmap is passed in.
        if (avb != null) builder.append(createAvatarSpan(avb))
        // When the sender is the current session user, "我" is shown instead of the nickname.
        val isMe = skillMsg?.member?.id == MemberSession.uid
        // 技能发送者，可点击
        val clickLabel = if (isMe) "我 " else "${skillMsg?.member?.nickname ?: ""} "
        val clickName = SpannableString(clickLabel)
        val nickcolor = Color.parseColor("#FEDB7C")
        clickName.setSpan(object: StyledClickableSpan(nickcolor) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(skillMsg?.member))
            }
        }, 0, clickLabel.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(clickName)
        builder.append("对 ")
        // 目标用户，可点击
        val targetName = skillMsg?.target?.nickname ?: ""
        val targetSpan = SpannableString(targetName)
        val targetColor = Color.parseColor("#FEDB7C")
        targetSpan.setSpan(object: StyledClickableSpan(targetColor) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(skillMsg?.target))
            }
        }, 0, targetName.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(targetSpan)
        builder.append(" 释放了 ")
        // A missing hit count is shown as 1.
        builder.append("${skillMsg?.hit_times ?: 1}次")
        // A missing skill name falls back to a single space.
        val skillName = skillMsg?.skill_name ?: " "
        builder.append(" ")
        builder.append(skillName)
        builder.append(" ")
        builder.append("技能")
        // The clickable name spans receive taps only when LinkMovementMethod is set on the
        // TextView.
        holder.binding.textView.setMovementMethod(LinkMovementMethod.getInstance())
        holder.binding.textView.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun bindSendStatus(holder: TextHolder, bean: PublicLiveChatMsgBean?) {
        val adapter = this
        // 3：发送失败，显示重发按钮
        if ((bean?.sendStatus ?: 0) == 3) {
            // The progress bar is hidden in both branches, so only the retry icon changes between
            // states.
            holder.progressBar.visibility = View.GONE
            holder.iconView.visibility = View.VISIBLE
            // Retrying passes this row's bean to onItemClick along with the tapped view.
            holder.iconView.setOnClickListener {
                onItemClick(bean, adapter, it)
            }
        } else {
            holder.progressBar.visibility = View.GONE
            holder.iconView.visibility = View.GONE
            // Clearing the listener stops a recycled holder from retrying a different message.
            holder.iconView.setOnClickListener(null)
        }
    }

    /** 钓鱼房使用专属图标，其它房间用默认图标 */
    fun getFishingIconRes(): Int {
        val room = DranoLorState.currentRoom
        // With no current room, the default icon is used.
        return if (room?.isJhFishingRoom() == true) LR.drawable.public_live_chat_fishing_container_practise_icon
        else LR.drawable.icon_exercise_fishing
    }

    fun clearMessages() {
        messages?.clear()
        // The whole data set is reported as changed because every row is removed. When messages is
        // null, only the refresh happens.
        notifyDataSetChanged()
    }

    fun createAvatarSpan(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val svgaHeight = dpToPx(18)
        val svgaWidth = dpToPx(18)

        if (svgaWidth > 0) {
            // createBitmap rejects a width or height of 0, which is why the size is checked first.
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, LR.drawable.public_live_chat_avatar_container_box_ic, null)
            drawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            drawable?.draw(canvas)
            avatarBitmap?.let {
                val tempAvatar = BitmapDrawable(context.resources, avatarBitmap)
                // The avatar is inset 1 dp on every side of the 18 dp frame, so it is drawn at 16
                // × 16 dp over the box background. A null avatar leaves only the frame.
                tempAvatar.bounds = Rect(dpToPx(1), dpToPx(1), dpToPx(17), dpToPx(17))
                tempAvatar.draw(canvas)
            }

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append("<img>")
            // 图标与文字之间的间距
            spannableStringBuilder.append(" ")
            // The image covers only the five placeholder characters "<img>", so the trailing space
            // stays visible as a gap before the text.
            spannableStringBuilder.setSpan(imageSpan, 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    fun createIconSpan(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val svgaHeight = DisplayUtil.dp2px(14f)
        val svgaWidth = DisplayUtil.dp2px(39f)

        if (svgaWidth > 0 && svgaHeight > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val drawable = context.resources.getDrawable(LR.drawable.public_live_chat_message_text_close)
            drawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            drawable?.draw(canvas)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(" \u200B")
            // The span covers both the space and the zero-width character, so the whole
            // two-character range renders as the icon.
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建渐变文字 span，点击时执行 [onClick]。
     */
    fun createGradientTextSpan(
        text: String,
        colors: IntArray,
        onClick: () -> Unit,
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val gradientBitmap = GradientTextRenderer(
            context = context,
            text = text,
            gradientColors = colors,
            textSize = 12f
        ).render()
        // If rendering returns null, an empty builder is returned and nothing is appended.
        gradientBitmap?.let { bitmap ->
            val imageSpan = BoundsImageSpan(bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
            // The click span shares the image's range, so tapping the gradient image calls
            // onClick. This only works if the TextView has a link movement method.
            spannableStringBuilder.setSpan(
                ClickSpan(onClick),
                0, 2, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    fun createTagSpan(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val svgaHeight = DisplayUtil.dp2px(16f)
        val svgaWidth = DisplayUtil.dp2px(51f)

        if (svgaWidth > 0 && svgaHeight > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = context.resources.getDrawable(LR.drawable.public_live_chat_bg_item_chat)
            drawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            drawable?.draw(canvas)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建礼物图标 span
     */
    fun createGiftSpan(giftBitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val svgaHeight = DisplayUtil.dp2px(20f)
        val svgaWidth = DisplayUtil.dp2px(20f)

        if (svgaWidth > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // With a null gift bitmap, a transparent 20 dp square is still appended, so the layout
            // keeps the same spacing.
            if (giftBitmap != null) {
                // 绘制礼物图片
                val tempGift = BitmapDrawable(context.resources, giftBitmap)
                tempGift.bounds = Rect(0, 0, svgaWidth, svgaHeight)
                tempGift.draw(canvas)
            }

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append("<img>")
            // 图标与文字之间的间距
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(imageSpan, 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建等级 span（Lv.xx 文字）
     * 背景图按 levelClass 选取，文字绘制在背景图上
     */
    fun createLevelSpan(level: Int, levelClass: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // A level below 1 yields an empty builder, so no level badge is shown.
        if (level < 1) return spannableStringBuilder

        val levelText = "Lv.$level"

        // 1. 测量文字尺寸
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(LR.color.white)
            // This gives 8 dp in pixels, scaled by screen density.
            textSize = 8 * context.resources.displayMetrics.density
        }
        val textBounds = Rect()
        textPaint.getTextBounds(levelText, 0, levelText.length, textBounds)

        val svgaHeight = DisplayUtil.dp2px(14f)
        val svgaWidth = DisplayUtil.dp2px(46f)

        if (svgaWidth > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 2. 绘制等级背景图（拉伸到 svgaWidth x svgaHeight）
            val bgDrawableRes = WealthTierResolver.resolveWealthTier(levelClass)
            val bgDrawable = context.resources.getDrawable(bgDrawableRes)
            bgDrawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            bgDrawable?.draw(canvas)

            // 3. 绘制等级文字（斜体、粗体、水平垂直居中）
            // 水平偏移：文字在背景图中的水平微调，正数=向右偏移，负数=向左偏移
            val levelTextOffsetX = dpToPx(3)
            textPaint.isFakeBoldText = true
            textPaint.textSkewX = -0.15f
            // 文字基线：垂直中心 + (|ascent| - descent) / 2
            val levelTextX = (svgaWidth - textBounds.width()) / 2f + levelTextOffsetX
            // This baseline centres the glyphs vertically. For example, with a canvas height of
            // 28, an ascent of -16 and a descent of 4, the baseline is 14 + (16 - 4) / 2 = 20.
            val levelTextY = (canvas.height / 2f) + (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2
            canvas.drawText(levelText, levelTextX, levelTextY, textPaint)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(levelText)
            spannableStringBuilder.append(" \u200B")
            // The image replaces the "Lv.N" characters themselves, since the same text is already
            // drawn on the bitmap. The trailing space and zero-width character are left unspanned
            // as spacing.
            spannableStringBuilder.setSpan(imageSpan, 0, levelText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建徽章 span
     * 使用 UrlDrawableLoader 按 medalUrl 加载图片
     */
    fun createMedalSpan(medalUrl: String, tv: TextView): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val medalSize = DisplayUtil.dp2px(14f)

        if (medalSize > 0) {
            val loader = UrlDrawableLoader(context, tv)
            // The medal is loaded as a square 14 dp on each side.
            val drawable = loader.createSquareDrawable(medalUrl, medalSize)
            val imageSpan = BoundsImageSpan(drawable)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建图标 span
     */
    fun createSuffixSpan(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val iconHeight = DisplayUtil.dp2px(14f)
        val iconWidth = DisplayUtil.dp2px(19.4f)

        if (iconWidth > 0) {
            val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val drawable = context.resources.getDrawable(LR.drawable.icon_chat_live_room_134)
            drawable?.bounds = Rect(0, 0, iconWidth, iconHeight)
            drawable?.draw(canvas)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建挂件 span
     * 使用 UrlDrawableLoader 按 pendantUrl 加载图片
     */
    fun createPendantSpan(pendantUrl: String, tv: TextView): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val pendantHeight = DisplayUtil.dp2px(14f)
        val pendantWidth = DisplayUtil.dp2px(14f)

        if (pendantWidth > 0) {
            val loader = UrlDrawableLoader(context, tv)
            val drawable = loader.createDrawable(pendantUrl, pendantWidth, pendantHeight)
            val imageSpan = BoundsImageSpan(drawable)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }
}
