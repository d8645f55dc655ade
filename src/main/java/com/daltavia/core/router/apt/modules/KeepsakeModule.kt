package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.*
import routerapi.ModuleProvider
import routermeta.ConsumerEntry
import routermeta.ModuleMeta

/** The keepsake module's route actions (relations, CP/one-yuan packages, first charge). */
@Keep
class KeepsakeModule : ModuleProvider {
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        listOf(
            KeepsakeModuleExpendRelationPositionConsumer::class.java,
            KeepsakeModuleGetCachedCPGiftPackageActivityConsumer::class.java,
            KeepsakeModuleGetCachedOneYuanGiftActivityConsumer::class.java,
            KeepsakeModuleGetFirstPaidStatusConsumer::class.java,
            KeepsakeModuleGetFirstPayHelpUrlFullConsumer::class.java,
            KeepsakeModuleGetFirstPayHelpUrlHalfConsumer::class.java,
            KeepsakeModuleOpenCloseFriendH5Consumer::class.java,
            KeepsakeModuleOpenDialogCpSpaceConsumer::class.java,
            KeepsakeModuleSendKeepsakeGiftConsumer::class.java,
            KeepsakeModuleOpenFirstChargeGuideDialogConsumer::class.java,
            KeepsakeModuleOpenFirstChargeSuccessDialogConsumer::class.java,
            KeepsakeModuleOpenCpGiftPackageDialogConsumer::class.java,
            KeepsakeModuleOpenOneYuanGiftDialogConsumer::class.java,
            KeepsakeModuleOpenOneYuanGiftSuccessDialogConsumer::class.java,
        ).forEach { meta.consumers.add(ConsumerEntry(it)) }
    }
}
