package com.cydanix.member.info.frament

import androidx.annotation.Keep
import com.cyrerex.member.fragment.JhNoClickMemberInfoFragmentInjection
import injection.Injection
import injector.Injector
import route.RouteType

/** [NoClickMemberInfoFragment] is built on [com.cyrerex.member.fragment.JhNoClickMemberInfoFragment]: its route fields are that page's. */
@Keep
class NoClickMemberInfoFragmentInjection : Injection<NoClickMemberInfoFragment>() {
    override fun getType(): RouteType? = RouteType.FRAGMENT

    /** A target of another type gets no field set. */
    override fun inject(target: Any, injector: Injector) {
        if (target is NoClickMemberInfoFragment) JhNoClickMemberInfoFragmentInjection().inject(target, injector)
    }
}
