/*
 * Copies the route parameters for LeaderFamilyInviteDialog into its properties. Each named value
 * is looked up through injector.getVariable, and it is assigned only when the result is non-null.
 * A missing parameter therefore leaves the dialog's default value in place.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class LeaderFamilyInviteDialogInjection : Injection<LeaderFamilyInviteDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type is ignored without error.
        val thiz = target as? LeaderFamilyInviteDialog ?: return
        // The three string lookups share one reflected String type, and the Boolean lookup builds
        // its own.
        val stringType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, thiz, "member_id", stringType, String::class, InjectMode.AUTO) as String?)?.let { thiz.memberId = it }
        (injector.getVariable(this, thiz, "member_avatar", stringType, String::class, InjectMode.AUTO) as String?)?.let { thiz.memberAvatar = it }
        (injector.getVariable(this, thiz, "member_name", stringType, String::class, InjectMode.AUTO) as String?)?.let { thiz.memberName = it }
        (injector.getVariable(this, thiz, "show_reward", object : TypeToken<Boolean>() {}.type, Boolean::class, InjectMode.AUTO) as Boolean?)?.let { thiz.showReward = it }
    }
}
