/*
 * Gift callback that opens the keepsake dialog with both the held member and the received gift; a
 * null gift has no effect at all.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSendKeepsakeFriendDialog
import app.navigation.DefaultNavigator

/**
 * 礼物回调：有礼物时显示赠送信物弹窗
 */
internal class SendKeepsakeDialogOpener(
    private val member: DranoLorMember
) : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
        gift?.let {
            DefaultNavigator.showDialog(PublicLiveSendKeepsakeFriendDialog.newInstance(member, it))
        }
    }
}
