/*
 * Copies the routed "target_id" String into `JhMyMomentFragment.targetId` when `Router.inject`
 * runs in `onCreate`. A null value or a target of another type leaves the field untouched, so the
 * fragment's own fallbacks then decide the id.
 */
package com.cyrerex.member.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class JhMyMomentFragmentInjection : Injection<JhMyMomentFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? JhMyMomentFragment
        val type = (object : TypeToken<String>() {}).type
        val variable = injector.getVariable(this, fragment, "target_id", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && fragment != null) {
            fragment.targetId = variable
        }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
