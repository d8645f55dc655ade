/*
 * Presents a full-screen invite asking another member to become the user's apprentice, with their
 * avatar, nickname and a horizontal row of the mentor's equity entries. newInstance sets the style
 * and stores the data, and onCreateView inflates once and has initView read that data, so binding
 * must come first. The apply button posts inviteStudent, then closes the dialog and shows a toast.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.member.shitu.adapter.ApplyMasterBenefitAdapter
import com.cydanix.member.shitu.databinding.DialogShituApplyShoutuBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import app.member.shitu.ShituApi
import resources.R
import app.env.ToastUtils
import httpcall.launchHttp
import strings.StringUtils

class ApplyShoutuDialog : BaseDialogFragment() {

  /**
   * Created on the first onCreateView and reused afterwards; every view access goes through it
   * with safe calls, so nothing happens while it is null.
   */
  private var mBinding: DialogShituApplyShoutuBinding? = null
  private var mBenefitAdapter: ApplyMasterBenefitAdapter? = null

  // 显示的数据
  private var mTargetMember: Member? = null
  private var mMentorStatus: MemberMentorStatus? = null

  private fun initView() {
    mBinding?.hiddenView?.visibility = View.GONE
    // A nickname that StringUtils.isNullString rejects, or a missing member, falls back to TA; a
    // nickname Lee gives 邀请 Lee 成为你的徒弟.
    mBinding?.tvTitle?.text = "邀请 ${mTargetMember?.nickname?.takeIf { !StringUtils.isNullString(it) } ?: "TA"} 成为你的徒弟"
    ImageLoader.load(mBinding?.ivAvatar, mTargetMember?.realAvatar, isCircle = true)
    mBenefitAdapter = ApplyMasterBenefitAdapter(emptyList())
    mBinding?.rvBenefits?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    mBinding?.rvBenefits?.adapter = mBenefitAdapter
    // The adapter starts with an empty list and receives equity_list here; a null status passes
    // null.
    mBenefitAdapter?.submitList(mMentorStatus?.equity_list)

    mBinding?.btnApply?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        sendApplyRequest()
      }
    })

    mBinding?.btnClose?.setOnClickListener { this.dismissAllowingStateLoss() }
  }

  private fun sendApplyRequest() {
    // Dismiss and toast follow the suspend call in the same block, so they run only if
    // inviteStudent returns without throwing.
    lifecycleScope.launchHttp {
      ShituApi.create().inviteStudent(mTargetMember?.id)
      dismissAllowingStateLoss()
      ToastUtils.show("已经发送邀请~")
    }
  }

  /**
   * 外部初始化时调用，绑定需要显示的数据
   */
  fun bindData(mTargetMember: Member?, mMentorStatus: MemberMentorStatus?) {
    this.mTargetMember = mTargetMember
    this.mMentorStatus = mMentorStatus
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Guarding on the binding means initView and its click listeners are set up once per instance,
    // and later calls return the same root.
    if (mBinding == null) {
      mBinding = DialogShituApplyShoutuBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start: zero padding and a transparent window background let the layout fill
    // the whole screen edge to edge.
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  companion object {

    fun newInstance(targetMember: Member?, mentorStatus: MemberMentorStatus?): ApplyShoutuDialog {
      val dialog = ApplyShoutuDialog()
      dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
      dialog.bindData(targetMember, mentorStatus)
      return dialog
    }
  }
}
