/*
 * Shows a list of skills in a grid with two kinds of rows: an upgrade entry (view type 0, spanning
 * 4 columns) and skill cells. `updateSkills` replaces the list and stores the current level, and
 * binding uses that level to dim skills that are still locked. `pageType` (0, 1 or 2) picks the
 * cell sizes, the tip text size, the selection marker and whether names show. Tapping a skill cell
 * first marks it selected through `selectItem`, which rebinds every row, and then forwards the tap
 * to `itemClickListener`, throttled per position. `setupSpanSizeLookup` must be attached to the
 * grid's layout manager for the upgrade row to span.
 */
package com.fennevik.skill.adapter

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import display.ScreenUtils
import app.env.AppInfo
import app.env.ToastUtils
import imageload.ImageLoader
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.skill_main.databinding.ItemViewSkillItemBinding
import com.fennevik.skill.skill_main.databinding.ItemViewSkillUpgradeBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * Each binding check compares `pageType` to 0, 1 or 2; any other value takes whichever `else`
 * branch each check has, and those branches do not all match page 0.
 */
class SkillListAdapter(private val pageType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * A `SkillBean` whose `viewType` is 0 is drawn as the upgrade entry; any other value gets
         * a skill cell.
         */
        const val VIEW_TYPE_UPGRADE = 0
    }

    /**
     * Public and mutable; `updateSkills` replaces it wholesale, and `getItem` throws for positions
     * outside it.
     */
    val skills = arrayListOf<SkillBean>()
    var itemClickListener: ((SkillBean, Int) -> Unit)? = null
    /**
     * Null until `updateSkills` runs; binding treats null as 0, so every skill with `unlockLv`
     * above 0 shows as locked.
     */
    private var currentCpLv: Int? = null
    /**
     * Keyed by adapter position, not skill id, so after `updateSkills` a different skill at the
     * same position inherits the last tap time; entries are never removed.
     */
    private val lastClickTimes = ArrayMap<Int, Long>()
    private var selectedPosition = -1

    class SkillViewHolder(val binding: ItemViewSkillItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class UpgradeViewHolder(val binding: ItemViewSkillUpgradeBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): SkillBean {
        return skills[position]
    }

    /**
     * If ids repeat, the first skill in list order wins.
     */
    fun findSkill(skillId: Int?): SkillBean? {
        return skills.firstOrNull { it.skillId == skillId }
    }

    /**
     * Quarter of the screen width after a 30 dp margin; if the screen is 1080 px and dp(30) gives
     * 90 px, each cell is (1080 - 90) / 4 = 247 px.
     */
    fun itemWidth(): Int {
        return (ScreenUtils.screenWidth(AppInfo.requireContext()) - DimenUtils.dp(30)) / 4
    }

    /**
     * Returns -1 for a null id but null when no skill matches, so callers see two different "no
     * level" values.
     */
    fun getSkillLevel(skillId: Int?): Int? {
        if (skillId == null) return -1
        return skills.firstOrNull { it.skillId == skillId }?.level
    }

    /**
     * Clears the flag on every other skill, so at most one is selected; a position outside the
     * list, such as -1, deselects all.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        skills.forEachIndexed { index, skill ->
            skill.selected = position == index
        }
        notifyDataSetChanged()
    }

    // Ignores repeated clicks on the same position within one second
    private fun invokeItemClick(item: SkillBean, position: Int) {
        // The first tap on a position always passes because a missing entry counts as 0.
        val now = System.currentTimeMillis()
        val lastClickTime = lastClickTimes[position] ?: 0L
        if (now - lastClickTime > 1000L) {
            lastClickTimes[position] = now
            itemClickListener?.invoke(item, position)
        }
    }

    /**
     * The level is stored before `notifyDataSetChanged` so the rebind compares unlock levels
     * against the new value; a null list empties the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSkills(cpSkillList: List<SkillBean>?, currentCpLv: Int?) {
        this.currentCpLv = currentCpLv
        skills.clear()
        if (cpSkillList != null) {
            skills.addAll(cpSkillList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return skills.size
    }

    /**
     * The bean's own `viewType` drives both the holder choice and `spanSizeLookup`.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is UpgradeViewHolder) {
            bindUpgradeItem(holder, item, position)
        } else if (holder is SkillViewHolder) {
            bindSkillItem(holder, item, position)
        }
    }

    private fun bindUpgradeItem(
        holder: UpgradeViewHolder,
        item: SkillBean,
        position: Int
    ) {
        // The upgrade tap selects nothing and bypasses `invokeItemClick`'s per-position throttle,
        // relying only on `NoDoubleClickListener`.
        holder.binding.itemContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // More than one item means at least one skill follows the upgrade row.
                if (itemCount > 1) {
                    // Position 0 holds the upgrade entry itself, so the first skill follows it
                    itemClickListener?.invoke(getItem(1), 0)
                } else {
                    // Only the upgrade row is present, so a toast message is shown instead of
                    // calling the listener.
                    ToastUtils.show("没有需要升级的技能")
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillItem(
        holder: SkillViewHolder,
        item: SkillBean,
        position: Int
    ) {
        val binding = holder.binding
        // Both size branches set every dimension they touch on each bind, because recycled holders
        // keep params from their previous position.
        binding.itemContainer.layoutParams?.let { params ->
            if (pageType == 2) {
                params.width = DimenUtils.dp(54)
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.itemContainer.layoutParams = params
        }
        binding.selectBg.layoutParams?.let { params ->
            if (pageType == 0) {
                // On page 0 the selection backdrop is as wide as `itemWidth()`; other pages use a
                // fixed 54 dp.
                params.width = itemWidth()
            } else {
                params.width = DimenUtils.dp(54)
            }
            binding.selectBg.layoutParams = params
        }

        ImageLoader.load(binding.icon, item.skillIcon)
        // Base tip size is 7 dp on pages 1 and 2 and 12 dp otherwise; the selected branch below
        // sets the same sizes again.
        when (pageType) {
            1 -> {
                binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
            }

            2 -> {
                binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
            }

            else -> {
                binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
        // The selected marker differs by page: page 1 shows a border, page 2 a badge, others only
        // the backdrop. Unselected cells use `INVISIBLE` for the backdrop, so it still takes up
        // space.
        if (item.selected) {
            binding.selectBg.visibility = View.VISIBLE
            when (pageType) {
                1 -> {
                    binding.selectedBadge.visibility = View.GONE
                    binding.selectedBorder.visibility = View.VISIBLE
                    binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
                }

                2 -> {
                    binding.selectedBorder.visibility = View.GONE
                    binding.selectedBadge.visibility = View.VISIBLE
                    binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
                }

                else -> {
                    binding.selectedBadge.visibility = View.GONE
                    binding.selectedBorder.visibility = View.GONE
                    binding.selectBg.visibility = View.VISIBLE
                    binding.tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
            }
            selectedPosition = position
        } else {
            binding.selectedBorder.visibility = View.GONE
            binding.selectedBadge.visibility = View.GONE
            binding.selectBg.visibility = View.INVISIBLE
        }

        // For example, level 5 with maxLevel 5 shows "MAX" at 8 dp; level 3 shows "3" at 10 dp.
        if (item.level >= item.maxLevel) {
            binding.levelText.text = "MAX"
            binding.levelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        } else {
            binding.levelText.text = item.level.toString()
            binding.levelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
        val unlockLv = item.unlockLv
        // For example, unlockLv 3 with currentCpLv 2 is locked: the icons drop to 128 of 255
        // alpha, the level hides and the unlock tip shows.
        if (unlockLv > (currentCpLv ?: 0)) {
            binding.iconBackground.imageAlpha = 128
            binding.icon.imageAlpha = 128
            binding.unlockedIcon.visibility = View.GONE
            binding.levelText.visibility = View.GONE
            binding.tipText.visibility = View.VISIBLE

            // Without tips, pages 1 and 2 show a single space while page 0 shows empty text.
            if (pageType != 0) {
                binding.tipText.text = item.unlockTips ?: " "
            } else {
                binding.tipText.text = item.unlockTips ?: ""
            }

        } else {
            binding.iconBackground.imageAlpha = 255
            binding.icon.imageAlpha = 255
            binding.unlockedIcon.visibility = View.VISIBLE
            binding.levelText.visibility = View.VISIBLE
            binding.tipText.visibility = View.GONE
        }

        binding.nameText.text = item.name ?: ""
        if (pageType == 0) {
            binding.nameText.visibility = View.VISIBLE
        } else {
            binding.nameText.visibility = View.GONE
        }

        // The listener captures the bind-time position, which stays current because `selectItem`
        // rebinds everything. Selection happens even when `invokeItemClick` throttles the
        // callback.
        binding.itemContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                selectItem(position)
                invokeItemClick(item, position)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_UPGRADE) {
            val binding =
                ItemViewSkillUpgradeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UpgradeViewHolder(binding)
        } else {
            val binding =
                ItemViewSkillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SkillViewHolder(binding)
        }
    }

    /**
     * Upgrade rows take 4 spans and skill cells 1, so the upgrade entry fills a whole row of a
     * 4-span grid.
     */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (getItemViewType(position) == VIEW_TYPE_UPGRADE) 4 else 1
        }
    }

    /**
     * Without this call the grid gives every row span 1, including the upgrade entry.
     */
    fun setupSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = spanSizeLookup
    }
}
