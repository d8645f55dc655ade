package com.cydanix.member.info.frament

import androidx.annotation.Keep
import com.cyrerex.member.fragment.JhMemberInfoFragmentInjection
import injection.Injection
import injector.Injector
import route.RouteType

/** [MemberInfoFragment] is built on [com.cyrerex.member.fragment.JhMemberInfoFragment]: its route fields are that page's. */
@Keep
class MemberInfoFragmentInjection : Injection<MemberInfoFragment>() {
    override fun getType(): RouteType? = RouteType.FRAGMENT

    /** A target of another type gets no field set. */
    override fun inject(target: Any, injector: Injector) {
        if (target is MemberInfoFragment) JhMemberInfoFragmentInjection().inject(target, injector)
    }
}
