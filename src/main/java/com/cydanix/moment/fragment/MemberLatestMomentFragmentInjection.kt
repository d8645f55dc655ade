/*
 * Router-side injector that reads the "target_id" and "from" values as strings and copies each one
 * onto a MemberLatestMomentFragment. A null value leaves that field unchanged. When the target is
 * another type, the safe cast gives null and no field is set.
 */
package com.cydanix.moment.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
@Keep
class MemberLatestMomentFragmentInjection : Injection<MemberLatestMomentFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MemberLatestMomentFragment
        val stringType = object : TypeToken<String>() {}.type
        // Keeping the existing value on null lets onCreate fall back to the fragment arguments.
        val targetId = injector.getVariable(this, fragment, "target_id", stringType, String::class, InjectMode.AUTO) as String?
        if (targetId != null) {
            fragment?.targetId = targetId
        }
        val fromType = object : TypeToken<String>() {}.type
        val fromPage = injector.getVariable(this, fragment, "from", fromType, String::class, InjectMode.AUTO) as String?
        if (fromPage != null) {
            fragment?.fromPage = fromPage
        }
    }
}
