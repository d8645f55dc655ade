/*
 * Copies route variables into a KeepsakeFragment for a fragment route. inject asks the injector
 * for member_id as a String and for bind_type and page_type as Ints. It writes targetId, bindType
 * and pageType only when a value comes back non-null, so an absent variable leaves that field at
 * its default.
 */
package com.cydanix.keepsake

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/** "/keepsake/relation/bind": member_id (the other member), bind_type (1 CP, 2 a normal relation), page_type. */
@Keep
class KeepsakeFragmentInjection : Injection<KeepsakeFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target that is not a KeepsakeFragment becomes null, so none of the lookups below
        // writes anything.
        val thiz = target as? KeepsakeFragment
        (injector.getVariable(this, thiz, "member_id", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)
            ?.let { thiz?.targetId = it }
        (injector.getVariable(this, thiz, "bind_type", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?)
            ?.let { thiz?.bindType = it }
        (injector.getVariable(this, thiz, "page_type", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?)
            ?.let { thiz?.pageType = it }
    }
}
