/*
 * Builds a PublicLiveAddPlaymateDialog from the call's target_member, gift_info and is_free, shows
 * it through DefaultNavigator and returns the same instance that was shown.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import routecall.Call
import router.AppRouter

/** Handles "/bind/playmate/dialog": shows the add-playmate dialog for target_member (gift_info, is_free) and returns it. */
@Keep
class DranoLorModuleShowBindPlaymateDialogConsumer : AppRouter<PublicLiveAddPlaymateDialog>("", "/bind/playmate/dialog") {
    override fun consume(call: Call<*>): PublicLiveAddPlaymateDialog {
        val request = call.getAppInfo()
        // Null member or gift values are passed to newInstance as they are; nothing is checked
        // here.
        val dialog = PublicLiveAddPlaymateDialog.newInstance(
            request.getParcelable("target_member", Member::class.java),
            request.getParcelable("gift_info", Gift::class.java),
            request.getBoolean("is_free")
        )
        DefaultNavigator.showDialog(dialog)
        return dialog
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
