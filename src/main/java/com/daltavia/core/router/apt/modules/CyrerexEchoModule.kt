/*
 * getMeta builds a fresh ModuleMeta on every call, sets its priority to -1 and registers ten
 * consumer classes. It adds no pages and no injections.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.*
import routerapi.ModuleProvider
import routermeta.ConsumerEntry
import routermeta.ModuleMeta

/** The echo module's route actions: room jumps, the garden game pages and the family sign dialog. */
@Keep
class CyrerexEchoModule : ModuleProvider {
    /**
     * The module providers shown here all use -1.
     */
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        // Only Class objects are wrapped in ConsumerEntry, in list order; no consumer is created
        // at this point. The classes come in through the wildcard import of the consumers package.
        listOf(
            CyrerexEchoModuleEnterRoomOnMicConsumer::class.java,
            CyrerexEchoModuleEnterRoomOpenGiftConsumer::class.java,
            CyrerexEchoModuleGotoGameMatchConsumer::class.java,
            CyrerexEchoModuleGotoJhFishingRecommendConsumer::class.java,
            CyrerexEchoModuleJumpByEventConsumer::class.java,
            CyrerexEchoModuleRecommendJhFishingRoomConsumer::class.java,
            CyrerexEchoModuleShowFamilyTaskSignDialogConsumer::class.java,
            CyrerexEchoModuleShowFullScreenGardenGameFragmentConsumer::class.java,
            CyrerexEchoModuleShowGardenGameDialogConsumer::class.java,
            CyrerexEchoModuleTryShowFamilyTaskSignOnMineConsumer::class.java,
        ).forEach { meta.consumers.add(ConsumerEntry(it)) }
    }
}
