/*
 * Copies the route's "type" String parameter into a PublishMomentFragment when the injector
 * supplies one, and declares the route as a fragment.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class PublishMomentFragmentInjection : Injection<PublishMomentFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? PublishMomentFragment
        val type = (object : TypeToken<String>() {}).type
        // The lookup runs even when the target is not a PublishMomentFragment; then it gets a null
        // fragment, and nothing is set below.
        val variable = injector.getVariable(this, fragment, "type", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && fragment != null) {
            fragment.type = variable
        }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
