package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import injection.Injection
import injector.Injector
import route.RouteType

/** PublicTypeFragment takes no route parameters, so there is nothing to copy in. */
@Keep
class PublicTypeFragmentInjection : Injection<PublicTypeFragment>() {

    override fun inject(target: Any, injector: Injector) {}

    override fun getType(): RouteType = RouteType.FRAGMENT
}
