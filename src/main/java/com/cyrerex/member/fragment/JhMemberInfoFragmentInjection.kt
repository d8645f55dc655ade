/*
 * Fills five fields of a JhMemberInfoFragment ("id", "tab_position", "from", "source",
 * "hide_say_hi") with values looked up through the Injector in AUTO mode. Each lookup passes both
 * a Gson TypeToken type and a KClass for the expected type. A field is written only when its
 * lookup returns non-null, so a missing value leaves the fragment's current value as it was.
 */
package com.cyrerex.member.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injector.Injector
import injection.Injection
import inject.InjectMode
import route.RouteType

@Keep
class JhMemberInfoFragmentInjection : Injection<JhMemberInfoFragment>() {
    override fun getType() = RouteType.FRAGMENT
    override fun inject(target: Any, injector: Injector) {
        // as? yields null for a target of another type; the lookups still run, but every
        // assignment is then skipped.
        val targetCast = target as? JhMemberInfoFragment
        injector.getVariable<Any>(
            this,
            targetCast,
            "id",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            // The cast assumes the value matches the requested type; any other type throws
            // ClassCastException.
            targetCast?.mMemberId = it as String
        }
        injector.getVariable<Any>(
            this,
            targetCast,
            "tab_position",
            object : TypeToken<Int>() {}.type,
            Int::class,
            InjectMode.AUTO
        )?.let {
            targetCast?.initTabIndex = it as Int
        }
        injector.getVariable<Any>(
            this,
            targetCast,
            "from",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            targetCast?.fromPage = it as String
        }
        injector.getVariable<Any>(
            this,
            targetCast,
            "source",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            targetCast?.source = it as String
        }
        injector.getVariable<Any>(
            this,
            targetCast,
            "hide_say_hi",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            targetCast?.hideSayHi = it as Boolean
        }
    }
}
