package app.dranolor

import android.app.Activity
import router.Router
import router.withParam
import java.lang.ref.WeakReference

/**
 * Audio of the minimised live room and the vertical bounds of its floating window (-1 = unset).
 */
object LiveAudioStateHolder {
    private var playing = false
    private var top = -1f
    private var bottom = -1f
    private var activityRef: WeakReference<Activity>? = null

    fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun isPlaying() = playing

    fun setPlaying(isPlaying: Boolean) {
        playing = isPlaying
    }

    fun getTop() = top

    fun getBottom() = bottom

    /** Stops the audio; with [quitRoom] the room is left as well. */
    fun stop(quitRoom: Boolean) {
        playing = false
        if (quitRoom) {
            Router.build("/force/quit/room").withParam("reason", "float_audio_stop").navigate()
        }
    }

    fun setTop(y: Float) {
        top = y
    }

    fun setBottom(y: Float) {
        bottom = y
    }
}
