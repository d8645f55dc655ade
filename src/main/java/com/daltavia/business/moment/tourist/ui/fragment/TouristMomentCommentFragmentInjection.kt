package com.daltavia.business.moment.tourist.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.ui.fragment.MomentCommentFragmentInjection
import injection.Injection
import injector.Injector
import route.RouteType

/** Copies the route's parameters into a [TouristMomentCommentFragment], as for the member's comment page. */
@Keep
class TouristMomentCommentFragmentInjection : Injection<TouristMomentCommentFragment>() {
    override fun inject(target: Any, injector: Injector) = MomentCommentFragmentInjection().inject(target, injector)

    override fun getType(): RouteType = RouteType.FRAGMENT
}
