/*
 * Copies the route values "tab_index", "tab" and "naming_id" into the matching SyviNexMineFragment
 * fields. Each one is assigned only when the injector returns non-null, so missing values leave
 * the fragment's defaults in place.
 */
package com.cydanix.dress_up_mall.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType
@Keep
class SyviNexMineFragmentInjection : Injection<SyviNexMineFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If the target is some other type, thiz is null and every assignment is skipped.
        val thiz = target as? SyviNexMineFragment
        (injector.getVariable(this, thiz, "tab_index", object : TypeToken<Int>() {
        }.type, Int::class, InjectMode.AUTO) as Int?)?.let {
            thiz?.tabIndex = it
        }
        (injector.getVariable(this, thiz, "tab", object : TypeToken<String>() {
        }.type, String::class, InjectMode.AUTO) as String?)?.let {
            thiz?.tab = it
        }
        (injector.getVariable(this, thiz, "naming_id", object : TypeToken<String>() {
        }.type, String::class, InjectMode.AUTO) as String?)?.let {
            thiz?.namingId = it
        }
    }
}
