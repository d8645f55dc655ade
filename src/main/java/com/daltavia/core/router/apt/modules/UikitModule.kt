/*
 * Describes the UI kit module to the router: getMeta returns a new ModuleMeta that routes two
 * media paths to fragment classes, pairs each of those fragments with its injection helper through
 * its fully qualified name, and lists two consumer classes.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.FragmentLauncherStartFragmentConsumer
import com.daltavia.core.router.apt.consumers.UikitModuleShowBigPictureConsumer
import com.daltavia.core.uikit.component.UiKitMediaCropFragment
import com.daltavia.core.uikit.component.UiKitMediaCropFragmentInjection
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragmentInjection

import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo

import routerapi.ModuleProvider
import route.RouteType
/**
 * UIKit Module
 */
@Keep
public class UikitModule : ModuleProvider {
    /**
     * Priority -1 is the same value every module in this package uses.
     */
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        // Both media routes are FRAGMENT type, and the path string in the key must equal the one
        // inside RouteEntry.
        meta.routes.put(
            "/media/crop",
            RouteEntry(
                "/media/crop",
                RouteType.FRAGMENT,
                UiKitMediaCropFragment::class.java
            )
        )
        meta.routes.put(
            "/media/preview",
            RouteEntry(
                "/media/preview",
                RouteType.FRAGMENT,
                UiKitMediaPreviewFragment::class.java
            )
        )
        // The key string must match UiKitMediaCropFragment's fully qualified name exactly, or it
        // no longer corresponds to the class beside it.
        meta.injections.put(
            "com.daltavia.core.uikit.component.UiKitMediaCropFragment",
            InjectionInfo(
                UiKitMediaCropFragment::class.java,
                UiKitMediaCropFragmentInjection::class.java
            )
        )
        meta.injections.put(
            "com.daltavia.core.uikit.component.UiKitMediaPreviewFragment",
            InjectionInfo(
                UiKitMediaPreviewFragment::class.java,
                UiKitMediaPreviewFragmentInjection::class.java
            )
        )
        // The two consumers are added by class only, in this order.
        meta.consumers.add(ConsumerEntry(FragmentLauncherStartFragmentConsumer::class.java))
        meta.consumers.add(ConsumerEntry(UikitModuleShowBigPictureConsumer::class.java))
    }
}
