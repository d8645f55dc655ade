/*
 * Shows an undimmed banner at the top of the screen announcing a finished mic reward task, built
 * from a MicRewardTipMsg passed through fragment arguments. newInstance stores the message,
 * onCreate reads it back, and onCreateView binds icon, texts and action button through bindData,
 * which picks the fishing ticket layout or, for every other task type, the red packet layout.
 * bindData also starts a five second auto-dismiss that onDestroyView cancels; the action button
 * opens a route and closes the banner.
 */
package com.cydanix.dranolor.dranolor_api.dialog.tips

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.NumberFormatter
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogMicRewardTopTipBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.kit.dp
import kotlin.math.max
import router.Router
import router.withParam
import app.res.ids.StyleIds

/**
 * 上麦奖励任务完成顶部提示弹窗
 */
class MicRewardTopTipDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "MicRewardTopTipDialog"
        private const val AUTO_DISMISS_MS = 5_000L
        private const val KEY_DATA = "mic_reward_tip_data"
        private const val COLOR_TITLE = "#333333"
        private const val COLOR_HIGHLIGHT = "#FF2E66"
        private const val COLOR_SUB_HIGHLIGHT = "#FF488A"

        /**
         * The message goes into the arguments bundle rather than a field, so onCreate can read it
         * back when the system recreates the fragment.
         */
        fun newInstance(msg: MicRewardTipMsg): MicRewardTopTipDialog {
            return MicRewardTopTipDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, msg)
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var binding: DialogMicRewardTopTipBinding? = null
    private var data: MicRewardTipMsg? = null
    /**
     * One shared Runnable instance lets removeCallbacks cancel exactly the pending auto-dismiss.
     */
    private val autoDismissRunnable = Runnable { dismissAllowingStateLoss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the key is missing or holds another type; bindData then dismisses at
        // once.
        data = arguments?.getSerializable(KEY_DATA) as? MicRewardTipMsg
    }

    override fun getWindowAnim(): Int {
        return StyleIds.top_tip_dialog_anim
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = DialogMicRewardTopTipBinding.inflate(inflater, container, false)
        binding = viewBinding
        // data is already set here because onCreate runs before onCreateView.
        bindData(data)
        return viewBinding.root
    }

    override fun onStart() {
        dialog?.window?.apply {
            // Removing the window background and zeroing the decor padding and dim lets the banner
            // span the full width at the top without darkening the screen behind.
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.TOP
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes?.dimAmount = 0f
            attributes?.y = 0
            decorView?.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        super.onStart()
    }

    override fun onDestroyView() {
        // Cancels a pending auto-dismiss so it cannot fire after the view is gone.
        handler.removeCallbacks(autoDismissRunnable)
        binding = null
        super.onDestroyView()
    }

    fun dismissForSummonHold() {
        dismissAllowingStateLoss()
    }

    fun summonHoldPayload(): MicRewardTipMsg? = data

    private fun bindData(data: MicRewardTipMsg?) {
        // Without a binding nothing is bound; without data the banner closes instead of showing
        // empty.
        val binding = binding ?: return
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }
        // Any task type other than the fishing ticket, including null, gets the red packet icon,
        // texts, button and route.
        val fishing = data.isFishingTicket
        bindIcon(fishing)
        binding.tvTitle.text = buildTitle(data, fishing)
        binding.tvSubtitle.text = buildSubtitle(data, fishing)
        bindActionButton(fishing)

        binding.ivClose.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvAction.setOnSingleClickListener {
            handleAction(fishing)
            dismissAllowingStateLoss()
        }

        // Removing before posting restarts the five second timer, so a repeated bind never leaves
        // two timers queued.
        handler.removeCallbacks(autoDismissRunnable)
        handler.postDelayed(autoDismissRunnable, AUTO_DISMISS_MS)
    }

    private fun bindIcon(fishing: Boolean) {
        val binding = binding ?: return
        val containerSize = if (fishing) 48.dp() else 42.dp()
        val iconSize = if (fishing) 41.dp() else 36.dp()
        binding.iconBg.apply {
            // Reassigning the params makes the view lay itself out again at the new size.
            layoutParams = layoutParams?.apply {
                width = containerSize
                height = containerSize
            }
        }
        binding.ivIcon.apply {
            layoutParams = layoutParams?.apply {
                width = iconSize
                height = iconSize
            }
            setImageResource(if (fishing) DrawableIds.ic_fishing_ticket else DrawableIds.ic_red_packet)
        }
    }

    private fun bindActionButton(fishing: Boolean) {
        val binding = binding ?: return
        val button = binding.tvAction
        button.text = if (fishing) "去垂钓" else "去提现"
        button.setBackgroundResource(if (fishing) DrawableIds.bg_fishing_action else DrawableIds.bg_withdraw_action)
        // When the button has no layout params, its text and background are still set but its size
        // is left as is.
        val params = button.layoutParams ?: return
        params.width = if (fishing) 75.dp() else 64.dp()
        params.height = if (fishing) 28.dp() else 24.dp()
        button.layoutParams = params
    }

    private fun buildTitle(data: MicRewardTipMsg, fishing: Boolean): CharSequence {
        // Negative minutes are clamped, so liveMins -3 shows as 0 minutes.
        val live = max(data.liveMins, 0)
        return if (fishing) {
            val reward = data.claimedReward.toString() + "张入场券"
            // With liveMins 30 and claimedReward 2 this reads "🎉 连麦30分钟，获得2张入场券", with only
            // "2张入场券" highlighted.
            spannableTitle("🎉 连麦${live}分钟，获得", reward, "", COLOR_HIGHLIGHT)
        } else {
            val reward = NumberFormatter.formatMoney(data.claimedReward) + "元红包"
            spannableTitle("🎉 连麦${live}分钟，", reward, "已到账", COLOR_HIGHLIGHT)
        }
    }

    private fun buildSubtitle(data: MicRewardTipMsg, fishing: Boolean): CharSequence {
        if (fishing) {
            return "可前往双人垂钓使用"
        }
        // With remainMins 10 the text is "再连10分钟，还可得" followed by the highlighted amount and "红包".
        val remain = max(data.remainMins, 0)
        val money = NumberFormatter.formatMoney(data.remainReward) + "元"
        return SpannableStringBuilder().apply {
            append("再连${remain}分钟，还可得")
            val start = length
            append(money)
            setSpan(ForegroundColorSpan(Color.parseColor(COLOR_SUB_HIGHLIGHT)), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("红包")
        }
    }

    /**
     * start is taken before the highlight is appended, so the span covers exactly that text; the
     * prefix keeps the view's own color, and a suffix, if non-empty, is forced to the title color.
     */
    private fun spannableTitle(prefix: String, highlight: String, suffix: String, highlightColor: String): CharSequence {
        return SpannableStringBuilder().apply {
            append(prefix)
            val start = length
            append(highlight)
            setSpan(ForegroundColorSpan(Color.parseColor(highlightColor)), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (suffix.isNotEmpty()) {
                val suffixStart = length
                append(suffix)
                setSpan(ForegroundColorSpan(Color.parseColor(COLOR_TITLE)), suffixStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun handleAction(fishing: Boolean) {
        if (fishing) {
            Router.build("/echo/goto/cyrerex/fishing_recommend_room")
                .withParam("enter_type", "fish_ticket_room_banner")
                .navigate()
        } else {
            Router.build("/game/package/my_package").navigate()
        }
    }
}
