/*
 * getMeta builds a new ModuleMeta with priority -1 on every call. It holds one fragment page,
 * "/keepsake/relation/bind", backed by KeepsakeFragment, and that fragment's injection class keyed
 * by its full class name. It also registers sixteen consumer classes, taken through the wildcard
 * import of the consumers package.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.*
import routerapi.ModuleProvider
import routermeta.ConsumerEntry
import routermeta.InjectionInfo
import routermeta.ModuleMeta
import routermeta.RouteEntry
import route.RouteType
import com.cydanix.keepsake.KeepsakeFragment
import com.cydanix.keepsake.KeepsakeFragmentInjection

/** The keepsake module's route actions (relations, CP/one-yuan packages, first charge). */
@Keep
class KeepsakeModule : ModuleProvider {
    /**
     * Nothing is cached: each call to getMeta fills a new ModuleMeta from scratch.
     */
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        // The keepsake page: give a keepsake to bind a relation with member_id (bind_type 1 CP, 2 normal).
        meta.getPages().put("/keepsake/relation/bind", RouteEntry("/keepsake/relation/bind", RouteType.FRAGMENT,
            KeepsakeFragment::class.java))
        // The key is KeepsakeFragment's full name typed as a literal, so renaming or moving the
        // class requires this string to change too.
        meta.getInjections().put("com.cydanix.keepsake.KeepsakeFragment",
            InjectionInfo(KeepsakeFragment::class.java, KeepsakeFragmentInjection::class.java))
        // listOf fixes the order in which the sixteen classes are wrapped in ConsumerEntry and
        // added. Only the Class objects are registered, and no consumer instance is created here.
        listOf(
            KeepsakeModuleExpendRelationPositionConsumer::class.java,
            KeepsakeModuleGetCachedCPGiftPackageActivityConsumer::class.java,
            KeepsakeModuleGetCachedOneYuanGiftActivityConsumer::class.java,
            KeepsakeModuleGetFirstPaidStatusConsumer::class.java,
            KeepsakeModuleGetFirstPayHelpUrlFullConsumer::class.java,
            KeepsakeModuleGetFirstPayHelpUrlHalfConsumer::class.java,
            KeepsakeModuleOpenCloseFriendH5Consumer::class.java,
            KeepsakeModuleOpenDialogCpSpaceConsumer::class.java,
            KeepsakeModuleOpenSpaceCpMainConsumer::class.java,
            KeepsakeModuleSendKeepsakeGiftConsumer::class.java,
            KeepsakeModuleOpenFirstChargeGuideDialogConsumer::class.java,
            KeepsakeModuleOpenFirstChargeSuccessDialogConsumer::class.java,
            KeepsakeModuleOpenCpGiftPackageDialogConsumer::class.java,
            KeepsakeModuleOpenOneYuanGiftDialogConsumer::class.java,
            KeepsakeModuleOpenOneYuanGiftSuccessDialogConsumer::class.java,
            KeepsakeModuleShowOaTipDialogConsumer::class.java,
        ).forEach { meta.consumers.add(ConsumerEntry(it)) }
    }
}
