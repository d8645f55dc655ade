/*
 * Opens the novice red packet withdraw dialog through DefaultNavigator and ignores every parameter
 * of the call.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.dialog.NoviceRedPackageWithdrawDialog
import routecall.Call
import router.AppRouter

/** Handles "/show/notice/withdraw_dialog": shows the novice red packet withdraw dialog. */
@Keep
class DranoLorModuleShowNoticeWithDrawDialogConsumer : AppRouter<Unit>("", "/show/notice/withdraw_dialog") {
    override fun consume(call: Call<*>) {
        // A fresh dialog instance is created on each call. None is kept or reused here.
        DefaultNavigator.showDialog(NoviceRedPackageWithdrawDialog())
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
