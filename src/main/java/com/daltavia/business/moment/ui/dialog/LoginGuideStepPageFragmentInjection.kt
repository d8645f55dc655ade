package com.daltavia.business.moment.ui.dialog

import androidx.annotation.Keep
import injection.Injection
import injector.Injector
import route.RouteType

/** LoginGuideStepPageFragment takes no route parameters, so there is nothing to copy in. */
@Keep
class LoginGuideStepPageFragmentInjection : Injection<LoginGuideStepPageFragment>() {

    override fun inject(target: Any, injector: Injector) {}

    override fun getType(): RouteType = RouteType.FRAGMENT
}
