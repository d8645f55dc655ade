/*
 * Registers one consumer class and no routes or injections. getMeta returns a new ModuleMeta with
 * priority -1.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import routermeta.ConsumerEntry
import routermeta.ModuleMeta
import routerapi.ModuleProvider

/**
 * 本模块的消费者注册信息。
 */
@Keep
class PayModule : ModuleProvider {

    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            priority = -1

            // 消费者注册表
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PayModulePayCreateConsumer::class.java))
        }
    }
}
