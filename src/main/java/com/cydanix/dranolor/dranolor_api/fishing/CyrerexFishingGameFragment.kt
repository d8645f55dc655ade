/*
 * Fishing-game fragment that fills in the fishing hooks of JhLiveWebGameFragment. createFragment
 * packs the game arguments into a Bundle through putGameArgs, and the overrides supply the preload
 * host, the game spec, the audio-room check and the music and effects switches.
 * subscribeGameWssMessages forwards the JSON of fishing, room-info and mic messages to Cocos. Exit
 * and rare-shadow stage events write the enabledState of the attached view model when it is a
 * JhFishingGameViewModel, and the notify wrappers pass straight to the base class notifications.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import app.fishing.room.FishingGameConfig
import app.fishing.room.FishingLogger
import app.fishing.room.JhFishingRoomHelper
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.fishing.preload.FishingPreloadManager
import task.TaskRunner.runDelayed
import app.dranolor.bosom.JhLiveWebGameSpec
import wssflow.WssMessageManager

class CyrerexFishingGameFragment : JhLiveWebGameFragment() {

    companion object {
        const val FRAGMENT_TAG = "CyrerexFishingGameFragment"

        /**
         * 创建钓鱼游戏Fragment
         */
        fun createFragment(roomId: String, isPreload: Boolean = false): CyrerexFishingGameFragment {
            val fragment = CyrerexFishingGameFragment()
            val args = Bundle()
            // The fixed game string and the two tags go in with roomId and isPreload, so every
            // instance built here carries the same tags.
            JhLiveWebGameFragment.putGameArgs(
                args,
                "900003000001",
                roomId,
                isPreload,
                "CyrerexFishingGameFragment",
                "preload_CyrerexFishingGameFragment",
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun preloadHost(): JhWebGamePreloadHost<out JhLiveWebGameFragment> {
        return FishingPreloadManager.fishingPreloadHost
    }

    /**
     * A room counts as matching only when isJhFishingRoom returns true for it.
     */
    override fun matchesAudioRoom(room: DranoLorRoom): Boolean {
        return room.isJhFishingRoom()
    }

    override fun isBgmOn(): Boolean = JhFishingRoomHelper.isBgmOn()

    override fun isGameSfxOn(): Boolean = JhFishingRoomHelper.isSfxOn()

    override fun liveGameSpec(): JhLiveWebGameSpec = FishingGameConfig.fragmentConfig

    /**
     * 将钓鱼相关的 WSS 消息转发给 Cocos
     */
    override fun subscribeGameWssMessages() {
        // Each type gets its own coroutine because collect suspends for the life of the flow, so
        // collecting them one after another in one coroutine would never reach the second type.
        // The collectors run in lifecycleScope and stop when that scope is cancelled.
        val msgTypes = listOf(
            "JH_FISHING",
            "ROOM_INFO_CHANGE",
            "MIC_CHANGE"
        )
        for (msgType in msgTypes) {
            lifecycleScope.launch {
                WssMessageManager.subscribe(msgType).collect { message ->
                    sendWssToCocos(message.json)
                }
            }
        }
    }

    /**
     * 绑定 ViewModel。
     * 复用 [bindAttachViewModel] 实现。
     */
    fun bindViewModel(fishingViewModel: JhFishingGameViewModel) {
        bindAttachViewModel(fishingViewModel)
    }

    /**
     * The safe cast means nothing is written when the attached view model is of another type, and
     * the write happens before the base exit runs.
     */
    override fun onExitGame(callbackId: Int) {
        (attachViewModel as? JhFishingGameViewModel)?.enabledState?.value = true
        super.onExitGame(callbackId)
    }

    override fun onGameEnd() {
        super.onGameEnd()
        val logger = FishingLogger
        logger.logMic("gameEnd keep nativeUi (no restore) ${logger.describeRoom()}")
    }

    override fun onGameStage(event: String, eventData: String) {
        super.onGameStage(event, eventData)
        // The update is posted with runDelayed. {"visible":false} sets enabledState to false,
        // while a missing key or unparseable data gives true.
        if (event == "fishing_rare_shadow_visible") {
            runDelayed {
                // 解析失败时按可见处理
                (attachViewModel as? JhFishingGameViewModel)?.enabledState?.value =
                    runCatching { JSONObject(eventData).optBoolean("visible", true) }.getOrElse { true }
            }
        }
    }

    fun notifyFishingBgmToCocos() = notifyBgmToCocos()
    fun notifyFishingGameSfxToCocos() = notifySfxToCocos()
    fun notifyFishingReenterRoomToCocos(caller: String = "unknown") = notifyReenterRoomToCocos(caller)
    /**
     * The leave notification always passes "fishing" as its label.
     */
    fun notifyFishingLeaveRoomToCocos() = notifyLeaveRoomToCocos("fishing")
    fun notifyFishingAudioToCocos() = notifyAudioToCocos()
}
