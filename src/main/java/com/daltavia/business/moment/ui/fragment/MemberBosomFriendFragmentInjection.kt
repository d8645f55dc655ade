/*
 * Reads "target_id" through the injector in AUTO mode as a String. A null or non-String result
 * leaves targetId as it was, and a target of any other class is skipped. getType marks this as a
 * fragment route.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/** Copies "target_id" into a [MemberBosomFriendFragment]. */
@Keep
class MemberBosomFriendFragmentInjection : Injection<MemberBosomFriendFragment>() {
    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MemberBosomFriendFragment ?: return
        (injector.getVariable<Any>(this, fragment, "target_id", (object : TypeToken<String>() {}).type, String::class, InjectMode.AUTO) as? String)
            ?.let { fragment.targetId = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
