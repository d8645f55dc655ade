/*
 * Shows a seven-day sign-in calendar dialog and lets the user claim today's reward. newInstance
 * can put a task into the arguments. onCreateView renders that task, or fetches active task info
 * and picks one with selectTask when there is none. Claiming calls dailySignIn, then fetches task
 * info again and re-renders. A fetch that fails or yields no task dismisses the dialog. signTask
 * holds the last rendered task and gates claimSignIn, while render maps it through
 * SignCalendarMapper.buildDays onto six day cards plus a separate day-seven panel.
 */
package com.cyrerex.sign

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.echo.api.EchoApi
import app.auth.HttpClientManager
import com.cydanix.feature.echo.echo_api.bean.JhActiveUserTask
import com.cydanix.feature.echo.echo_api.databinding.JhDialogFamilyTaskSignBinding
import com.daltavia.core.common.kotlin_ext.onSingleClick
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.env.ToastUtils
import httpcall.request
import imageload.ImageLoader
import resources.R

/**
 * 每日签到弹窗。
 */
class JhFamilyTaskSignDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "JhFamilyTaskSignDialog"
        private const val ARG_SIGN_TASK = "sign_task"
        /**
         * Serves both as the map key (as the string "1") and as the task_id matched in selectTask.
         */
        private const val SIGN_TASK_ID = 1
        /**
         * Only this status means already claimed; any other value, including unknown ones, makes
         * the task claimable.
         */
        private const val TASK_STATUS_SIGNED_TODAY = 2

        fun newInstance(task: JhActiveUserTask?): JhFamilyTaskSignDialog {
            return JhFamilyTaskSignDialog().apply {
                arguments = Bundle().apply {
                    // A null task leaves the key out, so onCreateView falls back to loading from
                    // the network.
                    task?.let { putSerializable(ARG_SIGN_TASK, it) }
                }
            }
        }

        fun isClaimable(task: JhActiveUserTask?): Boolean {
            return task != null && task.task_status != TASK_STATUS_SIGNED_TODAY
        }

        /**
         * Lookup order is the entry keyed "1", then the first value with task_id 1, then the first
         * value of any kind. Example: {"5": task with task_id 1} returns that task at the second
         * step. A null or empty map returns null.
         */
        fun selectTask(data: Map<String, JhActiveUserTask>?): JhActiveUserTask? {
            if (data.isNullOrEmpty()) return null
            return data[SIGN_TASK_ID.toString()]
                ?: data.values.firstOrNull { it.task_id == SIGN_TASK_ID }
                ?: data.values.firstOrNull()
        }
    }

    private var binding: JhDialogFamilyTaskSignBinding? = null
    private var signTask: JhActiveUserTask? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating, reading arguments and the first render or load run only while binding is
        // null, so they happen once per fragment instance.
        if (binding == null) {
            binding = JhDialogFamilyTaskSignBinding.inflate(inflater, container, false)
            // The safe cast gives null when the argument is missing or of another type, which
            // leads to loadSignInfo.
            signTask = arguments?.getSerializable(ARG_SIGN_TASK) as? JhActiveUserTask
            initView()
            signTask?.let { render(it) } ?: loadSignInfo()
        }
        return binding?.root
    }

    override fun onStart() {
        // A full-screen window with no background and no decor padding lets jhSignRoot cover the
        // screen, so a tap outside the content panel dismisses.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    private fun initView() {
        binding?.apply {
            jhSignRoot.onSingleClick { dismissAllowingStateLoss() }
            jhSignContent.onSingleClick { }  // capture taps on center panel so the root does not dismiss
            ivClose.onSingleClick { dismissAllowingStateLoss() }
            layoutClaimBtn.onSingleClick {
                claimSignIn()
            }
        }
    }

    private fun loadSignInfo() {
        HttpClientManager.create(EchoApi::class.java).getActiveTaskInfo().request {
            onSuccess { _, data ->
                val task = selectTask(data) ?: run {
                    dismissAllowingStateLoss()
                    return@onSuccess
                }
                signTask = task
                render(task)
            }
            onError { _, result ->
                ToastUtils.show(result?.error ?: "加载签到信息失败")
                dismissAllowingStateLoss()
            }
            onFailure { _, _ ->
                ToastUtils.show("网络异常，请稍后重试")
                dismissAllowingStateLoss()
            }
        }
    }

    private fun claimSignIn() {
        // Ignores taps before a task is loaded and once today is claimed; render also disables the
        // button in that second case.
        val task = signTask ?: return
        if (task.task_status == TASK_STATUS_SIGNED_TODAY) return

        // The button stays disabled during the request to block repeated claims. Only error or
        // failure re-enable it, and on success the re-render sets its state.
        binding?.layoutClaimBtn?.isEnabled = false
        HttpClientManager.create(EchoApi::class.java).dailySignIn().request {
            onSuccess { _, _ ->
                loadSignInfoAfterClaim()
            }
            onError { _, result ->
                binding?.layoutClaimBtn?.isEnabled = true
                ToastUtils.show(result?.error ?: "签到失败")
            }
            onFailure { _, _ ->
                binding?.layoutClaimBtn?.isEnabled = true
                ToastUtils.show("网络异常，请稍后重试")
            }
        }
    }

    /**
     * Unlike loadSignInfo, errors here close the dialog without a toast.
     */
    private fun loadSignInfoAfterClaim() {
        HttpClientManager.create(EchoApi::class.java).getActiveTaskInfo().request {
            onSuccess { _, data ->
                val task = selectTask(data)
                if (task != null) {
                    signTask = task
                    render(task)
                } else {
                    dismissAllowingStateLoss()
                }
            }
            onFailure { _, _ ->
                dismissAllowingStateLoss()
            }
            onError { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }

    private fun render(task: JhActiveUserTask) {
        val rootBinding = binding ?: return
        // Days are read by index 0 to 6 for DAY 1 to 7. getOrNull turns missing entries into
        // hidden cards, so a five-item list leaves days 6 and 7 invisible.
        val days = SignCalendarMapper.buildDays(task)
        val claimable = isClaimable(task)

        bindDayCard(rootBinding.layoutDay1.root, days.getOrNull(0))
        bindDayCard(rootBinding.layoutDay2.root, days.getOrNull(1))
        bindDayCard(rootBinding.layoutDay3.root, days.getOrNull(2))
        bindDayCard(rootBinding.layoutDay4.root, days.getOrNull(3))
        bindDayCard(rootBinding.layoutDay5.root, days.getOrNull(4))
        bindDayCard(rootBinding.layoutDay6.root, days.getOrNull(5))
        bindDay7(days.getOrNull(6))

        rootBinding.tvClaimBtn.text = if (claimable) "领取奖励" else "已签到"
        // These hex literals exceed Int range, so Kotlin types them as Long and toInt is needed
        // for setTextColor.
        rootBinding.tvClaimBtn.setTextColor(if (claimable) 0xFFFBD96C.toInt() else 0xFFFFFCFC.toInt())
        rootBinding.layoutClaimBtn.isEnabled = claimable
        rootBinding.layoutClaimBtn.alpha = if (claimable) 1f else 0.85f
    }

    private fun bindDayCard(root: View, data: SignCalendarMapper.DayUiModel?) {
        if (data == null) {
            // INVISIBLE rather than GONE keeps the card's space, so the other cards do not shift.
            root.visibility = View.INVISIBLE
            return
        }

        root.visibility = View.VISIBLE
        // Each card root holds the same child ids, so views are looked up within the given root.
        val day = root.findViewById<TextView>(R.id.tvDay)
        val icon = root.findViewById<ImageView>(R.id.ivIcon)
        val reward = root.findViewById<TextView>(R.id.tvReward)
        val signed = root.findViewById<ImageView>(R.id.ivSigned)

        day.text = "DAY ${data.dayIndex}"
        bindRewardIcon(icon, data.iconRes, data.iconUrl)
        reward.text = data.rewardText
        signed.visibility = if (data.signed) View.VISIBLE else View.GONE
        // Signed days are dimmed to 0.3 alpha, while day seven uses 0.45 on its content panel.
        root.alpha = if (data.signed) 0.3f else 1f
    }

    private fun bindDay7(data: SignCalendarMapper.DayUiModel?) {
        val rootBinding = binding ?: return
        if (data == null) {
            rootBinding.layoutDay7.visibility = View.INVISIBLE
            return
        }

        rootBinding.layoutDay7.visibility = View.VISIBLE

        // Only the first two rewards have slots; any further rewards are not shown.
        val rewards = data.rewards
        if (rewards.isNotEmpty()) {
            bindReward(
                rootBinding.ivDay7Icon1,
                rootBinding.tvDay7Text1,
                rewards[0]
            )
            rootBinding.layoutDay7Reward1.visibility = View.VISIBLE
        } else {
            rootBinding.layoutDay7Reward1.visibility = View.GONE
        }

        if (rewards.size > 1) {
            bindReward(
                rootBinding.ivDay7Icon2,
                rootBinding.tvDay7Text2,
                rewards[1]
            )
            rootBinding.layoutDay7Reward2.visibility = View.VISIBLE
        } else {
            rootBinding.layoutDay7Reward2.visibility = View.GONE
        }

        rootBinding.ivDay7Signed.visibility = if (data.signed) View.VISIBLE else View.GONE
        rootBinding.layoutDay7Content.alpha = if (data.signed) 0.45f else 1f
    }

    private fun bindReward(icon: ImageView, text: TextView, data: SignCalendarMapper.RewardUiModel) {
        bindRewardIcon(icon, data.iconRes, data.iconUrl)
        text.text = data.text
    }

    private fun bindRewardIcon(icon: ImageView, iconRes: Int, iconUrl: String?) {
        // A non-blank URL is loaded through ImageLoader, which also receives iconRes. A null or
        // blank URL sets the local resource directly.
        if (!iconUrl.isNullOrBlank()) {
            ImageLoader.load(icon, iconUrl, iconRes)
        } else {
            icon.setImageResource(iconRes)
        }
    }
}
