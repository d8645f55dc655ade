/*
 * Router injector for the background page. It copies the "own_room_config" value, read as a
 * PublicLiveOwnRoomConfigBean, into the page's
 * [PublicLiveOwnRoomBackgroudSettingFragment.mOwnRoomConfig].
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class PublicLiveOwnRoomBackgroudSettingFragmentInjection : Injection<PublicLiveOwnRoomBackgroudSettingFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type leaves thiz null, so nothing is assigned.
        val thiz = target as? PublicLiveOwnRoomBackgroudSettingFragment
        // The room setting page passes its loaded config as "own_room_config".
        (injector.getVariable(this, thiz, "own_room_config", object : TypeToken<PublicLiveOwnRoomConfigBean>() {}.type, PublicLiveOwnRoomConfigBean::class, InjectMode.AUTO) as PublicLiveOwnRoomConfigBean?)?.let {
            // A missing value leaves the field null, and the page then shows an empty list.
            thiz?.mOwnRoomConfig = it
        }
    }
}
