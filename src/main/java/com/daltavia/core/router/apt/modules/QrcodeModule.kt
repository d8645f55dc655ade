/*
 * Registers the QR code scan screen with the router. getMeta returns a new ModuleMeta with
 * priority -1, one FRAGMENT route, and one injection entry for the same fragment class.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import route.RouteType
import routermeta.InjectionInfo
import routermeta.ModuleMeta
import routermeta.RouteEntry
import routerapi.ModuleProvider

/**
 * 本模块的路由与参数注入注册信息。
 */
@Keep
class QrcodeModule : ModuleProvider {

    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            // No consumers are added, so the consumers table is left as ModuleMeta() creates it.
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/uikit/qrcode/scan"] = RouteEntry("/uikit/qrcode/scan", RouteType.FRAGMENT, com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment::class.java)

            // 参数注入注册表：以目标类全名为 key
            injections["com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment"] = InjectionInfo(com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment::class.java, com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragmentInjection::class.java)
        }
    }
}
