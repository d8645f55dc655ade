/*
 * Route injection for TabConversationListFragment that reads a "from_page" String variable from
 * the injector and stores it on the fragment.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep

import route.RouteType

import injection.Injection
import injector.Injector

import inject.InjectMode
@Keep
class TabConversationListFragmentInjection : Injection<TabConversationListFragment>() {
    override fun inject(target: Any, injector: Injector) {
        val source = target as? TabConversationListFragment
        val fromPage = injector.getVariable(this, source, "from_page", TabConversationListFragmentInjectionToken().type, String::class, InjectMode.AUTO) as String?
        if (fromPage != null) {
            source?.fromPage = fromPage
        }
    }

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }
}
