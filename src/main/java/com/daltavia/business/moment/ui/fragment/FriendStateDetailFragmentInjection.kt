/*
 * Fills a FriendStateDetailFragment from route parameters: the list in SERIALIZABLE mode and the
 * position in AUTO mode. A value that is absent or of the wrong type leaves its field as it was.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.daltavia.feature.moment.common.bean.FriendState
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/** Copies "friendStates" and "position" into a [FriendStateDetailFragment]. */
@Keep
class FriendStateDetailFragmentInjection : Injection<FriendStateDetailFragment>() {
    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? FriendStateDetailFragment ?: return
        // The cast to List<FriendState> checks only that the value is a List; the element types
        // are not verified.
        @Suppress("UNCHECKED_CAST")
        (injector.getVariable<Any>(this, fragment, "friendStates", (object : TypeToken<List<FriendState>>() {}).type, List::class, InjectMode.SERIALIZABLE) as? List<FriendState>)
            ?.let { fragment.friendStates = it }
        (injector.getVariable<Any>(this, fragment, "position", (object : TypeToken<Int>() {}).type, Int::class, InjectMode.AUTO) as? Int)
            ?.let { fragment.position = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
