/*
 * Copies routed parameters into the fields of an AuthEntryPointFragment. For each of eight keys,
 * inject asks the Injector for a value, passing a TypeToken type, the Kotlin class and
 * InjectMode.AUTO, then casts the result and assigns it to the matching field. A null result
 * leaves that field as it was, so a caller can supply any subset of the keys. If the target is not
 * an AuthEntryPointFragment, every lookup still runs but no field is written.
 */
package com.daltavia.feature.auth.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.Injection
import injector.Injector
import inject.InjectMode
import route.RouteType

@Keep
class AuthEntryPointFragmentInjection : Injection<AuthEntryPointFragment>() {

    /**
     * Each token is a concrete subclass so that TypeToken can read its generic argument through
     * reflection; calling .type on a new instance gives the Type handed to getVariable.
     */
    class ServiceTypeTypeToken : TypeToken<String>()

    class SceneTypeToken : TypeToken<String>()

    class FaceTypeToken : TypeToken<Boolean>()

    class SourceTypeToken : TypeToken<Int>()

    class AuthTipTypeToken : TypeToken<String>()

    class ButtonTextTypeToken : TypeToken<String>()

    class PasswordResetTypeToken : TypeToken<Boolean>()

    class AppealTypeToken : TypeToken<Boolean>()

    /**
     * Marks this injection as serving a fragment route rather than another RouteType.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // The safe cast yields null for any other target type, and the later fragment?.let blocks
        // then skip every assignment.
        val fragment = target as? AuthEntryPointFragment
        // One variable is reused for all eight lookups; each block overwrites it before testing
        // it, so an earlier value never leaks into a later field.
        var result: Any?

        //注入 service_type_field
        result = injector.getVariable(
            this,
            fragment,
            "service_type",
            ServiceTypeTypeToken().type,
            String::class,
            InjectMode.AUTO
        )
        // Null means the key was not supplied, and the field keeps its current value.
        if (result != null) {
            // The cast is unchecked at this point: a non-String result throws ClassCastException
            // instead of being skipped.
            val value = result as String
            fragment?.let {
                it.authServiceTypeValue = value
            }
        }

        //注入 scene_field
        result = injector.getVariable(
            this,
            fragment,
            "scene",
            SceneTypeToken().type,
            String::class,
            InjectMode.AUTO
        )
        if (result != null) {
            val value = result as String
            fragment?.let {
                it.authSceneValue = value
            }
        }

        //注入 face_field
        result = injector.getVariable(
            this,
            fragment,
            "face",
            FaceTypeToken().type,
            Boolean::class,
            InjectMode.AUTO
        )
        if (result != null) {
            val value = result as Boolean
            fragment?.let {
                it.face = value
            }
        }

        //注入 source_field
        result = injector.getVariable(
            this,
            fragment,
            "source",
            SourceTypeToken().type,
            Int::class,
            InjectMode.AUTO
        )
        // The key "source" is read as an Int; a value of any other boxed type fails at this cast.
        if (result != null) {
            val value = result as Int
            fragment?.let {
                it.source = value
            }
        }

        //注入 auth_tip_field
        result = injector.getVariable(
            this,
            fragment,
            "auth_tip",
            AuthTipTypeToken().type,
            String::class,
            InjectMode.AUTO
        )
        if (result != null) {
            val value = result as String
            fragment?.let {
                it.authTip = value
            }
        }

        //注入 button_text_field
        result = injector.getVariable(
            this,
            fragment,
            "button_text",
            ButtonTextTypeToken().type,
            String::class,
            InjectMode.AUTO
        )
        if (result != null) {
            val value = result as String
            fragment?.let {
                it.buttonText = value
            }
        }

        //注入 password_reset_field
        result = injector.getVariable(
            this,
            fragment,
            "is_password_reset",
            PasswordResetTypeToken().type,
            Boolean::class,
            InjectMode.AUTO
        )
        // The route key is "is_password_reset", not the name in the comment above, and a Boolean
        // value lands in isPasswordReset.
        if (result != null) {
            val value = result as Boolean
            fragment?.let {
                it.isPasswordReset = value
            }
        }

        //注入 appeal_field
        result = injector.getVariable(
            this,
            fragment,
            "is_appeal",
            AppealTypeToken().type,
            Boolean::class,
            InjectMode.AUTO
        )
        if (result != null) {
            val value = result as Boolean
            fragment?.let {
                it.isAppeal = value
            }
        }
    }

}
