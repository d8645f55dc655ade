/*
 * Drives a RecyclerView of mentorship seat cards, choosing one of four card layouts per row from a
 * StudentListBean and the adapter-wide isLocked flag. setData replaces the rows and
 * getItemViewType maps each row to a type. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it in and wires click callbacks to the registered OnStudentClickListener.
 * A caller can repeatedly invoke refreshTimeOnly to push a "timeOnly" payload, so that normal
 * student cards redraw only their countdown views instead of rebinding the whole card.
 */
package com.cydanix.member.shitu.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.shitu.ShituRes
import com.cydanix.member.shitu.ShituRouteHandler
import com.cydanix.member.shitu.bean.StudentListBean
import com.cydanix.member.shitu.databinding.ItemShituCardLockBinding
import com.cydanix.member.shitu.databinding.ItemShituCardRemainBinding
import com.cydanix.member.shitu.databinding.ItemShituCardTudiBinding
import com.cydanix.member.shitu.databinding.ItemShituCardTudiGraduatedBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.env.CountdownFormatter
import app.util.format.TextFormats
import imageload.ImageLoader
import game.logging.Logger

/**
 * Row data lives in items, and isLocked decides how rows that carry a student are drawn, so both
 * must be set before binding reflects the intended state.
 */
class StudentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the
         * two methods must agree on these values.
         */
        private const val TYPE_NORMAL = 0
        private const val TYPE_AVAILABLE = 1
        private const val TYPE_LOCK = 2
        private const val TYPE_GRADUATED = 3
    }

    private val TAG = "StudentListAdapter"
    
    /**
     * Callers can read the list but not reassign it; its contents change only through setData,
     * which also triggers a full rebind.
     */
    var items = mutableListOf<StudentListBean>()
        private set
    
    private var listener: OnStudentClickListener? = null

    /**
     * Flipping this switches every student row between the normal and graduated layouts, so the
     * whole list is rebound; assigning the same value again does nothing.
     */
    var isLocked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * onItemClick fires for a tap anywhere on a card of any type, while onActionClick fires only
     * from btnAction on normal and graduated cards.
     */
    interface OnStudentClickListener {
        fun onItemClick(bean: StudentListBean)
        fun onActionClick(bean: StudentListBean)
    }

    /**
     * 已出师
     */
    class GraduatedViewHolder(val binding: ItemShituCardTudiGraduatedBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 空余席位
     */
    class AvailableViewHolder(val binding: ItemShituCardRemainBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 默认状态（学生卡，非锁定时）
     */
    class NormalViewHolder(val binding: ItemShituCardTudiBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 锁定状态（显示解锁条件）
     */
    class LockViewHolder(val binding: ItemShituCardLockBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only one listener is kept; a later call replaces the earlier one, and with none set, clicks
     * are ignored through the safe calls.
     */
    fun setOnItemClickListener(listener: OnStudentClickListener) {
        this.listener = listener
    }

    /**
     * Copies the given list into items rather than keeping a reference, so later changes to the
     * caller's list are not seen until setData is called again.
     */
    fun setData(list: List<StudentListBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * A row with a student wins over seat_type, so a seated student is never shown as an available
     * or locked seat; a missing row or an unknown seat_type falls back to the normal card.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items.getOrNull(position)
        return when {
            data?.student != null -> if (isLocked) TYPE_GRADUATED else TYPE_NORMAL
            data?.seat_type == 0 -> TYPE_AVAILABLE
            data?.seat_type == 1 -> TYPE_LOCK
            else -> TYPE_NORMAL
        }
    }

    /**
     * Any view type other than the three explicit ones, including TYPE_NORMAL, inflates the
     * student card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AVAILABLE -> {
                val binding = ItemShituCardRemainBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AvailableViewHolder(binding)
            }
            TYPE_LOCK -> {
                val binding = ItemShituCardLockBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LockViewHolder(binding)
            }
            TYPE_GRADUATED -> {
                val binding = ItemShituCardTudiGraduatedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GraduatedViewHolder(binding)
            }
            else -> {
                // 默认使用学生卡
                val binding = ItemShituCardTudiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NormalViewHolder(binding)
            }
        }
    }

    /**
     * Dispatches on the holder class rather than the view type; available seats need no data
     * binding, and locked seats only show their unlock condition text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items.getOrNull(position) ?: return
        when (holder) {
            is GraduatedViewHolder -> bindGraduatedViewHolder(holder, data)
            is NormalViewHolder -> bindNormalViewHolder(holder, data)
            is LockViewHolder -> {
                holder.binding.tvUnlockCondition.text = data.unlock_condition
            }
            is AvailableViewHolder -> {
            }
        }
        // 整个卡片的点击事件
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            // The card listener is reassigned on every bind so that a recycled view reports the
            // row it currently shows, not a stale one.
            override fun onNoDoubleClick(v: View) {
                listener?.onItemClick(data)
            }
        })
    }

    /**
     * The partial path runs only when the first payload is "timeOnly" and the holder is a normal
     * student card; every other case falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is NormalViewHolder && payloads[0] == "timeOnly") {
            val data = items.getOrNull(position) ?: return
            
            // 更新倒计时
            val releaseTime = data.student?.releation_graduated_at ?: 0L
            // The seconds value is scaled to milliseconds and handed to the formatter as the
            // remaining duration, for example 90061 becomes 90061000.
            val remainingMillis = releaseTime * 1000L
            val countDownResult = CountdownFormatter.formatRemaining(remainingMillis)
            val (days, timeStr) = countDownResult
            
            // With no whole days left, all three day views are blanked rather than showing "0".
            if (days <= 0) {
                // 倒计时结束，不显示任何内容
                holder.binding.tvLimitLabel.text = ""
                holder.binding.tvRemainDays.text = ""
                holder.binding.tvDayUnit.text = ""
            } else {
                // 倒计时期间：显示"限时" + 天数 + "天"
                holder.binding.tvLimitLabel.text = "限时 "
                holder.binding.tvRemainDays.text = days.toString()
                holder.binding.tvDayUnit.text = " 天 "
            }
            
            // 更新时间
            if (timeStr == "00:00:00") {
                // 时间为0时，清空并隐藏
                holder.binding.tvCountdown.text = ""
                holder.binding.tvCountdown.visibility = View.GONE
            } else {
                // 正常显示时间
                holder.binding.tvCountdown.visibility = View.VISIBLE
                holder.binding.tvCountdown.text = timeStr
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Fills a normal student card; the data?. safe call is redundant, since data is non-null, but
     * member fields may still be null and then show as empty text.
     */
    private fun bindNormalViewHolder(holder: NormalViewHolder, data: StudentListBean) {
        val student = data?.student
        val member = student?.member

        ImageLoader.load(holder.binding.ivAvatar, member?.realAvatar, asCircle = true)
        holder.binding.tvNickname.text = member?.nickname

        holder.binding.tvAge.text = member?.age_str

        // The timestamp is parsed and formatted as an "active ago" phrase, and the view is hidden
        // whenever that phrase comes out blank.
        val statusText = TextFormats.formatActiveAgo(TextFormats.parseTimestamp(member?.active_at))
        holder.binding.tvActiveStatus.visibility = if (statusText.isBlank()) View.GONE else View.VISIBLE
        holder.binding.tvActiveStatus.text = statusText

        holder.binding.tvMentorDate.text = TextFormats.formatDashDate(student?.mentor_at ?: 0)
        holder.binding.tvFlow.text = TextFormats.formatCount(student?.flow_30d ?: 0)

        // Any member not reported as female, including a missing member, gets the male colour,
        // icon and background.
        if (member?.isFemale() == true) {
            holder.binding.tvAge.setTextColor(Color.parseColor("#FF488A"))
            holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(ShituRes.femaleIcon, 0, 0, 0)
            holder.binding.tvAge.setBackgroundResource(ShituRes.femaleBackground)
        } else {
            holder.binding.tvAge.setTextColor(Color.parseColor("#0095FF"))
            holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(ShituRes.maleIcon, 0, 0, 0)
            holder.binding.tvAge.setBackgroundResource(ShituRes.maleBackground)
        }

        // 先获取倒计时结果
        val releaseTime = student?.releation_graduated_at ?: 0L
        val remainingMillis = releaseTime * 1000L
        val countDownResult = CountdownFormatter.formatRemaining(remainingMillis)

        // 解构为天数和时间字符串
        val (days, timeStr) = countDownResult

        if (days <= 0) {
            holder.binding.tvLimitLabel.text = ""
            holder.binding.tvRemainDays.text = ""
            holder.binding.tvDayUnit.text = ""
        } else {
            holder.binding.tvLimitLabel.text = "限时 "
            holder.binding.tvRemainDays.text = days.toString()
            holder.binding.tvDayUnit.text = " 天 "
        }

        // A zero time string clears the text but leaves the view's visibility as it was, so a
        // recycled card that had hidden it keeps it hidden.
        if (timeStr == "00:00:00") {
            holder.binding.tvCountdown.text = ""
        } else {
            holder.binding.tvCountdown.visibility = View.VISIBLE
            holder.binding.tvCountdown.text = timeStr
        }


        // 财富等级显示逻辑
        val wealthLevel = data.student?.member?.wealth_info?.wealth_lv ?: 0
        // The wealth badge appears only from level 1 upward; level 0 or a missing wealth_info
        // hides the whole layout.
        if (wealthLevel > 0) {
            // 显示财富等级控件
            holder.binding.layoutWealthLevel.visibility = View.VISIBLE
            // 设置财富LV值
            holder.binding.tvWealthLevel.text = "Lv.${wealthLevel}"
            // The badge image comes from the route handler's default callback, and 0 is used when
            // that callback is absent.
            val wealthRes = ShituRouteHandler.defaultCallback()?.obtainWealthLvRes() ?: 0
            holder.binding.ivWealthLevel.setImageResource(wealthRes)
        } else {
            // 隐藏财富控件（未达到1级）
            holder.binding.layoutWealthLevel.visibility = View.GONE
        }

        // The action button is rebound with the current row for the same recycling reason as the
        // card listener.
        holder.binding.btnAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onActionClick(data)
            }
        })
    }


    // 已出师状态绑定
    private fun bindGraduatedViewHolder(holder: GraduatedViewHolder, data: StudentListBean) {
        // Fills a graduated card: profile header, mentor and graduation dates, a styled 30-day
        // flow line, and the optional growth-task block.
        val student = data?.student
        val growthTask = student?.growth_task
        // 加载头像
        ImageLoader.load(holder.binding.ivAvatar, student?.member?.realAvatar, asCircle = true)

        // 昵称
        holder.binding.tvNickname.text = student?.member?.nickname

        // 年龄（带性别颜色）
        val member = student?.member
        holder.binding.tvAge.text = member?.age_str
        if (member?.isFemale() == true) {
            holder.binding.tvAge.setTextColor(Color.parseColor("#FF488A"))
            holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(ShituRes.femaleIcon, 0, 0, 0)
            holder.binding.tvAge.setBackgroundResource(ShituRes.femaleBackground)
        } else {
            holder.binding.tvAge.setTextColor(Color.parseColor("#0095FF"))
            holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(ShituRes.maleIcon, 0, 0, 0)
            holder.binding.tvAge.setBackgroundResource(ShituRes.maleBackground)
        }

        // 在线
        holder.binding.viewOnline.visibility = if (member?.is_online == true) View.VISIBLE else View.GONE

        // 最近活跃时间
        val statusText = TextFormats.formatActiveAgo(TextFormats.parseTimestamp(member?.active_at))
        // When the phrase is blank the view is only hidden and its text is left unchanged, which
        // matters only if it is later made visible again.
        if (statusText.isBlank()) {
            holder.binding.tvActiveStatus.visibility = View.GONE
        } else {
            holder.binding.tvActiveStatus.visibility = View.VISIBLE
            holder.binding.tvActiveStatus.text = statusText
        }

        holder.binding.tvMentorDate.text = "拜师  ${TextFormats.formatDotDate(student?.mentor_at ?: 0)}"
        holder.binding.tvGraduatedDate.text = "出师  ${TextFormats.formatDotDate(student?.actual_graduated_at ?: 0)}"

        val flowText = "30天总流水  ${TextFormats.formatFlow(student?.flow_30d ?: 0)}"
        // 创建支持样式调整的 SpannableString
        val spannable = SpannableString(flowText)
        
        // 获取需要加粗的「数值部分」在字符串中的起始和结束位置
        val startIndex = 8
        // startIndex 8 is the length of the fixed prefix, which is four characters for "30天总流"
        // plus "水" and two spaces after "30" is counted, so the spans cover just the formatted
        // amount; changing the prefix text requires changing this index.
        val endIndex = flowText.length

        // 应用颜色、字号和加粗样式
        // 参数说明: (样式对象, 起始位置, 结束位置, 标志位)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#0875FD")), // 蓝色
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The boolean true makes 16 a size in density-independent pixels.
        spannable.setSpan(
            AbsoluteSizeSpan(16, true), // 字号 16sp
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.binding.tvFlow.text = spannable

        // 成长任务
        if (growthTask != null) {
            // 有 growth_task 数据时显示成长任务区域
            holder.binding.layoutGrowthTask.visibility = View.VISIBLE
            // 捞鱼进度
            val fishingTarget = growthTask.fishing_target.coerceAtLeast(1L)
            // The target is clamped to at least 1 to avoid division by zero, and the result is
            // clamped to 0..100, so a count of 3 of 10 gives 30 while 15 of 10 gives 150 and is
            // capped at 100.
            val fishingProgress = (growthTask.fishing_count * 100 / fishingTarget).toInt().coerceIn(0, 100)
            holder.binding.progressFishing.progress = fishingProgress
            holder.binding.fishingTag.visibility = View.GONE
            holder.binding.tvFishingProgress.text = buildColoredRatio(
                "${growthTask.fishing_count}", "/${growthTask.fishing_target}", "#0877FF")

            // 亲密进度
            val intimacyTarget = growthTask.intimacy_target_level.coerceAtLeast(1L)
            // The same clamping applies here: intimacy level 2 with target 5 gives 200 / 5 = 40,
            // and a zero target is treated as 1.
            val intimacyProgress = (growthTask.intimacy_level * 100L / intimacyTarget).toInt().coerceIn(0, 100)
            holder.binding.progressIntimacy.progress = intimacyProgress
            holder.binding.intimacyTag.visibility = View.GONE
            holder.binding.tvIntimacyProgress.text = buildColoredRatio(
                "Lv${growthTask.intimacy_level}", " / Lv${growthTask.intimacy_target_level}", "#FF488A")

            // 状态显示逻辑：已完成 > 已过期 > 剩余天数
            when {
                // A rewarded task counts as completed even when isCompleted is false, and
                // completion is checked before expiry so that a finished task is never shown as
                // expired.
                growthTask.isCompleted() || growthTask.rewarded -> {
                    // 已完成状态
                    holder.binding.ivCompleted.visibility = View.VISIBLE
                    holder.binding.tvTaskStatus.text = "已完成"
                    holder.binding.tvTaskStatus.setTextColor(Color.parseColor("#18AC7F"))
                }
                growthTask.isExpired() -> {
                    // 已过期状态
                    holder.binding.ivCompleted.visibility = View.GONE
                    holder.binding.tvTaskStatus.text = "已过期"
                    holder.binding.tvTaskStatus.setTextColor(Color.parseColor("#999999"))
                }
                else -> {
                    // 进行中，显示剩余天数
                    holder.binding.ivCompleted.visibility = View.GONE
                    // A negative remaining-day count is shown as 0 rather than as a negative
                    // number.
                    val remainDays = growthTask.remain_days.coerceAtLeast(0)
                    holder.binding.tvTaskStatus.text = "剩余${remainDays}天"
                    holder.binding.tvTaskStatus.setTextColor(Color.parseColor("#FF8800"))
                }
            }

            // 已领取奖励显示（使用 TextFormats 工具类）
            if (growthTask.rewarded) {
                // The reward line depends only on rewarded, independent of which status branch was
                // chosen above.
                holder.binding.layoutReward.visibility = View.VISIBLE
                holder.binding.tvReward.text = "奖励已发放 ${TextFormats.formatCount(growthTask.reward_amount)} 红钻"
            } else {
                holder.binding.layoutReward.visibility = View.GONE
            }
        } else {
            // 无 growth_task 数据时隐藏整个成长任务区域
            holder.binding.layoutGrowthTask.visibility = View.GONE
            // Both the task block and the reward block are hidden when growth_task is absent, so a
            // recycled view cannot show the previous row's task.
            holder.binding.layoutReward.visibility = View.GONE
        }

        // 按钮点击
        holder.binding.btnAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onActionClick(data)
            }
        })
    }

    /**
     * 构建当前值着色加粗的比例文本
     * @param current 当前值
     * @param suffix 后缀
     * @param redColor 当前值的颜色代码
     */
    private fun buildColoredRatio(current: String, suffix: String, redColor: String): SpannableString {
        // Colours and bolds the current value and tints the suffix, so "3" + "/10" gets coloured
        // bold on characters 0..1 and grey-blue on 1..3; the parameter named redColor is applied
        // as whatever colour string is passed in.
        val fullText = current + suffix
        val spannable = SpannableString(fullText)
        // 当前值着色并加粗
        spannable.setSpan(
            ForegroundColorSpan(android.graphics.Color.parseColor(redColor)),
            0,
            current.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span covers the same range as the colour span, so the current value is both
        // coloured and bold.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            current.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 后缀设为灰蓝色
        spannable.setSpan(
            ForegroundColorSpan(android.graphics.Color.parseColor("#777CB3")),
            current.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The result is a new SpannableString on every call and is never cached.
        return spannable
    }

    /**
     * Requests countdown-only rebinds for every row with a student, using the "timeOnly" payload
     * handled above.
     */
    fun refreshTimeOnly() {
        // While locked, student rows use the graduated layout, which has no countdown, so no
        // refresh is sent.
        if (isLocked) return
        // 局部刷新，只刷新倒计时部分
        items.forEachIndexed { index, data ->
            if (data.student != null && index >= 0 && index < itemCount) {
                // Notifying can throw if the RecyclerView is mid-layout, and such failures are
                // only logged, so a missed tick is skipped instead of crashing the screen.
                try {
                    notifyItemChanged(index, "timeOnly")
                } catch (e: Exception) {
                    Logger.e(TAG, "list state error")
                }
            }
        }
    }
}
