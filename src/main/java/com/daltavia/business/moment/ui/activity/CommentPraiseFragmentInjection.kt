/*
 * Copies a ReplyNotification into a CommentPraiseFragment by reading the "notification" variable
 * from the injector in serializable mode.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.bean.ReplyNotification
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode

@Keep
class CommentPraiseFragmentInjection : Injection<CommentPraiseFragment>() {

    // Carries the full generic type of the injected variable
    class ReplyNotificationTypeToken : TypeToken<ReplyNotification>()

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // This safe cast gives null for a target of another type, so nothing is assigned to it.
        val t = target as? CommentPraiseFragment

        val notification = injector.getVariable(this, t, "notification", ReplyNotificationTypeToken().type, ReplyNotification::class, InjectMode.SERIALIZABLE) as ReplyNotification?
        if (notification != null && t != null) {
            t.notification = notification
        }
    }
}
