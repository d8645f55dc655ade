/*
 * Writes debug lines under one tag about the restaurant mini-game overlay and its room. logState
 * joins the caller's reason, room flags, the hold flag, and the visibility of the overlay and its
 * game container into one line. visibilityName shortens View visibility codes for that line.
 */
package velvidor

import android.view.View
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.restaurant.view.JhRestaurantGameOverlayView
import game.logging.Logger

/**
 * 小游戏浮层与房间状态的调试日志。
 */
object RestaurantGameLogger {

    fun log(msg: String) {
        Logger.d("JhRestaurantMiniGame", msg)
    }

    fun logState(
        reason: String,
        holdUntilCookingDone: Boolean,
        overlay: JhRestaurantGameOverlayView?,
        room: DranoLorRoom?
    ) {
        val overlayV = visibilityName(overlay?.visibility)
        val gameContainer = overlay?.gameContainer
        val containerV = visibilityName(gameContainer?.visibility)
        // -1 means the overlay or its container is missing, which keeps that case apart from an
        // empty container with zero children.
        val childCount = gameContainer?.childCount ?: -1

        log(
            buildString {
                append(reason)
                append(" | isRestaurant=").append(room?.isJhRestaurantRoom())
                append(" mode=").append(room?.mode)
                append(" playingGame=").append(room?.isPlayingGame())
                // The safe-call chain prints null if the room, ext or sud_info is missing.
                append(" sudId=").append(room?.ext?.sud_info?.sud_game_id)
                append(" yielded=").append(holdUntilCookingDone)
                append(" overlay=").append(overlayV)
                append(" gameContainer=").append(containerV)
                append(" child=").append(childCount)
                append(" overlayNull=").append(overlay == null)
            }
        )
    }

    /** 可见性缩写：V 可见 / I 不可见 / G 隐藏。 */
    fun visibilityName(visibility: Int?): String {
        // A value that is not one of the three View constants and not null prints its raw number;
        // for example, 5 becomes ?(5).
        return when (visibility) {
            View.VISIBLE -> "V"
            View.INVISIBLE -> "I"
            View.GONE -> "G"
            null -> "null"
            else -> "?($visibility)"
        }
    }
}
