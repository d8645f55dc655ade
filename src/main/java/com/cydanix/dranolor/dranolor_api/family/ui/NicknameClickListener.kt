/*
 * When nickname editing is allowed, opens the fragment's edit dialog for the family nickname,
 * stored under title_theme.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 家族昵称编辑点击事件
 */
class NicknameClickListener(
        private val isAllowFamilyNickname: Boolean,
        private val fragment: NewFamilyManageFragment
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        if (!isAllowFamilyNickname) return
        // Null when the family info or room is missing, and passed on as the dialog's starting
        // value.
        val title_theme = fragment.mFamilyInfoBean?.room?.title_theme
        fragment.showEditInputDialog("title_theme", "家族昵称", 8, title_theme)
    }
}
