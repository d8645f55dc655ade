/*
 * Copies four route parameters (new_register, from_login, gender and age) from an injector onto a
 * MainFragment, for routes of type FRAGMENT. Each value is fetched with getVariable in AUTO mode,
 * passing a Gson TypeToken that describes its nullable type, and the result is cast to that type.
 * A field is assigned only when both the value and the typed target are non-null, so a missing
 * parameter leaves the fragment's existing value in place. The androidx Keep annotation stops code
 * shrinking from removing or renaming this class.
 */
package com.cydanix.home

import androidx.annotation.Keep
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
import com.google.gson.reflect.TypeToken

@Keep
class MainFragmentInjection : Injection<MainFragment?>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    /**
     * Subclassing TypeToken keeps the nullable Int type argument available at runtime, because
     * generic arguments are otherwise erased.
     */
    internal class GenderTypeToken : TypeToken<Int?>()

    internal class AgeTypeToken : TypeToken<Int?>()

    override fun inject(target: Any, injector: Injector) {
        /**
         * A target of any other type becomes null. getVariable still receives it, but no field is
         * written.
         */
        val targetTyped = if (target is MainFragment) target else null

        // 注入new_register
        val newRegisterType = NewRegisterTypeToken().type
        val newRegister: Boolean? = injector.getVariable(
            this, targetTyped, "new_register", newRegisterType,
            Boolean::class, InjectMode.AUTO
        ) as Boolean?
        if (newRegister != null && targetTyped != null) {
            targetTyped.newRegister = newRegister
        }

        // 注入from_login
        val fromLoginType = FromLoginTypeToken().type
        val fromLogin: Boolean? = injector.getVariable(
            this, targetTyped, "from_login", fromLoginType,
            Boolean::class, InjectMode.AUTO
        ) as Boolean?
        if (fromLogin != null && targetTyped != null) {
            targetTyped.fromLogin = fromLogin
        }

        // 注入gender
        val genderType = GenderTypeToken().type
        val gender: Int? = injector.getVariable(
            this, targetTyped, "gender", genderType,
            Int::class, InjectMode.AUTO
        ) as Int?
        if (gender != null && targetTyped != null) {
            // The gender parameter is stored in the fragment's mGender field, not in a field named
            // gender.
            targetTyped.mGender = gender
        }

        // 注入age
        val ageType = AgeTypeToken().type
        val age: Int? = injector.getVariable(
            this, targetTyped, "age", ageType,
            Int::class, InjectMode.AUTO
        ) as Int?
        if (age != null && targetTyped != null) {
            targetTyped.age = age
        }
    }

    class NewRegisterTypeToken : TypeToken<Boolean?>()
    internal class FromLoginTypeToken : TypeToken<Boolean?>()
}
