/*
 * Shows an invitation from another member to become their apprentice, listing benefits in a
 * horizontal row, with agree, ignore and close buttons. newInstance sets the dialog style and
 * calls bindData to store the member and apply id. onCreateView inflates the binding once and runs
 * initView, which wires the buttons and starts loadBenefits. The loaded benefits go to the adapter
 * through updateBenefits. Agree and ignore both call handleApplication with the stored apply id,
 * then dismiss the dialog and show a toast.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.env.ToastUtils
import imageload.ImageLoader
import app.member.shitu.ShituApi
import app.resources2.ResourceIdsSetC
import app.session2.MemberSession
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.shitu.adapter.ApplyMasterBenefitAdapter
import com.cydanix.member.shitu.databinding.DialogApplyBeYourMasterBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.launchHttp

class ApplyBeYourMasterDialog : BaseDialogFragment() {

    private var mBinding: DialogApplyBeYourMasterBinding? = null
    private var mTargetMember: Member? = null
    /**
     * Starts at 0 and is then set by bindData or restored in onCreate from the "apply_id" key.
     */
    private var mApplyId: Int = 0
    private var mBenefitAdapter: ApplyMasterBenefitAdapter? = null
    private var mEquityList: List<BenefitDescBean>? = null
    /**
     * Becomes true only after the agree request has completed inside the launched block; from then
     * on handleAgree returns immediately.
     */
    private var mAgreed = false

    companion object {
        fun newInstance(member: Member?, applyId: Int): ApplyBeYourMasterDialog {
            return ApplyBeYourMasterDialog().apply {
                setStyle(STYLE_NORMAL, ResourceIdsSetC.dialogStyle)
                bindData(member, applyId)
            }
        }
    }

    private fun handleAgree() {
        if (mAgreed) return

        lifecycleScope.launchHttp {
            // The second argument selects the action: 2 here for agree, 3 in handleIgnore.
            ShituApi.create().handleApplication(mApplyId, 2)
            // These steps follow handleApplication in the same launched block, so they run only
            // once that call returns.
            mAgreed = true
            dismissAllowingStateLoss()
            ToastUtils.show("申请已发出")
        }
    }

    private fun handleIgnore() {
        lifecycleScope.launchHttp {
            ShituApi.create().handleApplication(mApplyId, 3)
            dismissAllowingStateLoss()
            ToastUtils.show("已忽略")
        }
    }

    private fun initView() {
        // Falls back to "TA" when the member or nickname is null, and the next line does the same
        // for a blank nickname, e.g. "  " gives "TA".
        val nick = mTargetMember?.nickname ?: "TA"
        val name = if (nick.isBlank()) "TA" else nick
        mBinding?.tvTitle?.text = "$name 邀请你拜TA为师"
        ImageLoader.imageLoad(mBinding?.ivAvatar, mTargetMember?.realAvatar, 0, true)
        // Starts empty so the list has an adapter before loadBenefits finishes; updateBenefits
        // later submits the real list.
        mBenefitAdapter = ApplyMasterBenefitAdapter(listOf())
        mBinding?.rvBenefits?.run {
            layoutManager = LinearLayoutManager(
                this@ApplyBeYourMasterDialog.context, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = mBenefitAdapter
        }
        mBinding?.btnAgree?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    handleAgree()
                }
            }
        )
        mBinding?.btnIgnore?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    handleIgnore()
                }
            }
        )
        mBinding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        loadBenefits()
    }

    private fun loadBenefits() {
        lifecycleScope.launchHttp {
            val bean = ShituApi.create().getJhBindEquity(
                mTargetMember?.id, MemberSession.uid
            )
            // A null bean passes null through, and updateBenefits hands that null to the adapter.
            updateBenefits(bean?.equity_list)
        }
    }

    private fun updateBenefits(list: List<BenefitDescBean>?) {
        mEquityList = list
        mBenefitAdapter?.submitList(list)
    }

    /**
     * Member lives only in a field, so a system-recreated fragment starts with a null member; the
     * apply id is kept in the saved instance state.
     */
    fun bindData(member: Member?, applyId: Int) {
        mTargetMember = member
        mApplyId = applyId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a saved key, the value already set by bindData is kept, or 0 on a fresh
        // instance.
        savedInstanceState?.let { mApplyId = it.getInt("apply_id", mApplyId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("apply_id", mApplyId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is reused across onCreateView calls, so initView, and with it the click
        // wiring and the benefit request, runs once per instance.
        if (mBinding == null) {
            mBinding = DialogApplyBeYourMasterBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Clearing the decor padding and background, then using MATCH_PARENT, lets the layout fill
        // the whole window.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
