/*
 * Collects the host's ready flow. For each value in a fishing room, it sets the room's local
 * cocos-popup flag to the opposite of native-UI readiness, logs the old and new flag values, then
 * resets the host views.
 */
package app.fishing.room

import dranolor.state.DranoLorState

private class PopupFlagJob(
    private val host: JhFishingRoomController.FishingRoomHost,
) {

    suspend fun start() {
        host.readyFlow.collect { onPopupFlag(it) }
    }

    private fun onPopupFlag(nativeUiReady: Boolean) {
        val room = DranoLorState.getCurrentRoom() ?: return
        if (!room.isJhFishingRoom()) return
        // 原生 UI 就绪时不再使用 cocos 弹框
        val before = room.jhFishingCocosPopupLocal
        room.jhFishingCocosPopupLocal = !nativeUiReady
        FishingLogger.logMic(
            "popupFlag nativeUi=$nativeUiReady popup $before->${!nativeUiReady} ${FishingLogger.describeRoom()}"
        )
        host.resetViews()
    }
}
