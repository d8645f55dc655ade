/*
 * Registers the appeal and report center screens. getMeta returns a new ModuleMeta with priority
 * -1, two FRAGMENT routes, and one injection entry.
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
class ReportModule : ModuleProvider {

    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/appeal/main"] = RouteEntry("/appeal/main", RouteType.FRAGMENT, com.cydanix.feature.appeal.AppealFragment::class.java)
            // Its injection key is the full com.cydanix.feature.report name. That keeps it from
            // colliding with the entry keyed by the full name of the msg_api ReportCenterFragment.
            routes["/feedback/report_center"] = RouteEntry("/feedback/report_center", RouteType.FRAGMENT, com.cydanix.feature.report.ReportCenterFragment::class.java)

            // 参数注入注册表：以目标类全名为 key
            injections["com.cydanix.feature.report.ReportCenterFragment"] = InjectionInfo(com.cydanix.feature.report.ReportCenterFragment::class.java, com.cydanix.feature.report.ReportCenterFragmentInjection::class.java)
        }
    }
}
