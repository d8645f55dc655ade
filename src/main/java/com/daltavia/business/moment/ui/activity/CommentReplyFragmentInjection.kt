package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import injection.Injection
import injector.Injector
import route.RouteType

/** [CommentReplyFragment] takes no route parameters: it lists the member's own notifications. */
@Keep
class CommentReplyFragmentInjection : Injection<CommentReplyFragment>() {
    override fun inject(target: Any, injector: Injector) {}

    override fun getType(): RouteType = RouteType.FRAGMENT
}
