/*
 * Shows a dialog that lets a family owner kick a member, make them vice leader or revoke that
 * role. setData must run before the view is created, because initView builds the radio options
 * once from the stored member and the caller's role. Checking a radio stores the chosen action and
 * enables confirm, which sends it to confirmKick or changeManageRole. Both check the owner role
 * again, call the family repository, and on success update the member's role (role changes only)
 * and call onUpdate.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import app.env.ToastUtils
import app.family.request.FamilyRepositoryProvider
import app.navigation.DefaultNavigator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.DensityUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogMemberManageBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment
import family.FamilyRoles
import dranolor.state.DranoLorState

/**
 * 家族成员管理弹窗：族长对成员执行踢出、任命/撤销副族长操作。
 */
class FamilyMemberManageDialog : BaseDialogFragment() {
    private var mBinding: FamilyDialogMemberManageBinding? = null
    private var mCurMember: Member? = null
    private var mFamilyId: String? = null
    /**
     * Defaults to 0, so if setData is never called isOwnerOperator fails and the actions and
     * confirm button are hidden.
     */
    private var mSelfFamilyRole: Int = 0

    enum class ManageAction { KICK, APPOINT_VICE, REVOKE_VICE }

    private var mSelectedAction: ManageAction? = null
    /**
     * Does nothing by default; callers assign it to refresh their own views after a successful
     * role change or kick.
     */
    var onUpdate: (() -> Unit) = { }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept, so initView runs only on first inflation and a later setData does
        // not rebuild the options.
        if (mBinding == null) {
            mBinding = FamilyDialogMemberManageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        mBinding?.btnCancel?.visibility = View.GONE
        mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) { dismissAllowingStateLoss() }
        })
        mBinding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val act = mSelectedAction
                // Guards the case where no radio has become checked yet.
                if (act == null) { ToastUtils.showToast("请选择操作"); return }
                when (act) {
                    ManageAction.KICK -> confirmKick()
                    // 6：副族长
                    ManageAction.APPOINT_VICE -> changeManageRole(6)
                    // Revoking does not use a fixed role; it writes the code
                    // FamilyRoles.getSexCode derives from the member's sex.
                    ManageAction.REVOKE_VICE -> changeManageRole(FamilyRoles.getSexCode(mCurMember?.sex))
                }
            }
        })
        // Stays disabled until a radio's checked listener enables it; the default check below does
        // that at once for owners.
        mBinding?.btnConfirm?.setEnabled(false)
        initActionRadios()
    }

    fun setData(curMember: Member?, familyId: String?, selfFamilyRole: Int, familyCategories: List<FamilyCategoryItem>?) {
        mCurMember = curMember
        mFamilyId = familyId
        mSelfFamilyRole = selfFamilyRole
    }

    private fun initActionRadios() {
        // Clears old buttons and selection so the group is rebuilt from empty.
        mBinding?.rgActions?.removeAllViews()
        mSelectedAction = null
        val canManage = isOwnerOperator()
        if (!canManage) {
            mBinding?.rgActions?.visibility = View.GONE
            mBinding?.btnConfirm?.visibility = View.GONE
            ToastUtils.showToast("无权限操作")
            return
        }
        // 成员当前为副族长（6）时才提供撤销选项
        val effective = FamilyRoles.getEffectiveRole(mCurMember)
        // Example: effective role 6 gives three options (kick, appoint, revoke); any other role
        // gives only kick and appoint.
        val isVice = effective == 6
        val actions = mutableListOf(
            ManageAction.KICK to "踢出家族",
            ManageAction.APPOINT_VICE to "任命副族长"
        )
        if (isVice) actions.add(ManageAction.REVOKE_VICE to "撤销副族长")
        mBinding?.rgActions?.visibility = View.VISIBLE
        mBinding?.btnConfirm?.visibility = View.VISIBLE
        var index = 0
        actions.forEach { pair ->
            val action = pair.first
            val label = pair.second
            val rb = RadioButton(context).apply {
                setRadioButtonStyle(this)
                // The leading space keeps the label apart from the button drawable.
                text = " $label"
                tag = action
                // Only a change to checked updates the selection, but tracking runs for both check
                // and uncheck events.
                setOnCheckedChangeListener { v, isChecked ->
                    if (isChecked) {
                        mSelectedAction = action
                        mBinding?.btnConfirm?.isEnabled = true
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            mBinding?.rgActions?.addView(rb)
            // Checking the first button after it joins the group makes KICK the default and
            // enables confirm through the listener.
            if (index == 0) rb.isChecked = true
            index++
        }
    }

    private fun isOwnerOperator(): Boolean {
        // 仅族长（4）可操作
        val ownerRole = 4
        // Only role 4 passes, so vice leaders and ordinary members cannot act.
        return mSelfFamilyRole == ownerRole
    }

    private fun changeManageRole(role: Int) {
        val canChange = isOwnerOperator()
        if (!canChange) { ToastUtils.showToast("无权限操作"); return }
        // The request is asynchronous; on success the role is written to this member and to the
        // matching member in the current room state.
        FamilyRepositoryProvider.repository.changeMemberRole(mFamilyId, mCurMember?.id, role, null) { success, _ ->
            ToastUtils.showToast(if (success) "修改成功" else "修改失败")
            if (success) {
                mCurMember?.family_manage_role = role
                DranoLorState.currentRoom?.getMemberById(mCurMember?.id)?.family_manage_role = role
                onUpdate()
            }
        }
        // Dismisses right after sending the request, without waiting for its result.
        dismissAllowingStateLoss()
    }

    private fun confirmKick() {
        val canKick = isOwnerOperator()
        if (!canKick) { ToastUtils.showToast("无权限操作"); return }
        // Removal happens only from the positive button of this confirmation dialog.
        DefaultNavigator.navigateTo(showTextHintDialog {
            title("提示")
            message("是否确定将 ${mCurMember?.nickname} 踢出家族")
            positiveButton("确认") {
                FamilyRepositoryProvider.repository.removeMember(mFamilyId, mCurMember?.id) { success, resp ->
                    val msg = if (resp is ActionResult) {
                        // Only a ActionResult with state "left" counts as a kick. Any other
                        // non-null state is shown as it is.
                        if (resp.state == "left") "踢出成功" else (resp.state ?: "操作完成")
                    } else {
                        if (success) "踢出成功" else "踢出失败"
                    }
                    ToastUtils.showToast(msg)
                    // onUpdate depends on the success flag alone, even when the shown state is not
                    // "left".
                    if (success) onUpdate()
                }
                dismissAllowingStateLoss()
            }
            // Cancelling closes only the confirmation, leaving this dialog open.
            negativeButton("取消") {}
        })
    }

    private fun setRadioButtonStyle(rb: RadioButton?) {
        rb?.setButtonDrawable(R.drawable.family_svg_round_checkbox_selector)
        rb?.setTextColor(Color.parseColor("#d9000000"))
        rb?.textSize = 12f
        val params = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Vertical margins are converted from dp so spacing scales with screen density.
        params.topMargin = DensityUtils.dp2px(10)
        params.bottomMargin = DensityUtils.dp2px(10)
        rb?.layoutParams = params
    }
}
