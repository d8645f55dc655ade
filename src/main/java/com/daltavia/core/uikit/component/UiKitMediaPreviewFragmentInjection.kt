/*
 * Fills imgList and position on a UiKitMediaPreviewFragment from the injector, using those
 * parameter names. Only non-null values are written, so a missing parameter keeps what newInstance
 * or the field default set.
 */
package com.daltavia.core.uikit.component

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class UiKitMediaPreviewFragmentInjection : Injection<UiKitMediaPreviewFragment?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? UiKitMediaPreviewFragment
        // The TypeToken carries the list's String element type to the injector, which the
        // ArrayList class alone does not.
        injector.getVariable<ArrayList<String>?>(
            this, targetTyped, "imgList", (object : TypeToken<ArrayList<String>?>() {}).type, ArrayList::class, InjectMode.AUTO
        )?.let { targetTyped?.imgList = it }
        injector.getVariable<Int?>(
            this, targetTyped, "position", (object : TypeToken<Int?>() {}).type, Int::class, InjectMode.AUTO
        )?.let { targetTyped?.position = it }
    }
}
