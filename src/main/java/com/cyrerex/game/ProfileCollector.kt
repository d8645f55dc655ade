/*
 * Turns each visibility event into a fixed series of engine events on the native fragment, with a
 * surface refresh on becoming visible.
 */
package com.cyrerex.game

import app.model.VisibleEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Native Fragment 专用收集器：监听可见性变化，控制 BGM，
 * 并向游戏引擎发送 MyGarden_Native2Cocos 事件。
 */
class ProfileCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<VisibleEvent> {
    override suspend fun emit(value: VisibleEvent) {
        val visible = value.visible
        if (visible) {
            // 可见时刷新一次 surface
            fragment.view?.post { refreshSurfaceOnPost(fragment) }
            // The refresh is only queued on the view, and it is skipped when the fragment has no
            // view.
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_ProfileUpdated")
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenVisible")
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenTabVisible")
            // 恢复 BGM（有直播浮层时不恢复）
            if (fragment.liveFloatShowing) {
                // 什么都不做
            } else {
                // Sent only while liveFloatShowing is false, read afresh on each visible event.
                fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStartBgm")
            }
        } else {
            // Hiding stops BGM whatever liveFloatShowing is, so showing again with that flag set
            // leaves BGM stopped.
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenInvisible")
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStopBgm")
        }
    }

    companion object {
        /**
         * 在 post 中按需刷新 Native 游戏 Surface。
         */
        private fun refreshSurfaceOnPost(fragment: CyrerexGardenGameNativeFragment) {
            fragment.refreshNativeGameSurfaceIfNeeded()
        }
    }
}
