/*
 * Stateless callback that opens a new family member management dialog through DefaultNavigator on
 * each call.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueManageFamilyMemberDialog
import app.navigation.DefaultNavigator

/**
 * 家族成员管理对话框入口（无状态）。
 */
internal object FamilyMemberDialogOpener : () -> Unit {
    override fun invoke() {
        DefaultNavigator.showDialog(LeagueManageFamilyMemberDialog())
    }
}
