/*
 * getMeta returns a new ModuleMeta with priority -1. It holds one fragment page, the injection
 * class paired with that fragment, and four consumers, each added by its own call. The page's map
 * key matches its RouteEntry path, and the injection is keyed by the fragment's full class name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.GameRedpackageModuleGotoInviteConsumer
import com.daltavia.core.router.apt.consumers.GameRedpackageModuleShowInviteShareDialogConsumer
import com.daltavia.core.router.apt.consumers.GardenStrongGuideGetBlockConsumer
import com.daltavia.core.router.apt.consumers.GardenStrongGuideSetBlockConsumer
import com.quararo.game.game_redpackage.ui.MyRedPackageFragment
import com.quararo.game.game_redpackage.ui.MyRedPackageFragmentInjection
import route.RouteType
import routerapi.ModuleProvider
import routermeta.ConsumerEntry
import routermeta.InjectionInfo
import routermeta.ModuleMeta
import routermeta.RouteEntry

/**
 * The game red packet module: the red packet withdraw page ("is_hide_task"), the invite page and share
 * dialog, and the garden strong guide's hold on other dialogs.
 */
@Keep
class GameRedpackageModule : ModuleProvider {
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        // The route string is written twice, as map key and as RouteEntry path, so a change to one
        // must be made to both.
        meta.getPages().put("/game/package/my_package", RouteEntry("/game/package/my_package", RouteType.FRAGMENT,
            MyRedPackageFragment::class.java))
        // The key is the fragment's full name as a literal string, so renaming or moving
        // MyRedPackageFragment requires editing this key as well.
        meta.getInjections().put("com.quararo.game.game_redpackage.ui.MyRedPackageFragment",
            InjectionInfo(MyRedPackageFragment::class.java, MyRedPackageFragmentInjection::class.java))
        // The four consumers are imported one by one, so each new consumer needs its own import
        // and add call.
        meta.consumers.add(ConsumerEntry(GameRedpackageModuleGotoInviteConsumer::class.java))
        meta.consumers.add(ConsumerEntry(GameRedpackageModuleShowInviteShareDialogConsumer::class.java))
        meta.consumers.add(ConsumerEntry(GardenStrongGuideGetBlockConsumer::class.java))
        meta.consumers.add(ConsumerEntry(GardenStrongGuideSetBlockConsumer::class.java))
    }
}
