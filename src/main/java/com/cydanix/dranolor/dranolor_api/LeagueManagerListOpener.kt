/*
 * Stateless callback that shows a newly created league manager list dialog through
 * DefaultNavigator on every call.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueManagerListDialog
import app.navigation.DefaultNavigator

/**
 * 联盟管理列表入口（无状态）。
 */
internal object LeagueManagerListOpener : () -> Unit {
    override fun invoke() {
        DefaultNavigator.showDialog(LeagueManagerListDialog())
    }
}
