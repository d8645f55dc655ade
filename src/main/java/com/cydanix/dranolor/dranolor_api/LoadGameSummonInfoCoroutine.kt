package com.cydanix.dranolor.dranolor_api

import app.dranolor.api.DranoLorApi
import kotlinx.coroutines.CoroutineScope

// Restores the fishing game convene state, if the user is still in the same room.
class LoadGameSummonInfoCoroutine(
    val summonId: Long,
    val receiver: PublicLiveFragment,
    val roomId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null response ends the coroutine without any change.
        val summonInfo =
            DranoLorApi.create().getGameSummonInfo(summonId) ?: return
        // The fetch suspends, and if the user has changed rooms by then, the result is dropped.
        if (roomId != receiver.roomInfo?.id) {
            return
        }
        // Nothing is restored when the overlay view or its container is null.
        receiver.mJhFishingOverlayView?.fishingMicContainer?.restoreGameConvene(summonInfo)
    }
}
