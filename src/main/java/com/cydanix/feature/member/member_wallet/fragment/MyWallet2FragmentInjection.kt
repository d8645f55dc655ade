/*
 * Fills MyWallet2Fragment's mMemberId from the route variable "member_id", read as a String.
 * Nothing is set when the target is not that fragment or the variable is absent, so the field
 * keeps its previous value.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class MyWallet2FragmentInjection : Injection<MyWallet2Fragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MyWallet2Fragment
        val type = (object : TypeToken<String>() {}).type
        val variable = injector.getVariable(this, fragment, "member_id", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && fragment != null) {
            fragment.mMemberId = variable
        }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
