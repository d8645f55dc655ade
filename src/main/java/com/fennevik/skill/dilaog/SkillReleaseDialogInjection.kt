/*
 * Copies route parameters into a SkillReleaseDialog for a FRAGMENT route. For each of member_id,
 * target_id, target_nickname and room_id, it asks the injector for the value under that key,
 * passing its full type from a TypeToken and its class. It assigns the value only when the result
 * is non-null, so a missing key leaves the field's default; room_id, for example, stays 0.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class SkillReleaseDialogInjection : Injection<SkillReleaseDialog?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another class gives null here, and the lookups still run but assign nothing.
        val targetTyped = target as? SkillReleaseDialog
        injector.getVariable<String?>(this, targetTyped, "member_id", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.member_id = it }
        injector.getVariable<String?>(this, targetTyped, "target_id", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.target_id = it }
        injector.getVariable<String?>(this, targetTyped, "target_nickname", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.target_nickname = it }
        injector.getVariable<Int?>(this, targetTyped, "room_id", (object : TypeToken<Int?>() {}).type, Int::class, InjectMode.AUTO)
            ?.let { targetTyped?.room_id = it }
    }
}
