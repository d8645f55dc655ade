/*
 * Gives the app-update module a ModuleMeta that holds no routes and no injections, only a single
 * update-check consumer.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.AppUpdateModuleCheckUpdateRouteConsumer

import routermeta.ConsumerEntry
import routermeta.ModuleMeta

import routerapi.ModuleProvider
/**
 * 应用更新模块
 */
@Keep
public class UpdateModule : ModuleProvider {
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        meta.consumers.add(ConsumerEntry(AppUpdateModuleCheckUpdateRouteConsumer::class.java))
    }
}
