package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import garden.StrongGuideDialogBlock
import router.AppRouter
import routecall.Call

/** "/garden/game/strong/guide/get/block/other/dialog": whether other dialogs are to stay away. */
@Keep
class GardenStrongGuideGetBlockConsumer : AppRouter<Boolean>("", "/garden/game/strong/guide/get/block/other/dialog") {
    override fun consume(call: Call<*>): Boolean = StrongGuideDialogBlock.blocked
}

/** "/garden/game/strong/guide/set/block/other/dialog": a new member's garden guide keeps other dialogs away. */
@Keep
class GardenStrongGuideSetBlockConsumer : AppRouter<Unit>("", "/garden/game/strong/guide/set/block/other/dialog") {
    override fun consume(call: Call<*>) {
        StrongGuideDialogBlock.blocked = true
    }
}
