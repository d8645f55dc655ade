/*
 * Fills a SkillUpgradeDialog's skill_id from the route parameter of that name. When the injector
 * returns null the field keeps 0, and a target of another class gets nothing.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class SkillUpgradeDialogInjection : Injection<SkillUpgradeDialog?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? SkillUpgradeDialog
        injector.getVariable<Int?>(this, targetTyped, "skill_id", (object : TypeToken<Int?>() {}).type, Int::class, InjectMode.AUTO)
            ?.let { targetTyped?.skill_id = it }
    }
}
