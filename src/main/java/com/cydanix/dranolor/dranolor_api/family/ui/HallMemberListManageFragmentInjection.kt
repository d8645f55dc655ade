/*
 * Copies the route's "family_id" string into the fragment's mFamilyId during injection. A null
 * value or a target that is not a HallMemberListManageFragment leaves the field as it was.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class HallMemberListManageFragmentInjection : Injection<HallMemberListManageFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val thiz = target as? HallMemberListManageFragment
        (injector.getVariable(this, thiz, "family_id", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)?.let {
            thiz?.mFamilyId = it
        }
    }
}
