/*
 * Fills a TeenModelPasswordFragment's pageMode from the route parameter page_mode when the router
 * injects it.
 */
package com.cydanix.member.setting.fragment.teen

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class TeenModelPasswordFragmentInjection : Injection<TeenModelPasswordFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? TeenModelPasswordFragment
        val type = (object : TypeToken<String>() {}).type
        val variable = injector.getVariable(this, fragment, "page_mode", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && fragment != null) {
            // If the parameter is absent or the target is another type, pageMode stays null and
            // the page shows its closing mode.
            fragment.pageMode = variable
        }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
