/*
 * Shows a full-screen dialog inviting a target member, with a horizontal benefit list, and sends
 * an apply request on confirm. newInstance stores the member and mentor status on the fragment
 * before it is shown. onCreateView inflates the binding once and runs initView, which fills the
 * name, avatar and benefits from those fields and wires the buttons. Confirming calls the apply
 * API in lifecycleScope, then closes the dialog and shows a toast. onStart clears the window's
 * padding and background so the layout fills the screen.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import imageload.ImageLoader
import app.member.shitu.ShituApi
import app.resources2.ResourceIdsSetC
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.member.shitu.adapter.ApplyMasterBenefitAdapter
import com.cydanix.member.shitu.databinding.DialogShituApplyBaishiBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.launchHttp

class ApplyBaishiDialog : BaseDialogFragment() {


    companion object {
        /**
         * The values are kept in plain fields, not arguments, so they are gone if the system
         * recreates the fragment.
         */
        fun newInstance(targetMember: Member?, mentorStatus: MemberMentorStatus?): ApplyBaishiDialog {
            return ApplyBaishiDialog().apply {
                setStyle(STYLE_NORMAL, ResourceIdsSetC.appThemeDialogFullScreenDark)
                bindData(targetMember, mentorStatus)
            }
        }
    }


    private var mBinding: DialogShituApplyBaishiBinding? = null

    private var mBenefitAdapter: ApplyMasterBenefitAdapter? = null

    //被邀请人的资料
    private var mTargetMember: Member? = null

    //师傅邀请的权益
    private var mMentorStatus: MemberMentorStatus? = null

    private fun bindData(targetMember: Member?, mentorStatus: MemberMentorStatus?) {
        mTargetMember = targetMember
        mMentorStatus = mentorStatus
    }

    private fun initView() {
        mBinding?.let {
            it.hiddenView.visibility = View.GONE

            // A null or blank nickname falls back to "TA"; a nickname of only spaces shows "TA".
            val targetName = mTargetMember?.nickname?.takeIf { name -> name.isNotBlank() } ?: "TA"
            it.inviteText.text = "邀请 $targetName 成为你的带玩师傅"

            ImageLoader.load(
                it.avatarImage, mTargetMember?.getRealAvatar(), isCircle = true
            )

            mBenefitAdapter = ApplyMasterBenefitAdapter(emptyList())
            it.benefitList.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
            it.benefitList.adapter = mBenefitAdapter

            mBenefitAdapter?.submitList(mMentorStatus?.equity_list)

            it.confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    sendApplyRequest()
                }
            })

            it.closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 发送拜师请求
     */
    private fun sendApplyRequest() {
        // Dismiss and toast run only after applyMentor returns inside the launchHttp block; a null
        // member id is passed through unchanged.
        lifecycleScope.launchHttp {
            ShituApi.create().applyMentor(mTargetMember?.id)
            dismissAllowingStateLoss()
            ToastUtils.show("已经发送邀请~")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // A dialog restored by the system has lost its target member, so it closes instead of
        // sending a request without one.
        if (savedInstanceState != null && mTargetMember == null) {
            dismissAllowingStateLoss()
        }

        // Inflating only while mBinding is null keeps a rebuilt view from re-running initView,
        // which creates the adapter and listeners.
        if (mBinding == null) {
            mBinding = DialogShituApplyBaishiBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart because the dialog window exists by then; clearing padding and
        // background lets the MATCH_PARENT layout reach the screen edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
