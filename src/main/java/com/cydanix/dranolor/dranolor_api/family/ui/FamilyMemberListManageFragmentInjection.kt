/*
 * Copies the family_id and family_role route parameters into FamilyMemberListManageFragment. Each
 * is assigned on its own, and only when its lookup returns non-null.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class FamilyMemberListManageFragmentInjection : Injection<FamilyMemberListManageFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // When the cast fails, both lookups still run, but the safe calls skip the assignments.
        val thiz = target as? FamilyMemberListManageFragment
        (injector.getVariable(this, thiz, "family_id", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)?.let {
            thiz?.mFamilyId = it
        }
        // The viewer's family role decides search and manage rights (4 leader, 6 deputy).
        (injector.getVariable(this, thiz, "family_role", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?)?.let {
            thiz?.mSelfFamilyRole = it
        }
    }
}
