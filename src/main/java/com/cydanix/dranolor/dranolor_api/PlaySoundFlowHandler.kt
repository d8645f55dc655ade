/*
 * Decides whether a game sound action reaches the room's RTC service, then plays or stops it. A
 * play request is classed as bgm or sfx by its declared type, or by its file name when the type
 * does not decide. It must then pass the mining, fishing and restaurant gates for that class, in
 * that order, and any closed gate drops it. Fishing and restaurant refusals are logged. Stop
 * requests skip every gate.
 */
package com.cydanix.dranolor.dranolor_api

import app.fishing.room.JhFishingRoomHelper
import kotlinx.coroutines.flow.FlowCollector
import dranolor.state.DranoLorState
import logging.Logger2
import app.mining2.JhMiningGameController
import velvidor.RestaurantAudioHelper
import web.center.action.MisaNixActionPlayMusicEffect

/** A game sound without a declared type counts as background music when its file is named for bgm. */
internal fun PublicLiveFragment.isGameBgmEffectPath(path: String?): Boolean =
    path?.substringAfterLast('/')?.contains("bgm", ignoreCase = true) == true

/**
 * 播放 / 停止音效与 BGM
 */
class PlaySoundFlowHandler(
    private val fragment: PublicLiveFragment,
) : FlowCollector<MisaNixActionPlayMusicEffect> {
    override suspend fun emit(action: MisaNixActionPlayMusicEffect) {
        Logger2.log(fragment.TAG, "observeMisaNixGame::misaNixActionPlaySoundFlow,$action")
        // An action without a soundId is dropped for both play and stop, since both RTC calls need
        // it.
        val soundId = action.soundId ?: return@emit
        if (action.isPlay) {
            // The type match ignores case, so "BGM" counts as bgm. A missing or other type falls
            // back to the path: "a/b/Game_BGM.mp3" gives bgm, because only the last path segment
            // is checked.
            val isBgm = when (action.audioType?.lowercase()) {
                "bgm" -> true
                "sfx" -> false
                else -> fragment.isGameBgmEffectPath(action.path)
            }
            if (isBgm) {
                // A mining refusal returns silently, unlike the logged fishing and restaurant
                // refusals.
                if (!JhMiningGameController.canPlayBgm) return@emit
                if (!JhFishingRoomHelper.canPlayBgm()) {
                    Logger2.log(
                        fragment.TAG,
                        "skip PlayMusicEffect(bgm): fishing bgm off path=${action.path}"
                    )
                    return@emit
                }
                if (!RestaurantAudioHelper.shouldPlayBgm()) {
                    Logger2.log(
                        fragment.TAG,
                        "skip PlayMusicEffect(bgm): restaurant bgm off path=${action.path}"
                    )
                    return@emit
                }
            } else {
                if (!JhMiningGameController.canPlaySfx) return@emit
                if (!JhFishingRoomHelper.canPlaySfx()) {
                    Logger2.log(
                        fragment.TAG,
                        "skip PlayMusicEffect: fishing sfx off path=${action.path}"
                    )
                    return@emit
                }
                if (!RestaurantAudioHelper.shouldPlaySfx()) {
                    Logger2.log(
                        fragment.TAG,
                        "skip PlayMusicEffect: restaurant sfx off path=${action.path}"
                    )
                    return@emit
                }
            }
            // Doubles the volume and clamps it to 0..200. For example, 60 becomes 120, 150 becomes
            // 200 instead of 300, and a negative value becomes 0.
            val volume = (action.volume * 2).coerceIn(0, 200)
            Logger2.log(
                fragment.TAG,
                "PlayMusicEffect soundId=$soundId volume=$volume loop=${action.loopCount} path=${action.path}"
            )
            // A null path is sent as an empty string. With no room manager or RTC service, nothing
            // plays and no error is raised.
            DranoLorState.roomManager?.getRtcService()?.playEffect(soundId, action.path.orEmpty(), action.loopCount, action.isPublish, volume)
        } else {
            // Stopping ignores the type and audio gates, so a sound can be stopped even after its
            // class was switched off.
            DranoLorState.roomManager?.getRtcService()?.stopEffect(soundId)
        }
    }
}
