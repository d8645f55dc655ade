/*
 * Copies the route parameters "action", "auth_id" and "phone" into a PhoneAuthWxFragment's
 * mAction, mAuthId and mPhoneNumber. Each value is read as a String through the injector. A null
 * result leaves that field's existing value in place.
 */
package com.cydanix.feature.member.delete.bindwx

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/** "/account/wx/bind_auth" parameters: action (auth_bind or unbind), auth_id, phone. */
@Keep
class PhoneAuthWxFragmentInjection : Injection<PhoneAuthWxFragment>() {

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type is left untouched and the method returns at once.
        val fragment = target as? PhoneAuthWxFragment ?: return
        // One String type token serves all three reads, since every parameter here is a String.
        val type = (object : TypeToken<String>() {}).type
        (injector.getVariable(this, fragment, "action", type, String::class, InjectMode.AUTO) as String?)?.let { fragment.mAction = it }
        (injector.getVariable(this, fragment, "auth_id", type, String::class, InjectMode.AUTO) as String?)?.let { fragment.mAuthId = it }
        (injector.getVariable(this, fragment, "phone", type, String::class, InjectMode.AUTO) as String?)?.let { fragment.mPhoneNumber = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
