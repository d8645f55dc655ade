/*
 * Fills the QR page's title, qrcode and logo from values the injector holds under those names, for
 * a route of fragment type.
 */
package com.daltavia.core.uikit.qrcode.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class UikitQRCodeScanFragmentInjection : Injection<UikitQRCodeScanFragment?>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val targetTyped = target as? UikitQRCodeScanFragment
        // A null from the injector keeps the field's current value; a target of another type is
        // passed on as null and gets nothing set.
        injector.getVariable<String?>(this, targetTyped, "title", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.title = it }
        injector.getVariable<String?>(this, targetTyped, "qrcode", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.qrcode = it }
        injector.getVariable<String?>(this, targetTyped, "logo", (object : TypeToken<String?>() {}).type, String::class, InjectMode.AUTO)
            ?.let { targetTyped?.logo = it }
    }
}
