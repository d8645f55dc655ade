/*
 * Shows a centered dialog that invites the user to join a family and cannot be cancelled. It is
 * built from an InviteData that must be passed to bindData before the view is created, because
 * initView reads it only once, when the binding is first inflated. initView fills in the avatar,
 * the highlighted title and subtitle, and optional reward text whose yuan amount comes from
 * formatYuan, then moves the accept button to fit. Accept and reject both send answerJoin, then
 * dismiss and show a toast with the outcome.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyInviteBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.family.request.FamilyRepositoryProvider
import imageload.ImageLoader
import app.env.ToastUtils
import app.core.DimenUtils
import app.res.ids.StyleIds
import cyvanex.ConfigManager

/**
 * 加家族引导弹框
 */
class FamilyInviteDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so inflation and initView run only once for this fragment
     * instance.
     */
    private var mBinding: DialogFamilyInviteBinding? = null
    /**
     * Set by bindData; if it is still null when the view is built, the names are empty and no
     * reward is shown.
     */
    private var mData: InviteData? = null

    class InviteData {
        var familyId: Int? = null
        var familyName: String? = null
        var familyCover: String? = null
        var roomId: String? = null
        var roomType: String? = null
        var titleTheme: String? = null
        var inviterId: Int? = null
        var inviteCode: String? = null
        var member: Member? = null
        var avatarUrl: String? = null
        /**
         * Points, converted to yuan by formatYuan; the reward line appears only when this is above
         * zero.
         */
        var score: Int = 0
        /**
         * The reward is hidden only when this is true; both null and false keep it.
         */
        var accepted: Boolean? = false
    }

    fun bindData(data: InviteData) {
        mData = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogFamilyInviteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Clears the window padding and background so the layout's own drawing sets the visible
        // shape, sized to its content.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        // Blocks both outside touches and the back key, so only the close, accept or reject
        // buttons end the dialog.
        setCancelable(false)
    }

    private fun initView() {
        val d = mData
        val myName = d?.member?.nickname ?: ""
        val familyName = d?.familyName ?: ""
        // The member's avatar wins; avatarUrl is used only when the member or its avatar is null.
        val myAvatar = d?.member?.avatar_url ?: d?.avatarUrl

        // 邀请人头像
        ImageLoader.load(mBinding?.avatar, myAvatar, isCircle = true)

        // 标题（高亮 myName）
        mBinding?.titleText?.text = highlight(" $myName 邀请你加入家族", myName)

        // 副标题（高亮 familyName）
        mBinding?.subtitleText?.text = highlight("邀请你加入 「$familyName」", "「$familyName」")

        // 奖励文案 + 按钮位置（根据 accepted 与 score 决定）
        val hasReward = d != null && d.accepted != true && d.score > 0
        // Null if the button's params are not margin params, in which case the margin change is
        // skipped.
        val buttonParams = mBinding?.acceptView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (hasReward) {
            // For example, a score of 6400 with the default proportion 3200 gives "2元红包".
            val yuan = "${formatYuan(d?.score ?: 0)}元红包"
            val rewardStr = "加入家族后连麦15分钟，即可拜师，\n成功出师可领取${yuan}"
            // Both the duration and the yuan amount are highlighted in the reward sentence.
            mBinding?.rewardText?.text = highlight(rewardStr, "15分钟", yuan)
            mBinding?.rewardText?.visibility = View.VISIBLE
            // 有奖励文案时：按钮上边距 20dp
            buttonParams?.topMargin = DimenUtils.dp(20)
        } else {
            mBinding?.rewardText?.visibility = View.GONE
            // 无奖励文案时：按钮上边距 52dp
            buttonParams?.topMargin = DimenUtils.dp(52)
        }
        // Assigning the params back makes the button request a new layout with the changed margin.
        buttonParams?.let { mBinding?.acceptView?.layoutParams = it }

        // 关闭
        mBinding?.closeView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

        // 加入家族
        mBinding?.acceptView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val familyId = mData?.familyId
                val inviterId = mData?.inviterId
                // The reply needs both ids; without them the dialog just closes and sends nothing.
                if (familyId == null || inviterId == null) {
                    dismissAllowingStateLoss()
                    return
                }
                // The dialog stays open until the repository calls back, and then closes whether
                // the call succeeded or not.
                FamilyRepositoryProvider.repository.answerJoin(
                    familyId.toString(),
                    inviterId.toString(),
                    true,
                    mData?.roomId
                ) { success, result ->
                    dismissAllowingStateLoss()
                    ToastUtils.show(if (success) "处理成功" else "处理失败")
                }
            }
        })

        // 拒绝
        mBinding?.rejectView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val familyId = mData?.familyId
                val inviterId = mData?.inviterId
                if (familyId == null || inviterId == null) {
                    dismissAllowingStateLoss()
                    return
                }
                // Same request as accept, but with false, so the invite is declined.
                FamilyRepositoryProvider.repository.answerJoin(
                    familyId.toString(),
                    inviterId.toString(),
                    false,
                    mData?.roomId
                ) { success, result ->
                    dismissAllowingStateLoss()
                    ToastUtils.show(if (success) "处理成功" else "处理失败")
                }
            }
        })
    }

    /**
     * 积分按配置比例换算为元
     */
    private fun formatYuan(score: Int): String {
        // A score of zero or less returns "0" without reading the configuration.
        if (score <= 0) return "0"
        val config: AppConfiguration? = ConfigManager.getActiveConfig().get()
        // Falls back to 3200 points per yuan when the config or its field is missing.
        val proportion = config?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200
        val yuan = score.toFloat() / proportion.toFloat()
        // Whole amounts print without decimals; otherwise one decimal is kept, for example
        // 8000/3200 gives "2.5" and 1000/3200 gives "0.3".
        return if (yuan % 1 == 0.0f) yuan.toInt().toString() else String.format("%.1f", yuan)
    }

    /**
     * 把指定片段的颜色设置为 HIGHLIGHT_COLOR 并加粗
     */
    private fun highlight(str: String, vararg parts: String): SpannableString {
        val ss = SpannableString(str)
        val color = android.graphics.Color.parseColor(HIGHLIGHT_COLOR)
        for (part in parts) {
            // Skipping empty parts avoids a zero-length span at index 0, for example when the name
            // is empty.
            if (part.isEmpty()) continue
            // Only the first occurrence is styled, so a part that also appears earlier in the
            // string marks that earlier spot.
            val start = str.indexOf(part)
            if (start < 0) continue
            ss.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    companion object {
        /** 高亮色 */
        private const val HIGHLIGHT_COLOR = "#FFD075"
    }
}
