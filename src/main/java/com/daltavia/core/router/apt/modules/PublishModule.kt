/*
 * Registers the moment publishing screens with the router. getMeta builds a new ModuleMeta with
 * priority -1. It adds seven FRAGMENT routes keyed by path, five injection entries keyed by the
 * target class's fully qualified name, and five consumer classes. Each route key repeats the path
 * passed to RouteEntry, and each injection key repeats the name of the first class passed to
 * InjectionInfo, so a rename has to touch both literals.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import route.RouteType
import routermeta.ConsumerEntry
import routermeta.InjectionInfo
import routermeta.ModuleMeta
import routermeta.RouteEntry
import routerapi.ModuleProvider

/**
 * 本模块的路由、参数注入与消费者注册信息。
 */
@Keep
class PublishModule : ModuleProvider {

    /**
     * Nothing here reads earlier state, so the result depends only on the literals below.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/moment/publish"] = RouteEntry("/moment/publish", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment::class.java)
            // /moment/publish and /moment/publish/template are separate keys. One path being a
            // prefix of the other does not merge or nest them in this table.
            routes["/moment/publish/template"] = RouteEntry("/moment/publish/template", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragment::class.java)
            routes["/moment/publish_new"] = RouteEntry("/moment/publish_new", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.NewPublishFragment::class.java)
            routes["/moment/publish_status"] = RouteEntry("/moment/publish_status", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment::class.java)
            // TakeShotFragment is routed but has no injection entry below.
            routes["/moment/shot"] = RouteEntry("/moment/shot", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.TakeShotFragment::class.java)
            routes["/moment/type"] = RouteEntry("/moment/type", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment::class.java)
            // This guide sits under /widget rather than /moment. Its class name ends in
            // DialogFragment, yet it is registered as RouteType.FRAGMENT like the rest, and it has
            // no injection entry.
            routes["/widget/bottom/guide"] = RouteEntry("/widget/bottom/guide", RouteType.FRAGMENT, com.daltavia.business.moment.publish.ui.publish.dialog.WidgetGuideBottomDialogFragment::class.java)

            // 参数注入注册表：以目标类全名为 key
            injections["com.daltavia.business.moment.publish.ui.publish.NewPublishFragment"] = InjectionInfo(com.daltavia.business.moment.publish.ui.publish.NewPublishFragment::class.java, com.daltavia.business.moment.publish.ui.publish.NewPublishFragmentInjection::class.java)
            // Injection keys are sorted by class name, so their order differs from the route order
            // above. Each key must still equal its class's full name exactly.
            injections["com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment"] = InjectionInfo(com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment::class.java, com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragmentInjection::class.java)
            injections["com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment"] = InjectionInfo(com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment::class.java, com.daltavia.business.moment.publish.ui.publish.PublicTypeFragmentInjection::class.java)
            injections["com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment"] = InjectionInfo(com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment::class.java, com.daltavia.business.moment.publish.ui.publish.PublishMomentFragmentInjection::class.java)
            injections["com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragment"] = InjectionInfo(com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragment::class.java, com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragmentInjection::class.java)

            // 消费者注册表
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PublishModuleCheckHasCloseFriendConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PublishModuleCheckNeedShowAddCloseGuideConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PublishModulePublishCheckRewardGuideConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PublishModulePublishMomentRewardPreviewConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PublishModuleShowWidgetGuideByConfigConsumer::class.java))
        }
    }
}
