/*
 * The leader's side of the invite. memberId, memberAvatar, memberName and showReward are set by
 * Router.inject in onCreate, then initView fills the shared invite layout with invite and cancel
 * texts. Invite reads the leader's own family id from the stored current member and asks the
 * family repository to invite the member. On success it shows a toast and closes; on failure it
 * shows a toast and stays open.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.env.ToastUtils
import app.family.request.FamilyRepositoryProvider
import app.res.ids.StyleIds
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyInviteBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import router.Router

/**
 * 运营家族族长邀请成员加入家族（/leader/invite/dialog）。
 * show_reward: the member has no family group yet, so the leader is told an invite earns integral.
 */
class LeaderFamilyInviteDialog : BaseDialogFragment() {
    var memberId: String? = null
    var memberAvatar: String? = null
    var memberName: String? = null
    /**
     * This only toggles the reward line's visibility; the line's text is set either way.
     */
    var showReward: Boolean = false
    private var mBinding: DialogFamilyInviteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once per instance. A recreated view reuses it without wiring the
        // buttons again.
        if (mBinding == null) {
            mBinding = DialogFamilyInviteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Closing on an outside touch is left at the dialog's default here.
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    private fun initView() {
        val b = mBinding ?: return
        ImageLoader.load(b.avatar, memberAvatar, isCircle = true)
        b.titleText.text = "邀请 ${memberName.orEmpty()} 加入家族"
        b.subtitleText.text = "对方同意后即成为家族成员"
        b.rewardText.visibility = if (showReward) View.VISIBLE else View.GONE
        b.rewardText.text = "对方加入家族后，你可获得积分奖励"
        b.acceptView.text = "邀请"
        b.rejectView.text = "取消"
        b.closeView.setOnClickListener { dismissAllowingStateLoss() }
        b.rejectView.setOnClickListener { dismissAllowingStateLoss() }
        b.acceptView.setOnClickListener {
            val familyId = MemberSession.storage.currentMember().family?.id
            // Both null and 0 count as having no family. For example, a member whose family object
            // has id 0 gets the toast, and nothing is sent.
            if (familyId == null || familyId == 0) {
                ToastUtils.show("你还没有加入家族")
                return@setOnClickListener
            }
            // The family id is sent as text. The callback's second value is ignored, and only
            // success closes the dialog.
            FamilyRepositoryProvider.repository.inviteMember(familyId.toString(), memberId) { success, _ ->
                ToastUtils.show(if (success) "邀请已发送" else "邀请失败")
                if (success) dismissAllowingStateLoss()
            }
        }
    }
}
