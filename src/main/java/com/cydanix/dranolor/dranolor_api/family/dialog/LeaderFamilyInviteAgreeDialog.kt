/*
 * Its public fields are filled by Router.inject in onCreate, through
 * LeaderFamilyInviteAgreeDialogInjection, before initView reads them. The answer goes to the
 * family repository's handleInvite with the family, inviter and message ids. Its callback closes
 * the dialog, shows the result in a toast and, after a successful accept, reloads the member
 * session.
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

/** 收到族长邀请后的同意/拒绝弹框（/leader/invite/agree/dialog）；答复走 answer_join。 */
class LeaderFamilyInviteAgreeDialog : BaseDialogFragment() {
    var familyId: String? = null
    var familyName: String? = null
    var familyAvatar: String? = null
    var inviterId: String? = null
    var msgId: String? = null
    private var mBinding: DialogFamilyInviteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle is called before super.onCreate, so the style is in place by the time the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and kept. If the view is created again, the same root is
        // returned and initView does not run a second time.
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
        dialog?.window?.setGravity(Gravity.CENTER)
        // Outside touches do not close it. Close, accept and reject are the ways out, and back is
        // not blocked here.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        val b = mBinding ?: return
        ImageLoader.load(b.avatar, familyAvatar, isCircle = true)
        b.titleText.text = "族长邀请你加入家族"
        b.subtitleText.text = "邀请你加入 「${familyName.orEmpty()}」"
        b.rewardText.visibility = View.GONE
        b.acceptView.text = "同意"
        b.rejectView.text = "拒绝"
        b.closeView.setOnClickListener { dismissAllowingStateLoss() }
        b.acceptView.setOnClickListener { answer(true) }
        b.rejectView.setOnClickListener { answer(false) }
    }

    private fun answer(agree: Boolean) {
        // The ids go through exactly as the route supplied them, including null. The callback's
        // second value is ignored, and the dialog closes on both success and failure.
        FamilyRepositoryProvider.repository.handleInvite(familyId, inviterId, msgId, agree) { success, _ ->
            dismissAllowingStateLoss()
            ToastUtils.show(if (success) "处理成功" else "处理失败")
            if (success && agree) MemberSession.manager().loadMember { }
        }
    }
}
