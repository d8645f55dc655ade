/*
 * Copies the route parameters "path", "aspect_x" and "aspect_y" from the injector onto a
 * UiKitMediaCropFragment. A null value from the injector keeps the field's current value. A target
 * of any other type makes the cast null, so nothing is written.
 */
package com.daltavia.core.uikit.component

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/**
 * Keep preserves this class and its name through code shrinking.
 */
@Keep
class UiKitMediaCropFragmentInjection : Injection<UiKitMediaCropFragment?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? UiKitMediaCropFragment
        injector.getVariable<String?>(
            this, targetTyped, "path", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO
        )?.let { targetTyped?.path = it }
        injector.getVariable<Int?>(
            this, targetTyped, "aspect_x", (object : TypeToken<Int?>() {}).type, Int::class, InjectMode.AUTO
        )?.let { targetTyped?.aspect_x = it }
        injector.getVariable<Int?>(
            this, targetTyped, "aspect_y", (object : TypeToken<Int?>() {}).type, Int::class, InjectMode.AUTO
        )?.let { targetTyped?.aspect_y = it }
    }
}
