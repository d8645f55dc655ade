/*
 * Shows the current song's name beside a note icon: setSongInfo stores the name and playing flag,
 * then refreshSvga drops any rotation and spins the icon again only while the song plays.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo

/** Top-bar entry of the room's music player: the song's name, its note icon turning while the song plays. */
class MusicEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val noteView = ImageView(context).apply { setImageResource(R.drawable.icon_play_way_music) }
    /**
     * Long names stay on one line, at most six ems wide, cut with an ellipsis.
     */
    private val nameView = TextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        maxEms = 6
        textSize = 11f
        setTextColor(Color.WHITE)
    }
    /**
     * The last playing flag from setSongInfo, so calling refreshSvga alone replays the current
     * state.
     */
    private var playing = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The icon is 16 dp square in pixels: density 3 gives 48 px.
        val size = (16 * resources.displayMetrics.density).toInt()
        addView(noteView, LayoutParams(size, size))
        addView(nameView)
    }

    fun setSongInfo(songInfo: SongInfo) {
        nameView.text = songInfo.name
        playing = songInfo.isPlaying
        refreshSvga()
    }

    /** Restarts the playing animation (e.g. when the page shows again), or stops it when nothing plays. */
    fun refreshSvga() {
        // Clearing first keeps repeated calls from stacking rotations and stops the spin once
        // paused.
        noteView.clearAnimation()
        if (!playing) return
        // Turns about the icon's centre, one full turn per 3000 ms at even speed, until cleared.
        noteView.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 3000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }
}
