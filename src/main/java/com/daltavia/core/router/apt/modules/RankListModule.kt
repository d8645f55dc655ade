/*
 * Registers one route, /rank/list/cp/intimacy to CpRankListFragment as a FRAGMENT, in a new
 * ModuleMeta with priority -1. No injection or consumer entries are added.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import route.RouteType
import routermeta.ModuleMeta
import routermeta.RouteEntry
import routerapi.ModuleProvider

/**
 * 本模块的路由注册信息。
 */
@Keep
class RankListModule : ModuleProvider {

    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/rank/list/cp/intimacy"] = RouteEntry("/rank/list/cp/intimacy", RouteType.FRAGMENT, com.fennevik.rank_list.fragment.CpRankListFragment::class.java)
        }
    }
}
