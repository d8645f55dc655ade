/*
 * Decides what the family action button does: the owner gets a warning dialog and only confirming
 * it asks the presenter to dismiss the family, while any other member makes the presenter fetch
 * quit information at once.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import app.navigation.DefaultNavigator
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog

/**
 * 家族拥有者点击时弹出解散确认，其他成员直接交给 presenter 处理
 */
class FamilyActionClickListener(
        private val isFamilyOwner: Boolean,
        private val fragment: NewFamilyManageFragment
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        if (isFamilyOwner) {
            DefaultNavigator.showDialog(showTextHintDialog {
                title("提示")
                message("解散家族后，家族所有成员都将失去家族，原先活跃值、家族币、宝箱都将失效，请谨慎操作！")
                confirm(text = "确认") {
                    // If mPresenter is null, confirming does nothing.
                    fragment.mPresenter?.dismissFamily(fragment.mFamilyId)
                }
                cancel("取消") {}
            })
        } else {
            fragment.mPresenter?.fetchQuitInfo(fragment.mFamilyId)
        }
    }
}
