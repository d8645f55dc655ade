/*
 * Fills in a WithDrawFragment's money by reflection. inject asks the Injector for a Long named
 * money and calls setMoney only when both the target cast and the value are non-null, and @Keep
 * keeps the class through code shrinking.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType
import java.lang.reflect.Type

@Keep
class WithDrawFragmentInjection : Injection<WithDrawFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val context: WithDrawFragment? = target as? WithDrawFragment
        val type: Type = MoneyTypeToken().getType()
        val `object`: Long? = injector.getVariable(this, context, "money", type, Long::class, InjectMode.AUTO) as Long?
        if (`object` != null && context != null) {
            context.setMoney(`object`)
        }

    }

    class MoneyTypeToken : TypeToken<Long>()
}
