/*
 * Registers the skill screens with the router. getMeta returns a new ModuleMeta with priority -1,
 * four FRAGMENT routes, and one injection entry for each of the four routed classes, with no
 * consumers.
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
class SkillMainModule : ModuleProvider {

    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/skill/list"] = RouteEntry("/skill/list", RouteType.FRAGMENT, com.fennevik.skill.fragment.SkillListFragment::class.java)
            // The three preview and reward paths point at classes in the dilaog package, yet they
            // use RouteType.FRAGMENT, the only route type this module passes.
            routes["/skill/release/preview"] = RouteEntry("/skill/release/preview", RouteType.FRAGMENT, com.fennevik.skill.dilaog.SkillReleaseDialog::class.java)
            routes["/skill/reward/dialog"] = RouteEntry("/skill/reward/dialog", RouteType.FRAGMENT, com.fennevik.skill.dilaog.SkillRewardDialog::class.java)
            routes["/skill/upgrade/preview"] = RouteEntry("/skill/upgrade/preview", RouteType.FRAGMENT, com.fennevik.skill.dilaog.SkillUpgradeDialog::class.java)

            // 参数注入注册表：以目标类全名为 key
            injections["com.fennevik.skill.dilaog.SkillReleaseDialog"] = InjectionInfo(com.fennevik.skill.dilaog.SkillReleaseDialog::class.java, com.fennevik.skill.dilaog.SkillReleaseDialogInjection::class.java)
            injections["com.fennevik.skill.dilaog.SkillRewardDialog"] = InjectionInfo(com.fennevik.skill.dilaog.SkillRewardDialog::class.java, com.fennevik.skill.dilaog.SkillRewardDialogInjection::class.java)
            injections["com.fennevik.skill.dilaog.SkillUpgradeDialog"] = InjectionInfo(com.fennevik.skill.dilaog.SkillUpgradeDialog::class.java, com.fennevik.skill.dilaog.SkillUpgradeDialogInjection::class.java)
            // SkillListFragment comes last because keys are sorted by full class name, while the
            // routes list it first. The key strings must match the package names exactly,
            // including the dilaog spelling.
            injections["com.fennevik.skill.fragment.SkillListFragment"] = InjectionInfo(com.fennevik.skill.fragment.SkillListFragment::class.java, com.fennevik.skill.fragment.SkillListFragmentInjection::class.java)
        }
    }
}
