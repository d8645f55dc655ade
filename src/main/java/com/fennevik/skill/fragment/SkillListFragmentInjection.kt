/*
 * Fills a SkillListFragment's target_id from the route parameter of that name, only when the
 * injector returns a non-null value. Otherwise the field stays null and the fragment shows the
 * signed-in member's skills.
 */
package com.fennevik.skill.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class SkillListFragmentInjection : Injection<SkillListFragment?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? SkillListFragment
        injector.getVariable<String?>(this, targetTyped, "target_id", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.target_id = it }
    }
}
