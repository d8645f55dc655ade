/*
 * Shows a centered dialog that either confirms a family upgrade or previews the benefits unlocked
 * at the current level. Callers must call bindData before the view is created, because
 * onCreateView builds the UI once from those fields. initView picks a level, loads that level's
 * background from the active config and its level image, fills in the benefit counts, and wires
 * the buttons. In upgrade mode, confirm calls upgradeFamilyWithCost: directly when
 * AppInfo.isCyrerexReviewOnly() is true, otherwise after a confirmation hint dialog. On success it
 * shows a toast and invokes the callback with true, and the dialog closes either way.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyUpgradeNewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.env.AppInfo
import app.env.ToastUtils
import app.family.request.FamilyRepositoryProvider
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import app.kit.dp
import cyvanex.ConfigManager

/**
 * 升级 或者 展示即将解锁的权益
 */
class FamilyDialogUpgradeNew : BaseDialogFragment() {
    /**
     * Kept across view recreation: onCreateView inflates and initializes only while this is null,
     * so later views reuse the first binding and do not reflect bindData calls made afterwards.
     */
    private var mBinding: DialogFamilyUpgradeNewBinding? = null
    private var mIsUpgrade = false
    private var mFamilyInfoBean: FamilyInfoBean? = null
    private var mUpgradeConditionBean: FamilyUpgradeConditionBean? = null
    /**
     * Invoked only with true, and only after a successful upgrade request; a failed request just
     * dismisses.
     */
    private var mUpgradeCallback: ((upgradeSuccess: Boolean) -> Unit)? = null

    /**
     * Stores values without touching any views, so it must run before onCreateView for them to
     * appear.
     */
    fun bindData(
        mIsUpgrade: Boolean,
        mFamilyInfoBean: FamilyInfoBean?,
        mUpgradeConditionBean: FamilyUpgradeConditionBean?,
        mUpgradeCallback: ((upgradeSuccess: Boolean) -> Unit)? = null
    ) {
        this.mFamilyInfoBean = mFamilyInfoBean
        this.mIsUpgrade = mIsUpgrade
        this.mUpgradeConditionBean = mUpgradeConditionBean
        this.mUpgradeCallback = mUpgradeCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogFamilyUpgradeNewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // 升级时展示下一等级，否则展示当前等级
        val levelInfo = mUpgradeConditionBean?.level_info
        // 升级后 or 即将解锁的等级
        var upgradeLevel = mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 0
        // For example, upgrading with next_level 5 shows 5, and upgrading without level info (or
        // with next_level 0) from family grade 3 shows 4. A preview with current_level 3 shows 3.
        // Otherwise the family grade is shown, or 0 if it is missing.
        if (mIsUpgrade && levelInfo != null && levelInfo.next_level > 0) {
            upgradeLevel = levelInfo.next_level
        } else if (mIsUpgrade) {
            upgradeLevel += 1
        } else if (levelInfo != null && levelInfo.current_level > 0) {
            upgradeLevel = levelInfo.current_level
        }
        val configuration: AppConfiguration? = ConfigManager.getActiveConfig().get()
        // The config map is keyed by the level as a string; a missing config, map or entry falls
        // back to the fixed image.
        val bgSelection = configuration?.new_family_config?.family_update_bg_level_res?.get("$upgradeLevel")
            ?: "https://img.cdn.example/upload/files/20250708/mark_family_updatebg_lv12.png"
        ImageLoader.load(mBinding?.ivUpgradeBg, bgSelection)

        // 设置等级图
        mBinding?.ivLevelText?.setImageResource(mLevelTextResMap[upgradeLevel] ?: 0)

        // 如果是机汇可审核的包，一律走升级逻辑
        val cyrerexReviewOnly = AppInfo.isCyrerexReviewOnly()
        // 如果是可升级的状态
        if (mIsUpgrade) {
            // Upgrade mode hides the unlock tip, and the label includes the coin cost unless the
            // review-only flag is set.
            mBinding?.layoutUnlockTip?.visibility = View.GONE
            mBinding?.tvConfirm?.text = if (cyrerexReviewOnly) "立即升级" else "立即升级家族·${mUpgradeConditionBean?.cost_coin?.up_count}银币"
        } else {
            mBinding?.layoutUnlockTip?.visibility = View.VISIBLE
            mBinding?.tvConfirm?.text = "我知道了"
        }
        // Each benefit count defaults to 0, except grade_add, which defaults to 1.
        mBinding?.tvGradeAdd?.text = "+${mUpgradeConditionBean?.benefit?.grade_add ?: 1}"
        mBinding?.tvGroupDeputyAdd?.text = "+${mUpgradeConditionBean?.benefit?.group_deputy_add ?: 0}"
        mBinding?.tvRoomMemberCountAdd?.text = "+${mUpgradeConditionBean?.benefit?.room_member_count_add ?: 0}"
        mBinding?.tvFamilyAssetAdd?.text = "+${mUpgradeConditionBean?.benefit?.family_asset_add ?: 0}"
        mBinding?.ivClose?.setOnClickListener { dismissAllowingStateLoss() }
        mBinding?.tvConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (!mIsUpgrade) {
                    dismissAllowingStateLoss()
                    return
                }
                // 提审包
                if (cyrerexReviewOnly) {
                    // The review-only path skips the confirmation; the room id may be null, and
                    // the cost type defaults to 0.
                    FamilyRepositoryProvider.repository.upgradeFamilyWithCost(
                        mFamilyInfoBean?.room?.id,
                        mUpgradeConditionBean?.default_cost_type ?: 0
                    ) { success, _ ->
                        if (success) {
                            ToastUtils.show("升级成功")
                            mUpgradeCallback?.invoke(true)
                        }
                        // Dismisses whether or not the request succeeded; the callback's second
                        // argument is ignored.
                        dismissAllowingStateLoss()
                    }
                    return
                }
                // The hint dialog opens on top of this one, which stays open until the request
                // callback dismisses it; choosing cancel leaves it open.
                DefaultNavigator.showDialog(hintDialog {
                    title("升级确认")
                    message("确定要花费${mUpgradeConditionBean?.cost_coin?.up_count}银币进行升级吗")
                    positiveButton("确定") {
                        FamilyRepositoryProvider.repository.upgradeFamilyWithCost(
                            mFamilyInfoBean?.room?.id,
                            mUpgradeConditionBean?.default_cost_type ?: 0
                        ) { success, _ ->
                            if (success) {
                                ToastUtils.show("升级成功")
                                mUpgradeCallback?.invoke(true)
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                    cancelButton("取消")
                })
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists. The null background and zero padding let
        // the layout's own background fill the fixed 312dp width, with height wrapping the
        // content.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = 312.dp
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Only levels 2 through 12 have images; any other level passes resource 0 to setImageResource.
     */
    private var mLevelTextResMap: Map<Int, Int> = mapOf(
        2 to R.mipmap.ic_2_level,
        3 to R.mipmap.ic_3_level,
        4 to R.mipmap.ic_4_level,
        5 to R.mipmap.ic_5_level,
        6 to R.mipmap.ic_6_level,
        7 to R.mipmap.ic_7_level,
        8 to R.mipmap.ic_8_level,
        9 to R.mipmap.ic_9_level,
        10 to R.mipmap.ic_10_level,
        11 to R.mipmap.ic_11_level,
        12 to R.mipmap.ic_12_level,
    )
}
