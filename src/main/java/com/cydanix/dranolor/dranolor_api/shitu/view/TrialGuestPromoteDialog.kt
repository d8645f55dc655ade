/*
 * Shows a full-screen, non-cancelable promotion dialog built from one popup message, with benefit
 * cards and an optional reward tip. The popup is stored as JSON in the fragment arguments by
 * newInstance, parsed in onCreate, and bound into the view once in onCreateView. The apply button
 * looks up the host's mentor status over HTTP and, on success, closes this dialog and routes to
 * the apply screen with the host member and the returned status. The reward amount is converted
 * from score to yuan using a configurable rate.
 */
package com.cydanix.dranolor.dranolor_api.shitu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.auth.HttpClientManager
import app.core.DimenUtils
import app.env.ToastUtils
import app.kit.JsonUtils
import app.mentor.api.MentorApi
import app.resources2.ResourceIdsSetC
import cyvanex.ConfigManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogTrialGuestPromoteBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemTrialGuestPromoteBenefitBinding
import com.cydanix.dranolor.dranolor_api.shitu.bean.TrialGuestPromotePopupMsg
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import router.Router

class TrialGuestPromoteDialog : BaseDialogFragment() {

    /**
     * Null when the arguments lack the JSON or it fails to parse; bindView then returns early, so
     * no cards are filled and no click listeners are set.
     */
    private var popupData: TrialGuestPromotePopupMsg.Popup? = null
    private var mBinding: DialogTrialGuestPromoteBinding? = null

    companion object {
        private const val KEY_DATA = "popup_data"
        private const val HIGHLIGHT_COLOR = "#FF488A"

        /**
         * The popup is kept as a JSON string in the arguments rather than in a field, so it is
         * available again when the fragment is recreated and onCreate reparses it.
         */
        fun newInstance(data: TrialGuestPromotePopupMsg.Popup): TrialGuestPromoteDialog {
            return TrialGuestPromoteDialog().apply {
                setStyle(STYLE_NORMAL, ResourceIdsSetC.resourceId2131886685)
                arguments = Bundle().apply {
                    putString(KEY_DATA, JsonUtils.toJson(data))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        popupData = JsonUtils.fromJson(
            arguments?.getString(KEY_DATA),
            TrialGuestPromotePopupMsg.Popup::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        // The binding is kept across view creations, so inflation and bindView happen only once
        // per fragment instance.
        if (mBinding == null) {
            mBinding = DialogTrialGuestPromoteBinding.inflate(inflater, container, false)
            bindView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Together with isCancelable, this blocks both outside touches and back presses, leaving
        // the close controls or a successful apply as the only ways to dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    private fun bindView() {
        val data = popupData ?: return
        // A positive reward selects the three-card layout with the tip text; zero or negative
        // shows only the base and relation cards.
        val hasGraduateReward = data.graduate_reward_score > 0
        val rewardYuan = formatYuan(data.graduate_reward_score)

        bindBenefitCard(mBinding?.baseCard, R.drawable.resId2131235218, "收入基础分成", "${data.base_gift_ratio}%")
        bindBenefitCard(mBinding?.relationCard, R.drawable.resId2131235219, "关系池奖励", "${data.relation_pool_ratio}%")
        // The relation card's start margin is 4dp when the graduate card follows it and 16dp when
        // it is the last card.
        val relationParam = mBinding?.relationCard?.root?.layoutParams as? android.widget.LinearLayout.LayoutParams
        if (hasGraduateReward) {
            relationParam?.marginStart = DimenUtils.dpToPx(4)
            mBinding?.graduateCard?.root?.isVisible = true
            bindBenefitCard(mBinding?.graduateCard, R.drawable.graduateIcon, "出师任务奖励", "${rewardYuan}元红包")
            bindTip(data.host_nickname.orEmpty(), rewardYuan)
            mBinding?.tipText?.isVisible = true
        } else {
            relationParam?.marginStart = DimenUtils.dpToPx(16)
            mBinding?.graduateCard?.root?.isVisible = false
            mBinding?.tipText?.isVisible = false
        }
        // Assigning the params back applies the margin change to the view.
        mBinding?.relationCard?.root?.layoutParams = relationParam

        mBinding?.closeIcon?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.applyButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                applyMentor(data)
            }
        })
    }

    private fun applyMentor(data: TrialGuestPromotePopupMsg.Popup) {
        val hostId = data.host_id
        // With no host id, a toast is shown and no request is sent.
        if (hostId.isNullOrEmpty()) {
            ToastUtils.showToast("主持人信息异常")
            return
        }
        // A member already in the current room is preferred; otherwise a minimal member is built
        // from the popup's host fields.
        val member = DranoLorState.currentRoom?.getMemberById(hostId) ?: Member().apply {
            id = hostId
            member_id = data.host_member_id.toString()
            nickname = data.host_nickname
        }
        HttpClientManager.create(MentorApi::class.java).getHalfMentorStatus(hostId).enqueueResult {
            onSuccess { _, result ->
                dismissAllowingStateLoss()
                Router.build("/apply/baishi/dialog")
                    .withParam("target_member", member)
                    .withParam("mentor_status", result)
                    .navigate()
            }
            // On failure or error the dialog stays open, so the user can press apply again.
            onFailure { _, _ -> ToastUtils.showToast("申请失败，请稍后重试") }
            onError {  _, _ -> ToastUtils.showToast("申请失败，请稍后重试") }
        }
    }

    private fun bindBenefitCard(binding: ItemTrialGuestPromoteBenefitBinding?, iconRes: Int, title: String, desc: String) {
        if (binding == null) return
        binding.icon.setImageResource(iconRes)
        binding.titleText.text = title
        binding.descText.text = desc
    }

    private fun bindTip(nickname: String, yuan: String) {
        val yuanText = "${yuan}元"
        val tip = "现在可以拜「$nickname」为师父了，\n完成出师任务可领取${yuanText}红包"
        val spannable = android.text.SpannableString(tip)
        // Only the first occurrence of the amount text is coloured; if it is not found, the tip is
        // shown without a highlight.
        val idx = tip.indexOf(yuanText)
        if (idx >= 0) {
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor(HIGHLIGHT_COLOR)),
                idx,
                idx + yuanText.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding?.tipText?.text = spannable
    }

    private fun formatYuan(score: Int): String {
        if (score <= 0) return "0"
        val config = ConfigManager.getActiveConfig().get()
        // The rate falls back to 3200 when the config, its switch block or the field is null.
        val rate = config?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200
        val value = score.toFloat() / rate.toFloat()
        // Whole values drop the decimals and others keep one digit: with the 3200 rate, 6400 gives
        // "2" and 4800 gives "1.5".
        return if (value % 1f == 0f) {
            value.toInt().toString()
        } else {
            String.format("%.1f", value)
        }
    }
}
