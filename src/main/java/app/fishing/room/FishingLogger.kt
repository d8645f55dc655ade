/*
 * Logging helpers for the fishing room. Each message goes to Logger2 debug output and, when a
 * Logger service is registered, to its info log under the same tag. describeRoom and
 * visibilityLabel build compact text for those messages, and unknown visibility values print as
 * their number.
 */
package app.fishing.room

import android.view.View
import app.service.ServiceManager
import logging.Logger2
import dranolor.state.DranoLorState
import logging.xlog.Logger

object FishingLogger {
    fun logMic(msg: String) {
        Logger2.debug("JhFishingMicUi", msg)
        ServiceManager.getService(Logger::class.java)?.i("JhFishingMicUi", msg)
    }

    fun logRareFloat(msg: String) {
        Logger2.debug("JhFishingRareFloat", msg)
        ServiceManager.getService(Logger::class.java)?.i("JhFishingRareFloat", msg)
    }

    fun describeRoom(): String {
        // With no current room, every part of the result prints as null.
        val room = DranoLorState.getCurrentRoom()
        return "room=${room?.id} fishing=${room?.isJhFishingRoom()} popup=${room?.jhFishingCocosPopupLocal} playing=${room?.jhFishingPlayingLocal}"
    }

    fun visibilityLabel(visibility: Int): String {
        return when (visibility) {
            View.VISIBLE -> "V"
            View.INVISIBLE -> "I"
            View.GONE -> "G"
            else -> visibility.toString()
        }
    }
}
