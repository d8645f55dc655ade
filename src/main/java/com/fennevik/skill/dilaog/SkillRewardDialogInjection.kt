/*
 * Fills a SkillRewardDialog's title and rewards from route parameters, each one only when the
 * injector returns a non-null value.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.gift.Gift
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class SkillRewardDialogInjection : Injection<SkillRewardDialog?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? SkillRewardDialog
        injector.getVariable<String?>(this, targetTyped, "title", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.title = it }
        // The TypeToken carries the full type ArrayList<Gift>, while ArrayList::class is only the
        // raw class.
        injector.getVariable<ArrayList<Gift>?>(this, targetTyped, "rewards", (object : TypeToken<ArrayList<Gift>?>() {}).type, ArrayList::class, InjectMode.AUTO)
            ?.let { targetTyped?.rewards = it }
    }
}
