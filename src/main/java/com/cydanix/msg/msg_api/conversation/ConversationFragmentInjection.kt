/*
 * Copies route parameters into a ConversationFragment. The injector is asked for from_page,
 * target_id and show_invite_join, and each value it finds is written to the fragment. The class
 * carries @Keep and reports itself as a FRAGMENT route type.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
@Keep
class ConversationFragmentInjection : Injection<ConversationFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If the target is not a ConversationFragment, this gives null; the lookups still run, but
        // the ?. calls then assign nothing.
        val fragment = target as? ConversationFragment
        injector.getVariable<String>(this, fragment, "from_page", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO)?.let {
            fragment?.apply { fromPage = it }
        }
        injector.getVariable<String>(this, fragment, "target_id", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO)?.let {
            fragment?.apply { targetId = it }
        }
        // show_invite_join is applied through setShowInviteJoinRoom rather than a property, and a
        // missing value leaves the fragment's current setting unchanged.
        injector.getVariable<Boolean>(this, fragment, "show_invite_join", object : TypeToken<Boolean>() {}.type, Boolean::class, InjectMode.AUTO)?.let {
            fragment?.apply { setShowInviteJoinRoom(it) }
        }
    }
}
