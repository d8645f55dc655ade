/*
 * Receives decoded piggy-bank unlock popup messages and shows the unlock dialog through the
 * navigator with a new throttle, skipping null messages or ones without data.
 */
package com.cydanix.home

import app.env.AppInfo
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg
import com.cyrerex.member.dialog.PiggyBankUnlockPopupDialog
import kotlinx.coroutines.flow.FlowCollector

object PiggyBankUnlockPopupCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val msg = value as PiggyBankUnlockPopupMsg?
        handlePopup(msg)
    }
}

private suspend fun PiggyBankUnlockPopupCollector.handlePopup(msg: PiggyBankUnlockPopupMsg?) {
    // Nothing is shown unless AppInfo.isAnyKnownApp holds.
    if (!AppInfo.isAnyKnownApp) return
    val popup = msg ?: return
    if (popup.data == null) return

    DefaultNavigator.showDialog(
        PiggyBankUnlockPopupDialog.newInstance(popup),
        throttle = PromptThrottle()
    )
}
