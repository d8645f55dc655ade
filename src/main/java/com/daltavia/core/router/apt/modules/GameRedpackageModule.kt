package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.GameRedpackageModuleGotoInviteConsumer
import com.daltavia.core.router.apt.consumers.GameRedpackageModuleShowInviteShareDialogConsumer
import routerapi.ModuleProvider
import routermeta.ConsumerEntry
import routermeta.ModuleMeta

/** The game red packet module's route actions: the withdraw page and the invite share dialog. */
@Keep
class GameRedpackageModule : ModuleProvider {
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        meta.consumers.add(ConsumerEntry(GameRedpackageModuleGotoInviteConsumer::class.java))
        meta.consumers.add(ConsumerEntry(GameRedpackageModuleShowInviteShareDialogConsumer::class.java))
    }
}
