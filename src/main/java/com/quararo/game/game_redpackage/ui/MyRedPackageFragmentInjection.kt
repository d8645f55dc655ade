/*
 * Injection hook, reported as a fragment route, that copies the "is_hide_task" variable from the
 * injector into a MyRedPackageFragment's isHideTask.
 */
package com.quararo.game.game_redpackage.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
class MyRedPackageFragmentInjection : Injection<MyRedPackageFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        var instance = if (target is MyRedPackageFragment) target else null
        var type = object : TypeToken<String>() {}.getType()
        var variable = injector.getVariable(this, instance, "is_hide_task", type, String::class, InjectMode.AUTO) as String?
        if (variable != null && instance != null) {
            instance.isHideTask = variable
        }
    }
}
