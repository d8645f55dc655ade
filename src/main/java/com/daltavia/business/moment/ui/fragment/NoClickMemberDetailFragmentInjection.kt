/*
 * Copies route parameters into a NoClickMemberDetailFragment: two strings, an Int and a Boolean,
 * each read through the injector with its reflected type. A key whose value comes back null leaves
 * that field's existing value untouched.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class NoClickMemberDetailFragmentInjection : Injection<NoClickMemberDetailFragment>() {

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type is ignored instead of raising a cast exception.
        val fragment = target as? NoClickMemberDetailFragment ?: return
        val stringType = (object : TypeToken<String>() {}).type
        fun string(key: String) = injector.getVariable(this, fragment, key, stringType, String::class, InjectMode.AUTO) as String?
        string("target_id")?.let { fragment.targetId = it }
        string("moment_theme_id")?.let { fragment.momentThemeId = it }
        val intType = (object : TypeToken<Int>() {}).type
        (injector.getVariable(this, fragment, "moment_type", intType, Int::class, InjectMode.AUTO) as Int?)?.let { fragment.momentType = it }
        val boolType = (object : TypeToken<Boolean>() {}).type
        (injector.getVariable(this, fragment, "member_detail_moment", boolType, Boolean::class, InjectMode.AUTO) as Boolean?)?.let { fragment.isMemberDetailMoment = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
