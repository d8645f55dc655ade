/*
 * Shows a full-screen dialog announcing a rank reward, built from a RankRewardArrivedBean passed
 * in as JSON through the fragment arguments. On first view creation, initView parses the entry and
 * wires every dismiss path. applySkin then picks the drawables, colors and dp sizes for the
 * activity type. After that, the rank sentence is built as a colored span with bold red
 * highlights, and bindRewardVisual chooses the glow and the reward icon. All of these read the
 * same binding and parsed entry, and onDismiss hands control back to the caller through the
 * one-shot onDismissed callback.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorRankRewardArrivedDialogBinding
import com.cydanix.dranolor.dranolor_api.fishing.RankRewardArrivedBean
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.core.DimenUtils
import imageload.ImageLoader
import app.kit.JsonUtils

/**
 * RankRewardArrivedDialog
 *
 * 排行奖励到达弹框。按活动类型切换皮肤与各元素尺寸/位置：
 *  - 家族烹饪赛：显示"你的家族「名称」在家族烹饪赛中获得第N名，共奖励M银币，你的贡献占比P"
 *  - 其他：显示"你在「榜单名」榜单中获得第N名"
 *
 * 关闭时通过 onDismissed 回调通知调用方。根布局、关闭按钮与确定按钮都只会 dismiss。
 */
class RankRewardArrivedDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "RankRewardArrivedDialog"
        /**
         * Bundle key for the serialized entry; newInstance writes it and parseEntry reads it back.
         */
        private const val KEY_ENTRY_JSON = "arrived_json"
        /**
         * Color strings are parsed with Color.parseColor at each use. HIGHLIGHT colors the
         * highlighted segments, TIP_* the tip text, and TEXT_NORMAL_* the base color of the rank
         * sentence.
         */
        private const val HIGHLIGHT = "#D60004"
        private const val TIP_WARM = "#AA6843"
        private const val TIP_PURPLE = "#5649B6"
        private const val TEXT_NORMAL_WARM = "#722900"
        private const val TEXT_NORMAL_BLUE = "#0515A1"

        /**
         * The entry goes into the arguments as a JSON string, not a field, so it is still
         * available when the system recreates the fragment from its arguments.
         */
        fun newInstance(entry: RankRewardArrivedBean): RankRewardArrivedDialog {
            return RankRewardArrivedDialog().apply {
                arguments = Bundle().apply { putString(KEY_ENTRY_JSON, JsonUtils.toJson(entry)) }
            }
        }
    }

    private var mBinding: DranoLorRankRewardArrivedDialogBinding? = null
    /**
     * Run once when the dialog is dismissed. onDismiss clears it before invoking it.
     */
    var onDismissed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Once the binding exists it is reused and initView does not run again, so a second
        // onCreateView call returns the same root with its existing listeners and text.
        if (mBinding == null) {
            mBinding = DranoLorRankRewardArrivedDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        // May be null when the argument is missing, blank or unparsable. Every consumer below then
        // falls back: skin of type 2, the normal rank text with rank 0, and no icon.
        val entry = parseEntry()

        // dismissAllowingStateLoss is used so that a tap after the host state has been saved still
        // closes the dialog instead of throwing.
        binding.rankRewardArrivedRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding.rankRewardArrivedContent.setOnSingleClickListener { /* consume */ }
        binding.ivRankRewardArrivedClose.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding.ivRankRewardArrivedConfirm.setOnSingleClickListener { dismissAllowingStateLoss() }

        // Skin runs before bindRewardVisual, which swaps the glow image and icon size on views
        // whose layout applySkin has just set.
        applySkin(binding, entry)

        // 奖励文案
        binding.tvRankRewardArrivedRank.text = if (entry != null && entry.isFamilyCooking()) {
            buildFamilyCookingText(entry)
        } else {
            buildNormalRankText(entry)
        }

        val good = entry?.rewardAssetName() ?: ""
        val count = entry?.rewardCountText() ?: ""
        // With a null entry both parts are empty, so the amount view shows a single space.
        binding.tvRankRewardArrivedAmount.text = "$good $count"

        bindRewardVisual(binding, entry)
    }

    /** 按活动类型切换弹框皮肤。 */
    private fun applySkin(binding: DranoLorRankRewardArrivedDialogBinding, entry: RankRewardArrivedBean?) {
        // A null activity type is treated as type 2. Types 4 and 5 share the background and
        // confirm light, and any unknown type gets the same values as type 2.
        val actType = entry?.activity_type ?: 2L
        val bgRes = when (actType) {
            1L -> R.drawable.friend_live_bg_rank_reward_arrived_family_racing
            2L -> R.drawable.friend_live_bg_rank_reward_arrived_boat_race
            3L -> R.drawable.friend_live_bg_rank_reward_arrived_dragon_boat
            4L, 5L -> R.drawable.friend_live_bg_rank_reward_arrived_rice_mate_family_cooking
            else -> R.drawable.friend_live_bg_rank_reward_arrived_boat_race
        }
        val lightRes = when (actType) {
            4L, 5L -> R.drawable.friend_live_bg_rank_reward_arrived_rich_family_light_back
            else -> R.drawable.friend_live_bg_rank_reward_arrived_comfirm_btn_light_back
        }
        binding.ivRankRewardArrivedCard.setImageResource(bgRes)
        binding.ivRankRewardArrivedConfirm.setImageResource(lightRes)
        // Only type 1 gets the purple tip; every other type, including null, gets the warm color.
        val tipColor = if (actType == 1L) Color.parseColor(TIP_PURPLE) else Color.parseColor(TIP_WARM)
        binding.tvRankRewardArrivedTip.setTextColor(tipColor)

        when (actType) {
            // Type 4 is the only branch overriding horizontalMargin (41) and turning on the extra
            // line spacing. Its amountSize and descSize equal the defaults. Types 4 and 5 hide
            // both the close button and the crown.
            1L -> applyLargeSkin(binding, cardW = 295, cardH = 407, contentMarginTop = 101, lightSize = 182, lightH = 140, lightTopMargin = 132, amountMarginTop = 272, tipMarginTop = 321, confirmW = 208, confirmH = 51, confirmMarginTop = 359, showClose = true, showCrown = true)
            2L -> applyLargeSkin(binding, cardW = 300, cardH = 402, contentMarginTop = 96, lightSize = 182, lightH = 140, lightTopMargin = 127, amountMarginTop = 267, tipMarginTop = 316, confirmW = 208, confirmH = 51, confirmMarginTop = 354, showClose = true, showCrown = true)
            3L -> applyLargeSkin(binding, cardW = 300, cardH = 416, contentMarginTop = 105, lightSize = 182, lightH = 140, lightTopMargin = 137, amountMarginTop = 277, tipMarginTop = 325, confirmW = 208, confirmH = 51, confirmMarginTop = 363, showClose = true, showCrown = true)
            4L -> applyLargeSkin(binding, cardW = 302, cardH = 426, contentMarginTop = 123, lightSize = 245, lightH = 164, lightTopMargin = 163, amountMarginTop = 307, tipMarginTop = 351, confirmW = 207, confirmH = 53, confirmMarginTop = 378, showClose = false, showCrown = false, horizontalMargin = 41, amountSize = 25f, descSize = 14f, descLineInset = true)
            5L -> applyLargeSkin(binding, cardW = 302, cardH = 426, contentMarginTop = 130, lightSize = 193, lightH = 149, lightTopMargin = 146, amountMarginTop = 295, tipMarginTop = 351, confirmW = 207, confirmH = 53, confirmMarginTop = 378, showClose = false, showCrown = false)
            else -> applyLargeSkin(binding, cardW = 300, cardH = 402, contentMarginTop = 96, lightSize = 182, lightH = 140, lightTopMargin = 127, amountMarginTop = 267, tipMarginTop = 316, confirmW = 208, confirmH = 51, confirmMarginTop = 354, showClose = true, showCrown = true)
        }
    }

    /**
     * 按活动类型调整弹框各元素的尺寸与位置。
     */
    private fun applyLargeSkin(
        binding: DranoLorRankRewardArrivedDialogBinding,
        cardW: Int,
        cardH: Int,
        contentMarginTop: Int,
        lightSize: Int,
        lightH: Int,
        lightTopMargin: Int,
        amountMarginTop: Int,
        tipMarginTop: Int,
        confirmW: Int,
        confirmH: Int,
        confirmMarginTop: Int,
        showClose: Boolean,
        showCrown: Boolean,
        horizontalMargin: Int = 28,
        amountSize: Float = 25f,
        descSize: Float = 14f,
        descLineInset: Boolean = false,
    ) {
        // 卡片背景
        val cardBg = binding.ivRankRewardArrivedCard
        // Every numeric argument is in dp and converted by DimenUtils.dp. Each block reassigns
        // layoutParams after editing it so the view requests a new layout.
        val cardLp = cardBg.layoutParams
        cardLp.width = DimenUtils.dp(cardW)
        cardLp.height = DimenUtils.dp(cardH)
        cardBg.layoutParams = cardLp

        // 排名文案
        val tvRank = binding.tvRankRewardArrivedRank
        // Most blocks below cast to ConstraintLayout.LayoutParams. This needs those views to sit
        // directly inside a ConstraintLayout in the layout file, otherwise the cast throws.
        val tvRankLp = tvRank.layoutParams as ConstraintLayout.LayoutParams
        tvRankLp.topMargin = DimenUtils.dp(contentMarginTop)
        tvRankLp.marginStart = DimenUtils.dp(horizontalMargin)
        tvRankLp.marginEnd = DimenUtils.dp(horizontalMargin)
        tvRank.layoutParams = tvRankLp
        // The single-float setTextSize takes sp, so descSize and amountSize are sp values.
        binding.tvRankRewardArrivedRank.setTextSize(descSize)
        // The reset to 0 spacing in the else branch keeps a non-inset skin from keeping spacing
        // set earlier on the same view.
        if (descLineInset) binding.tvRankRewardArrivedRank.setLineSpacing(DimenUtils.dp(6).toFloat(), 1f)
        else binding.tvRankRewardArrivedRank.setLineSpacing(0f, 1f)

        // 底光
        val glow = binding.ivRankRewardArrivedGlow
        val glowLp = glow.layoutParams as ConstraintLayout.LayoutParams
        glowLp.width = DimenUtils.dp(lightSize)
        glowLp.height = DimenUtils.dp(lightH)
        glowLp.topMargin = DimenUtils.dp(lightTopMargin)
        glow.layoutParams = glowLp

        // 奖励数量
        val tvAmount = binding.tvRankRewardArrivedAmount
        val tvAmountLp = tvAmount.layoutParams as ConstraintLayout.LayoutParams
        tvAmountLp.topMargin = DimenUtils.dp(amountMarginTop)
        tvAmount.layoutParams = tvAmountLp
        binding.tvRankRewardArrivedAmount.setTextSize(amountSize)

        // 提示语
        val tvTip = binding.tvRankRewardArrivedTip
        val tvTipLp = tvTip.layoutParams as ConstraintLayout.LayoutParams
        tvTipLp.topMargin = DimenUtils.dp(tipMarginTop)
        tvTip.layoutParams = tvTipLp

        // 确定按钮
        val btnConfirm = binding.ivRankRewardArrivedConfirm
        val btnLp = btnConfirm.layoutParams as ConstraintLayout.LayoutParams
        btnLp.width = DimenUtils.dp(confirmW)
        btnLp.height = DimenUtils.dp(confirmH)
        btnLp.topMargin = DimenUtils.dp(confirmMarginTop)
        btnConfirm.layoutParams = btnLp

        binding.ivRankRewardArrivedClose.visibility = if (showClose) View.VISIBLE else View.GONE
        val ivCloseLp = binding.ivRankRewardArrivedClose.layoutParams as ConstraintLayout.LayoutParams
        // The close button top margin is 30dp for every skin, even when it is hidden.
        ivCloseLp.topMargin = DimenUtils.dp(30)
        binding.ivRankRewardArrivedClose.layoutParams = ivCloseLp

        // The activity name label shares the crown's flag, so the two always appear or disappear
        // together.
        binding.ivCrown.visibility = if (showCrown) View.VISIBLE else View.GONE
        binding.tvNormalActivityName.visibility = if (showCrown) View.VISIBLE else View.GONE
    }

    /** 按是否家族烹饪赛绑定底光与奖励图标。 */
    private fun bindRewardVisual(binding: DranoLorRankRewardArrivedDialogBinding, entry: RankRewardArrivedBean?) {
        val reward = entry?.reward_icon
        // Family cooking always shows the icon at 116x103dp and falls back to a bundled drawable
        // when the icon URL is null or blank. Other types use 90x90dp and hide the icon entirely
        // when there is no URL.
        if (entry != null && entry.isFamilyCooking()) {
            binding.ivRankRewardArrivedGlow.setImageResource(R.drawable.friend_live_ic_family_cooking_rich_family_bg)
            binding.ivRankRewardArrivedIcon.visibility = View.VISIBLE
            val lp = binding.ivRankRewardArrivedIcon.layoutParams
            lp.width = DimenUtils.dp(116)
            lp.height = DimenUtils.dp(103)
            binding.ivRankRewardArrivedIcon.layoutParams = lp
            if (!reward.isNullOrBlank()) ImageLoader.load(binding.ivRankRewardArrivedIcon, reward)
            else binding.ivRankRewardArrivedIcon.setImageResource(R.drawable.friend_live_ic_family_cooking_big_family)
        } else {
            binding.ivRankRewardArrivedGlow.setImageResource(R.drawable.friend_live_ic_family_cooking_bg_big_family)
            val lp = binding.ivRankRewardArrivedIcon.layoutParams
            lp.width = DimenUtils.dp(90)
            lp.height = DimenUtils.dp(90)
            binding.ivRankRewardArrivedIcon.layoutParams = lp
            if (!reward.isNullOrBlank()) {
                binding.ivRankRewardArrivedIcon.visibility = View.VISIBLE
                ImageLoader.load(binding.ivRankRewardArrivedIcon, reward)
            } else {
                binding.ivRankRewardArrivedIcon.visibility = View.GONE
            }
        }
    }

    /** 家族烹饪赛：你的家族「X」在家族烹饪赛中获得第N名，共奖励M银币，你的贡献占比P */
    private fun buildFamilyCookingText(entry: RankRewardArrivedBean): CharSequence {
        // Null family name becomes empty, which still leaves the 「」 brackets in the text and in
        // the first highlight.
        val familyName = entry.family_name ?: ""
        val rank = entry.rank.toString()
        val count = entry.familyRewardTotalText()
        val ratio = entry.contributionPercentText()
        val text = "你的家族「$familyName」在家族烹饪赛中获得第${rank}名，共奖励${count}银币，你的贡献占比$ratio"
        val span = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(Color.parseColor(TEXT_NORMAL_WARM)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 高亮「家族名」、名次、奖励总数与贡献占比
        val segs = ArrayList<Pair<Int, Int>>()
        // Offsets follow the fixed literal. 「 is at index 4 and the name starts at 5, so the first
        // segment runs to 5+len+1, covering 「name」. The rank starts 11 characters after the name
        // start (」在家族烹饪赛中获得第), count 5 after the rank (名，共奖励), and ratio 9 after the count
        // (银币，你的贡献占比). Example: name "AB", rank "3", count "100", ratio "12%" gives (4,8),
        // (18,19), (24,27), (36,40) in a 40-character string.
        var p = 4
        segs.add(p to familyName.length + 5 + 1); p = 5 + familyName.length + 11
        segs.add(p to p + rank.length); p += rank.length + 5
        segs.add(p to p + count.length); p += count.length + 9
        segs.add(p to p + ratio.length)
        highlight(span, segs)
        return span
    }

    /** 其他类型：你在「榜单名」榜单中获得第N名 */
    private fun buildNormalRankText(entry: RankRewardArrivedBean?): CharSequence {
        // A null entry yields rank 0 and an empty board name, giving 你在「」榜单中获得第0名 with its two
        // highlights.
        val rank = entry?.rank ?: 0
        val boardName = entry?.boardName() ?: ""
        val rankText = rank.toString()
        val text = "你在「$boardName」榜单中获得第${rankText}名"
        val normalColor = normalTextColor(entry)
        val span = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(normalColor), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 高亮「榜单名」与名次
        var p = 2
        val segs = ArrayList<Pair<Int, Int>>()
        segs.add(p to boardName.length + 3 + 1); p = boardName.length + 3 + 7
        segs.add(p to p + rankText.length)
        highlight(span, segs)
        return span
    }

    /**
     * Each segment gets a red color span and a bold span on top of the base color span. A segment
     * that is empty, reversed or outside the text is skipped silently rather than letting setSpan
     * throw.
     */
    private fun highlight(span: SpannableString, segs: List<Pair<Int, Int>>) {
        for ((s, e) in segs) {
            if (s < e && s >= 0 && e <= span.length) {
                span.setSpan(ForegroundColorSpan(Color.parseColor(HIGHLIGHT)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(StyleSpan(Typeface.BOLD), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Blue base text only for activity type 1; null entry or any other type uses the warm brown.
     */
    private fun normalTextColor(entry: RankRewardArrivedBean?): Int {
        return if (entry != null && entry.activity_type == 1L) Color.parseColor(TEXT_NORMAL_BLUE)
        else Color.parseColor(TEXT_NORMAL_WARM)
    }

    private fun parseEntry(): RankRewardArrivedBean? {
        val json = arguments?.getString(KEY_ENTRY_JSON) ?: ""
        if (json.isBlank()) return null
        // Parse errors are swallowed by runCatching and reported as null, the same as a missing
        // argument.
        return runCatching { JsonUtils.fromJson(json, RankRewardArrivedBean::class.java) }.getOrNull()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is read and cleared before running, so it fires at most once even if
        // onDismiss is called again, and the dialog drops its reference to the caller's lambda.
        val callback = onDismissed
        onDismissed = null
        callback?.invoke()
    }

    override fun onStart() {
        // The window is configured before super.onStart, which is where the dialog is shown. A
        // null background removes the default frame, match-parent size and zero decor padding make
        // the root cover the whole screen so taps outside the card reach the root's dismiss
        // listener, and dimAmount darkens what lies behind the dialog.
        val dialog = getDialog()
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.6f
            decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }
}
