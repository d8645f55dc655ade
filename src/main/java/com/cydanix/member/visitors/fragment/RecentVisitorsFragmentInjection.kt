/*
 * Route injector for RecentVisitorsFragment. It reads the from_page route variable as a String
 * through the Injector, and stores it in fromPage only when both the variable and the fragment are
 * present. getType marks the target as a fragment route.
 */
package com.cydanix.member.visitors.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class RecentVisitorsFragmentInjection : Injection<RecentVisitorsFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? RecentVisitorsFragment
        val type = (object : TypeToken<String>() {}).type
        val variable = injector.getVariable(this, fragment, "from_page", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && fragment != null) {
            fragment.fromPage = variable
        }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
