/*
 * Fills a ReceiveRingDialog from an Injector by looking up three keys in AUTO mode: gift_info,
 * need_show_effect and msg_id. Each found value goes to its matching setter. A key whose lookup
 * returns null is skipped, so the fragment keeps whatever value it already had. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.gift.DataWrapper
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class ReceiveRingDialogInjection : Injection<ReceiveRingDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    @Suppress("RemoveExplicitTypeArguments", "UNCHECKED_CAST")
    override fun inject(target: Any, injector: Injector) {
        // If the target is not a ReceiveRingDialog, fragment is null; the lookups still run, but
        // each setter call is skipped.
        val fragment = target as? ReceiveRingDialog
        var gift_info: DataWrapper?
        gift_info = injector.getVariable(
            this,
            fragment,
            "gift_info",
            object : TypeToken<DataWrapper>() {}.type,
            DataWrapper::class,
            InjectMode.AUTO
        ) as DataWrapper?
        if (gift_info !== null) {
            // Set only when the lookup gave a non-null value.
            fragment?.setMGiftInfo(gift_info)
        }
        var need_show_effect: Boolean?
        need_show_effect = injector.getVariable(
            this,
            fragment,
            "need_show_effect",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            InjectMode.AUTO
        ) as Boolean?
        if (need_show_effect !== null) {
            // A false value is still applied; only a missing value is skipped.
            fragment?.setNeedShowEffect(need_show_effect)
        }
        var msg_id: String?
        msg_id = injector.getVariable(
            this,
            fragment,
            "msg_id",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (msg_id !== null) {
            // An empty string counts as present and is passed on.
            fragment?.setMsgId(msg_id)
        }
    }
}
