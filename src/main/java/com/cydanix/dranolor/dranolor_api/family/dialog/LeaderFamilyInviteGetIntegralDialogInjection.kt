/*
 * Copies the route parameters member_avatar, member_name and integral into
 * LeaderFamilyInviteGetIntegralDialog. Each value is assigned only when the lookup returns
 * non-null, so missing ones keep the dialog's defaults.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class LeaderFamilyInviteGetIntegralDialogInjection : Injection<LeaderFamilyInviteGetIntegralDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // Returns quietly when the target is not this dialog.
        val thiz = target as? LeaderFamilyInviteGetIntegralDialog ?: return
        // Shared by the avatar and name lookups; the integral lookup uses an Int type instead.
        val stringType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, thiz, "member_avatar", stringType, String::class, InjectMode.AUTO) as String?)?.let { thiz.memberAvatar = it }
        (injector.getVariable(this, thiz, "member_name", stringType, String::class, InjectMode.AUTO) as String?)?.let { thiz.memberName = it }
        (injector.getVariable(this, thiz, "integral", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?)?.let { thiz.integral = it }
    }
}
