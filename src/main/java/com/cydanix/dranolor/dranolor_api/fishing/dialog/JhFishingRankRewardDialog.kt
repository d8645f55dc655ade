/*
 * Shows a fishing-event reward dialog: a headline line, a gradient reward title and a horizontal
 * row of gifts. newInstance stores the entry as JSON in the fragment arguments. onCreateView
 * inflates the binding once and runs initView, which parses the entry back and chooses either the
 * promoter layout or the rank layout for the headline. initView then styles the title and fills
 * the gift list through RankRewardAdapter and GapItemDecoration. Every close path leads to
 * onDismiss, which hands the one-shot onDismissed callback out exactly once. onStart makes the
 * window full screen with a 0.5 dim behind it.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingRankRewardDialogBinding
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingRankRewardItemBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRankRewardEntry
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRankRewardGift
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import app.kit.JsonUtils

/**
 * 钓鱼活动排名奖励弹窗
 * - 标题：排行榜名次，或推广官场景下依据 host_level_name 渲染的等级
 * - 下方为奖励礼物（图标 + 名称 + 数量）横向列表
 */
class JhFishingRankRewardDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so the view hierarchy is inflated and initView runs only
     * once per fragment instance.
     */
    private var mBinding: DranoLorJhFishingRankRewardDialogBinding? = null

    /** 弹窗关闭后的回调，只触发一次 */
    var onDismissed: (() -> Unit)? = null

    private fun initView() {
        val binding = mBinding ?: return
        // A null entry can come from missing, blank or unparsable JSON, and the dialog still
        // renders with it. It takes the rank layout with rank 0 and an empty board name, and shows
        // no gifts.
        val entry = parseEntry()

        binding.jhFishingRankRewardRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        // The empty listener consumes taps on the card so they do not fall through to the root,
        // which dismisses.
        binding.jhFishingRankRewardContent.setOnSingleClickListener { /* 消费点击，不关闭 */ }
        binding.ivJhFishingRankRewardClose.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding.tvJhFishingRankRewardConfirm.setOnSingleClickListener { dismissAllowingStateLoss() }

        // Promoter takes precedence, so an entry that is both a promoter and a partner gets the
        // promoter layout.
        val isPromoter = entry?.isPromoter() == true
        if (isPromoter) {
            bindPromoterUi(binding, entry)
        } else {
            bindRankUi(binding, entry)
        }
        applyRewardTitleGradient()

        // 礼物列表：横向滚动，相邻条目间距 20dp
        val rv = binding.rvJhFishingRankRewardGifts
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        // Guard so the decoration is not stacked if this RecyclerView is set up again; stacking
        // would double the gap.
        if (rv.itemDecorationCount == 0) {
            // Converts dp to px. For example, at density 3.0 the 20 dp gap becomes 60 px.
            val gap = (ITEM_GAP_DP * rv.resources.displayMetrics.density).toInt()
            rv.addItemDecoration(GapItemDecoration(gap))
        }
        rv.adapter = RankRewardAdapter((entry?.rewards ?: emptyList()))
    }

    /** 推广官场景 UI：隐藏头像 + 昵称，标题为「在【钓鱼推广官活动】成为【等级名】」。 */
    private fun bindPromoterUi(
        binding: DranoLorJhFishingRankRewardDialogBinding,
        entry: JhFishingRankRewardEntry?
    ) {
        binding.jhFishingRankRewardAvatarBg.visibility = View.GONE
        binding.ivJhFishingRankRewardAvatar.visibility = View.GONE
        binding.tvJhFishingRankRewardNickname.visibility = View.GONE

        // 标题上移，避免头像/昵称位置空出的间距。
        val dp = resources.displayMetrics.density
        (binding.tvJhFishingRankRewardRank.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = binding.jhFishingRankRewardHeader.id
            topMargin = (17f * dp).toInt()
        }.also { binding.tvJhFishingRankRewardRank.layoutParams = it }

        binding.tvJhFishingRankRewardRank.text = buildPromoterText(entry)
    }

    /** 排名场景 UI：搭档时渲染其头像 + 昵称，标题为「(你)在「榜单名」中获得第N名」。 */
    private fun bindRankUi(
        binding: DranoLorJhFishingRankRewardDialogBinding,
        entry: JhFishingRankRewardEntry?
    ) {
        val isPartner = entry?.isPartner() == true
        val rankUserVisibility = if (isPartner) View.VISIBLE else View.GONE
        binding.jhFishingRankRewardAvatarBg.visibility = rankUserVisibility
        binding.ivJhFishingRankRewardAvatar.visibility = rankUserVisibility
        binding.tvJhFishingRankRewardNickname.visibility = rankUserVisibility

        if (isPartner) {
            binding.ivJhFishingRankRewardAvatar.showAvatar(entry?.friend_avatar, null)
            binding.tvJhFishingRankRewardNickname.text = entry?.friend_nickname ?: ""
        }

        // 昵称隐藏时把标题上移，避免头像/昵称位置空出的间距。
        val dp = resources.displayMetrics.density
        (binding.tvJhFishingRankRewardRank.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For a partner the headline sits directly under the avatar with no margin. Otherwise
            // it takes the same header anchor and 17 dp margin as the promoter layout.
            if (isPartner) {
                topToBottom = binding.ivJhFishingRankRewardAvatar.id
                topMargin = 0
            } else {
                topToBottom = binding.jhFishingRankRewardHeader.id
                topMargin = (17f * dp).toInt()
            }
        }.also { binding.tvJhFishingRankRewardRank.layoutParams = it }

        binding.tvJhFishingRankRewardRank.text = buildRankText(entry, isPartner)
    }

    /** 推广官场景标题：「在【钓鱼推广官活动】成为【等级名】」，高亮活动名与等级名。 */
    private fun buildPromoterText(entry: JhFishingRankRewardEntry?): CharSequence {
        val levelName = entry?.host_level_name.orEmpty()
        // Span offsets are fixed to this template. "在【" covers indexes 0–1 and the seven-character
        // activity name covers 2–8, hence the range 2 to 9. "】成为【" covers 9–12, so the level name
        // starts at 13.
        val text = SpannableString("在【钓鱼推广官活动】成为【$levelName】")
        val yellow = Color.parseColor("#FFDD29")
        for (range in listOf(
            2 to 9,
            13 to levelName.length + 13
        )) {
            val start = range.first
            val end = range.second
            // An empty level name yields the range 13 to 13, which this check skips, so no empty
            // span is set.
            if (start < end) {
                text.setSpan(ForegroundColorSpan(yellow), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    private fun buildRankText(
        entry: JhFishingRankRewardEntry?,
        isPartner: Boolean
    ): CharSequence {
        // Highlights two parts of the headline: the board name, and the rank digits after the five
        // characters "」中获得第". Example without a partner: the prefix "你在「" has length 3, a board
        // name of length 2 gives the span 3 to 5, and rank 12 gives the span 10 to 12.
        val rank = entry?.rank ?: 0
        val boardName = entry?.boardName().orEmpty()
        // Partner titles drop "你" because the partner's avatar and nickname already identify who
        // ranked.
        val prefix = if (isPartner) "在「" else "你在「"
        val suffix = "」中获得第${rank}名"
        val text = SpannableString("$prefix$boardName$suffix")
        val yellow = Color.parseColor("#FFDD29")
        // 高亮排行榜名 + 排名数字
        for (range in listOf(
            prefix.length to prefix.length + boardName.length,
            (prefix.length + boardName.length + 5) to
                (prefix.length + boardName.length + 5 + rank.toString().length)
        )) {
            val start = range.first
            val end = range.second
            text.setSpan(ForegroundColorSpan(yellow), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    private fun parseEntry(): JhFishingRankRewardEntry? {
        val entryJson = arguments?.getString(KEY_ENTRY_JSON).orEmpty()
        // Missing arguments and blank strings both return null before any parsing is attempted.
        if (entryJson.isBlank()) return null
        return try {
            JsonUtils.fromJson(entryJson, JhFishingRankRewardEntry::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DranoLorJhFishingRankRewardDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 先置空再调用，保证回调只触发一次
        val callback = onDismissed
        onDismissed = null
        callback?.invoke()
    }

    override fun onStart() {
        // The window is configured before super.onStart. A null background drops the window's
        // default frame so the layout's own root fills the screen.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(null)
            window.attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 0.5F
            }
            window.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    /** 礼物列表：物品之间固定间距（首个前面不加） */
    class GapItemDecoration(val gapPx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only positions above 0 get a left gap, so n items get n−1 gaps. A view no longer in
            // the adapter reports -1 and also gets none.
            outRect.left = if (parent.getChildAdapterPosition(view) > 0) gapPx else 0
        }
    }

    /**
     * Binds the list exactly as given; nothing here copies it or updates it later.
     */
    class RankRewardAdapter(
        val items: List<JhFishingRankRewardGift>
    ) : RecyclerView.Adapter<RewardItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemViewHolder {
            val b = DranoLorJhFishingRankRewardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RewardItemViewHolder(b)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RewardItemViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    class RewardItemViewHolder(
        val binding: DranoLorJhFishingRankRewardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: JhFishingRankRewardGift) {
            ImageLoader.loadImage(binding.ivJhFishingRankRewardItemIcon, item.icon_url)
            // Null name or count text becomes an empty string so a recycled holder never keeps the
            // previous gift's text.
            binding.tvJhFishingRankRewardItemName.text = item.name ?: ""
            binding.tvJhFishingRankRewardItemCount.text = item.count_time_desc ?: ""
        }
    }

    /** 奖励标题文字的竖向渐变色（白色到金黄色） */
    private fun applyRewardTitleGradient() {
        val titleView = mBinding?.tvJhFishingRankRewardTitle ?: return
        // The gradient must span the view's measured height, which is 0 before layout. The call is
        // therefore posted, and if the height is still 0 it gives up without retrying.
        fun apply() {
            val h = titleView.height
            if (h <= 0) return
            val startColor = -1 // FFFFFF
            val endColor = 0xFFFFDD54.toInt() // FFDD54
            // The vertical gradient runs from white at the top edge to gold at the bottom. CLAMP
            // holds the end colours beyond that range.
            titleView.paint.shader = LinearGradient(
                0f, 0f, 0f, h.toFloat(),
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
            titleView.invalidate()
        }
        titleView.post { apply() }
    }

    companion object {
        const val TAG = "JhFishingRankRewardDialog"
        private const val KEY_ENTRY_JSON = "entry_json"

        /** 礼物间距（dp） */
        private const val ITEM_GAP_DP = 20f

        /**
         * Serialising the entry into the arguments Bundle lets the platform restore it when the
         * fragment is recreated; parseEntry reads it back.
         */
        fun newInstance(entry: JhFishingRankRewardEntry): JhFishingRankRewardDialog {
            return JhFishingRankRewardDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ENTRY_JSON, JsonUtils.toJson(entry))
                }
            }
        }
    }
}
