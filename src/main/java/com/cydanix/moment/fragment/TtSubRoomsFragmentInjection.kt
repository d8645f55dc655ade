/*
 * Route injector for TtSubRoomsFragment. A target of another type ends the call at once. Otherwise
 * the tab_data route variable is read through the Injector as a TtRoomTabItem and, only when
 * present, stored in mTabData.
 */
package com.cydanix.moment.fragment

import androidx.annotation.Keep
import com.cydanix.core.common.data.live.TtRoomTabItem
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class TtSubRoomsFragmentInjection : Injection<TtSubRoomsFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? TtSubRoomsFragment ?: return
        val tabType = (object : TypeToken<TtRoomTabItem>() {}).type
        (injector.getVariable(this, fragment, "tab_data", tabType, TtRoomTabItem::class, InjectMode.AUTO) as TtRoomTabItem?)
            ?.let { fragment.mTabData = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
