/*
 * Copies the route's string parameters family_id, family_name, family_avatar, inviter_id and
 * msg_id into the matching fields of LeaderFamilyInviteAgreeDialog. A parameter that comes back
 * null leaves that field as it was.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class LeaderFamilyInviteAgreeDialogInjection : Injection<LeaderFamilyInviteAgreeDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // Any other target type is ignored.
        val thiz = target as? LeaderFamilyInviteAgreeDialog ?: return
        val stringType = object : TypeToken<String>() {}.type
        fun arg(name: String) = injector.getVariable(this, thiz, name, stringType, String::class, InjectMode.AUTO) as String?
        arg("family_id")?.let { thiz.familyId = it }
        arg("family_name")?.let { thiz.familyName = it }
        arg("family_avatar")?.let { thiz.familyAvatar = it }
        arg("inviter_id")?.let { thiz.inviterId = it }
        arg("msg_id")?.let { thiz.msgId = it }
    }
}
