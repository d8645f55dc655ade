package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class FamilyInfoFragmentInjection : Injection<FamilyInfoFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val thiz = target as? FamilyInfoFragment
        // Callers pass the family room id as "room_id", as a String or a number.
        (injector.getVariable(this, thiz, "room_id", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)?.let {
            thiz?.mRoomId = it
        }
    }
}
