/*
 * Reads both route parameters in AUTO mode and sets a field only when the value has the expected
 * type.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/** Copies "jump_id" and "is_jump_receive" into a [MemberBosomFriendApplyFragment]. */
@Keep
class MemberBosomFriendApplyFragmentInjection : Injection<MemberBosomFriendApplyFragment>() {
    override fun inject(target: Any, injector: Injector) {
        // jump_id is accepted as any Number and narrowed with toInt, so a Long or Double from
        // parsing still applies, e.g. 12.0 becomes 12.
        val fragment = target as? MemberBosomFriendApplyFragment ?: return
        (injector.getVariable<Any>(this, fragment, "jump_id", (object : TypeToken<Int>() {}).type, Int::class, InjectMode.AUTO) as? Number)
            ?.let { fragment.jumpId = it.toInt() }
        (injector.getVariable<Any>(this, fragment, "is_jump_receive", (object : TypeToken<Boolean>() {}).type, Boolean::class, InjectMode.AUTO) as? Boolean)
            ?.let { fragment.isJumpReceive = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
