/*
 * Shows a full-screen dialog that lists the wealth-level rights a user has unlocked, with their
 * level text and a badge. The companion reads the rights config, drops rights above the level and
 * builds display items. newInstance returns null when there is nothing to show, so callers must
 * check the result. Only the level travels in the arguments. initView reads the config again,
 * builds the items and fills a wrapping flexbox list. onDestroyView clears the binding, so the
 * next view creation inflates and runs initView again.
 */
package com.cydanix.member.common.dialog

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvanex.ConfigManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.cydanix.feature.config.bean.JhWealthLevelUnlockRightsConfig
import com.cydanix.member.common.databinding.JhDialogWealthUpgradeBinding
import com.cydanix.member.common.databinding.JhItemWealthUpgradeRightBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

class JhWealthLevelUpgradeDialog : BaseDialogFragment() {

    companion object {
        /**
         * Only GapItemDecoration uses this: it treats the first SPAN adapter positions as the
         * first row, whatever the flexbox layout wraps.
         */
        private const val SPAN = 5

        // 每行格子之间的间距，用 dp 描述，代码里再换成 px。
        private const val ROW_GAP_DP = 8f

        // 图标地址里的占位符，替换为命中的等阶。
        private const val PLACEHOLDER_WEALTH_CLASS = "{wealth_class}"

        /**
         * newInstance writes this key and initView reads it back.
         */
        private const val KEY_LEVEL = "wealth_lv"
        const val TAG = "JhWealthLevelUpgradeDialog"

        /** 读取「身份权益」配置：先取第一个配置源，没有再取第二个；都没有时返回 null。 */
        private fun getUnlockRightsConfig(): JhWealthLevelUnlockRightsConfig? {
            // The module config takes priority; the active config is read only when the module
            // config has no rights block.
            val fromModule =
                ConfigManager.getModuleConfigLive().get()?.jh_wealth_level_unlock_rights
            if (fromModule != null) return fromModule
            return ConfigManager.getActiveConfig().get()?.jh_wealth_level_unlock_rights
        }

        /**
         * Returns null when the level is zero or negative, or when no right at or below the level
         * exists, so the dialog is never shown empty.
         */
        fun newInstance(wealthLv: Int): JhWealthLevelUpgradeDialog? {
            if (wealthLv <= 0) return null
            val items = buildRightItems(getUnlockRightsConfig(), wealthLv)
            if (items.isEmpty()) return null
            return JhWealthLevelUpgradeDialog().apply {
                arguments = Bundle().apply { putInt(KEY_LEVEL, wealthLv) }
            }
        }

        /**
         * 根据 |wealthLv| 在按 wealth_class 排序后的 level_bands 中，
         * 找最后一条满足 band.wealth_class <= wealthLv 的档位。
         *
         * 返回值说明：
         * - > 0：命中档位的序号（从 1 开始），参与图标地址里 {wealth_class} 占位符替换；
         * - 0：未提供 level_bands / level_bands 为空 / wealthLv 比最低档还小。
         */
        fun findWealthLevel(
            config: JhWealthLevelUnlockRightsConfig?,
            wealthLv: Int
        ): Int {
            // Sorting first makes indexOfLast find the highest band reached. Example: wealth_class
            // values [10, 1, 5] and wealthLv 7 sort to [1, 5, 10], the last match is index 1, and
            // the result is 2. With wealthLv 0 nothing matches and the result is 0.
            val bands = config?.level_bands.orEmpty().sortedBy { it.wealth_class }
            val index = bands.indexOfLast { it.wealth_class <= wealthLv }
            return if (index >= 0) index + 1 else 0
        }

        /**
         * The default wealthClass lets callers omit it, and initView passes its own computed
         * value. Items come out in a fixed order: rods, then nameplates, then privileges.
         */
        fun buildRightItems(
            config: JhWealthLevelUnlockRightsConfig?,
            wealthLv: Int,
            wealthClass: Int = findWealthLevel(config, wealthLv),
        ): List<RightItem> {
            // Rods and nameplates keep only their highest reached level, while privileges keep
            // every entry at or below wealthLv.
            val rods = filterByMaxLevel(config?.rods ?: emptyList(), wealthLv) { it.wealth_lv }
                .map { createRightItem(it.name, it.desc, it.icon, wealthClass) }
            val nameplateIter = filterByMaxLevel(
                config?.nameplate ?: emptyList(),
                wealthLv
            ) { it.level }
                .map { createRightItem(it.name, it.desc, it.icon, wealthClass) }
            val privileges = config?.privileges
                ?.filter { it.level <= wealthLv }
                ?.map { createRightItem(it.name, it.desc, it.icon, wealthClass) }
                ?: emptyList()
            return rods + nameplateIter + privileges
        }

        fun createRightItem(
            name: String?,
            desc: String?,
            icon: String?,
            wealthClass: Int
        ): RightItem {
            // Null fields become empty strings. Every placeholder in the icon becomes the band
            // number, so an unmatched level puts "0" into the URL.
            return RightItem(
                name = name.orEmpty(),
                desc = desc.orEmpty(),
                iconUrl = icon.orEmpty()
                    .replace(PLACEHOLDER_WEALTH_CLASS, wealthClass.toString())
            )
        }

        // 只保留不超过 wealthLv 的项里等级最高的那一档。
        private fun <T> filterByMaxLevel(
            source: List<T>,
            wealthLv: Int,
            levelOf: (T) -> Int
        ): List<T> {
            // Example: levels [1, 3, 3, 8] with wealthLv 5 filter to [1, 3, 3], the max is 3, and
            // [3, 3] is returned. Ties are all kept, and an empty filter result returns an empty
            // list.
            val filtered = source.filter { levelOf(it) <= wealthLv }
            val maxLevel = filtered.maxOfOrNull { levelOf(it) } ?: return emptyList()
            return filtered.filter { levelOf(it) == maxLevel }
        }
    }

    private var mBinding: JhDialogWealthUpgradeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding that still exists is reused rather than inflated and initialised again.
        if (mBinding == null) {
            mBinding = JhDialogWealthUpgradeBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        // A tap on the backdrop dismisses the dialog. The empty listener on the content consumes
        // its taps so they do not reach the root.
        binding.jhWealthUpRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding.jhWealthUpContent.setOnSingleClickListener { /* 内部点击不穿透 */ }

        binding.jhWealthUpConfirm.apply {
            setNormalStrokeColor(Color.parseColor("#FFE2B3"))
            setTextSize(16f)
            setOnSingleClickListener { dismissAllowingStateLoss() }
        }

        // A missing key gives 0 from getInt, and null arguments also fall back to 0.
        val wealthLv = arguments?.getInt(KEY_LEVEL) ?: 0
        val config = getUnlockRightsConfig()
        // This repeats findWealthLevel inline because the raw index is also needed to pick the
        // badge. When no band matches, index -1 makes getOrNull return null and the badge gets an
        // empty URL.
        val bands = config?.level_bands.orEmpty().sortedBy { it.wealth_class }
        val bandIndex = bands.indexOfLast { it.wealth_class <= wealthLv }
        val wealthClass = if (bandIndex >= 0) bandIndex + 1 else 0

        binding.jhWealthUpLevel.text = "LV $wealthLv"
        ImageLoader.load(binding.jhWealthUpBadge, bands.getOrNull(bandIndex)?.url.orEmpty())

        val items = buildRightItems(config, wealthLv, wealthClass)
        val rv = binding.jhWealthUpRights
        rv.layoutManager = FlexboxLayoutManager(rv.context).apply {
            // 横向排列，超出容器自动换行
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            // 内容居中
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.FLEX_START
        }
        rv.isNestedScrollingEnabled = false
        rv.itemAnimator = null
        // 行间 8dp 间距：前 SPAN 项之外的项加 top 间距。
        if (rv.itemDecorationCount == 0) {
            val density = rv.resources.displayMetrics.density
            rv.addItemDecoration(GapItemDecoration((ROW_GAP_DP * density).toInt()))
        }
        rv.adapter = RightAdapter(items)
    }

    override fun onStart() {
        // The window is set up before super.onStart: transparent background, full-screen size, no
        // decor padding and a 0.8 dim.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.8f
            decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        mBinding = null
    }

    data class RightItem(val name: String, val desc: String, val iconUrl: String)

    private class RightAdapter(private val items: List<RightItem>) :
        RecyclerView.Adapter<RightViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightViewHolder {
            val binding = JhItemWealthUpgradeRightBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RightViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RightViewHolder, position: Int) {
            // The item list is fixed when the adapter is built and is never updated afterwards.
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    private class RightViewHolder(private val binding: JhItemWealthUpgradeRightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RightItem) {
            ImageLoader.load(binding.jhWealthRightIcon, item.iconUrl)
            binding.jhWealthRightName.text = item.name
            binding.jhWealthRightDesc.apply {
                text = item.desc
                // 描述为空时隐藏。
                visibility = if (item.desc.isEmpty()) {
                    android.view.View.GONE
                } else {
                    android.view.View.VISIBLE
                }
            }
        }
    }

    /**
     * 给前 SPAN 项之外的所有项加 top 间距。
     */
    private class GapItemDecoration(private val gapPx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 按每行 SPAN 项计算：position >= SPAN 视为第二行及之后。
            val adapterPos = parent.getChildAdapterPosition(view)
            // Example with SPAN 5: positions 0 to 4 get a top offset of 0, and position 5 onward
            // gets gapPx.
            outRect.top = if (adapterPos >= SPAN) gapPx else 0
        }
    }
}
