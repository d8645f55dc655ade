/*
 * Copies the route's "max_num" Int and "scene" String parameters into a PublishTemplateFragment's
 * mMaxNum and mScene, and declares the route as a fragment.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class PublishTemplateFragmentInjection : Injection<PublishTemplateFragment>() {

    override fun inject(target: Any, injector: Injector) {
        // A target of any other class returns before any lookup.
        val fragment = target as? PublishTemplateFragment ?: return
        val intType = (object : TypeToken<Int>() {}).type
        (injector.getVariable(this, fragment, "max_num", intType, Int::class, InjectMode.AUTO) as Int?)?.let { fragment.mMaxNum = it }
        val stringType = (object : TypeToken<String>() {}).type
        (injector.getVariable(this, fragment, "scene", stringType, String::class, InjectMode.AUTO) as String?)?.let { fragment.mScene = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
