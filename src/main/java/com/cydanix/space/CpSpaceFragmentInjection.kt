/*
 * Copies the route variables member_id and target_id into a CpSpaceFragment through the injector,
 * and reports itself as a fragment route. Each field is written only when the target is a
 * CpSpaceFragment and the injector returns a non-null value. A missing parameter leaves that field
 * unchanged.
 */
package com.cydanix.space

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType

@Keep
class CpSpaceFragmentInjection : Injection<CpSpaceFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val t = target as? CpSpaceFragment
        var value: String? = null
        value =
            injector.getVariable(this, t, "member_id", MemberIdType().type,
            String::class,InjectMode.AUTO) as String?
        if (value != null && t != null) {
            t.memberId = value
        }
        value =
            injector.getVariable(this, t, "target_id", TargetIdType().type,
            String::class,InjectMode.AUTO) as String?
        if (value != null && t != null) {
            t.targetId = value
        }
    }

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * These TypeToken subclasses supply the String type the injector uses for each lookup.
     */
    class MemberIdType : TypeToken<String>()
    class TargetIdType : TypeToken<String>()
}
