/*
 * Shows a dialog with an applicant's avatar and name, a horizontal list of benefits loaded from
 * the server, and buttons to agree to or ignore the application. newInstance puts the member and
 * application id into arguments. onCreate reads them back through bindData before onCreateView
 * runs initView. initView fills the header, wires the buttons and starts loadBenefits. Agree and
 * ignore send status 2 or 3 for mApplyId through handleApplication, then dismiss the dialog and
 * show a toast.
 */
package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.env.ToastUtils
import imageload.ImageLoader
import app.member.shitu.ShituApi
import styles.DialogStyles
import app.session2.MemberSession
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.shitu.adapter.ApplyMasterBenefitAdapter
import com.cydanix.member.shitu.databinding.DialogApplyBeYourStudentBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import presenter.ListUtils
import strings.StringUtils
import httpcall.launchHttp

/**
 * 申请成为你的徒弟弹窗
 * - 顶部展示申请人头像/昵称
 * - 下方横向展示权益列表
 * - 可同意或忽略该申请
 */
class ApplyBeYourStudentDialog : BaseDialogFragment() {
    /**
     * Inflated only when null, so initView (listeners and the benefit request) runs once per
     * fragment instance, even if the view is created again.
     */
    private var mBinding: DialogApplyBeYourStudentBinding? = null
    private var mTargetMember: Member? = null
    private var mEquityList: List<BenefitDescBean>? = null
    // 由调用方传入申请单 id，用于更新申请状态
    private var mApplyId: Int = 0
    /**
     * Set only after the agree request returns; handleAgree checks it to skip a repeated agree.
     */
    private var mAgreed: Boolean = false
    // 权益列表适配器
    private var mBenefitAdapter: ApplyMasterBenefitAdapter? = null

    companion object {
        /**
         * Storing both values in arguments lets them survive fragment recreation; a null member
         * comes back as null through the as? cast in onCreate.
         */
        fun newInstance(member: Member?, applyId: Int): ApplyBeYourStudentDialog {
            val dialog = ApplyBeYourStudentDialog()
            dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, DialogStyles.dialogTheme)

            // 由调用方传入成员和申请单 id，存入 arguments，重建后由 onCreate 恢复
            dialog.arguments = Bundle().apply {
                putSerializable("target_member", member)
                putInt("apply_id", applyId)
            }
            return dialog
        }
    }

    /** 绑定申请人和申请单 id，需在视图创建之前调用 */
    fun bindData(member: Member?, applyId: Int) {
        mTargetMember = member
        mApplyId = applyId
    }

    private fun initView() {
        val target = mTargetMember
        // A null or blank nickname falls back to "TA", so a nickname of "  " gives the title "TA
        // 申请成为你的徒弟".
        val targetName = target?.nickname?.let { if (StringUtils.isBlank(it)) null else it } ?: "TA"
        mBinding?.titleView?.text = "$targetName 申请成为你的徒弟"
        ImageLoader.load(mBinding?.avatarView, target?.realAvatar, circle = true)

        // 初始化权益列表：横向排列
        mBenefitAdapter = ApplyMasterBenefitAdapter(ListUtils.newList())
        mBinding?.benefitList?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        mBinding?.benefitList?.adapter = mBenefitAdapter

        mBinding?.agreeView?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View) {
                handleAgree()
            }
        })
        mBinding?.ignoreView?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View) {
                handleIgnore()
            }
        })
        // Closing sends no status, so the application is left as it was.
        mBinding?.closeView?.setOnClickListener  {
            dismissAllowingStateLoss()
        }

        // 加载权益
        loadBenefits()
    }

    private fun loadBenefits() {
        lifecycleScope.launchHttp {
            // Queries with the current session uid and the applicant's id; if there is no target
            // member, null is passed as the id.
            val res = ShituApi.create().getJhBindEquity(MemberSession.uid, mTargetMember?.id)
            // A null response passes a null list to the adapter.
            updateBenefits(res?.equity_list)
        }
    }

    private fun updateBenefits(list: List<BenefitDescBean>?) {
        mEquityList = list
        // 在此仅渲染权益
        mBenefitAdapter?.submitList(list)
    }

    private fun handleAgree() {
        if (mAgreed) return
        // 同意：将申请单状态更新为 2
        lifecycleScope.launchHttp {
            ShituApi.create().handleApplication(mApplyId, 2)
            // Set only after handleApplication returns, just before the dialog is dismissed.
            mAgreed = true
            dismissAllowingStateLoss()
            ToastUtils.showToast("申请已发出")
        }
    }

    private fun handleIgnore() {
        // 忽略：将申请单状态更新为 3
        lifecycleScope.launchHttp {
            ShituApi.create().handleApplication(mApplyId, 3)
            dismissAllowingStateLoss()
            ToastUtils.showToast("已忽略")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the fields keep their defaults of null member and id 0.
        arguments?.let { bindData(it.getSerializable("target_member") as? Member, it.getInt("apply_id")) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = com.cydanix.member.shitu.databinding.DialogApplyBeYourStudentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists. Clearing the padding and background and filling the
        // screen leaves all framing to the inflated layout.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT)
    }
}
