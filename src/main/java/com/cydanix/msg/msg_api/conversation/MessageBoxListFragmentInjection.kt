/*
 * Copies the "from_page" route parameter into MessageBoxListFragment.fromPage. The value is
 * assigned only when both the cast fragment and the value are non-null, so a missing parameter
 * leaves the field's default.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType
@Keep
class MessageBoxListFragmentInjection : Injection<MessageBoxListFragment>() {

    /**
     * Captures String's type so it can be passed to getVariable.
     */
    class StringTypeToken : TypeToken<String>()

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MessageBoxListFragment
        val type = StringTypeToken().type
        val variable = injector.getVariable(this, fragment, "from_page", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && fragment != null) {
            fragment.fromPage = variable
        }
    }
}
