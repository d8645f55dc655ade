/*
 * Injection helper for TouristMainFragment. It asks the injector for a "tab_index" value typed as
 * Int and writes it into the fragment only when one is returned. A target of any other type is
 * left unchanged.
 */
package com.cydanix.tourist.home

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class TouristMainFragmentInjection : Injection<TouristMainFragment?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? TouristMainFragment
        injector.getVariable<Int?>(this, targetTyped, "tab_index", (object : TypeToken<Int?>() {}).type, Int::class, InjectMode.AUTO)
            ?.let { targetTyped?.tab_index = it }
    }
}
