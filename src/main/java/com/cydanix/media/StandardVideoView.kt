package com.cydanix.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cydanix.media.base.PlayerOptions
import videoinfo.MediaInfo
import java.io.File

/**
 * The platform video view with the player calls the pages use: options, a clip, size reports,
 * and pause/resume following the owner's lifecycle once [injectLifecycle] is called.
 */
class StandardVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs), DefaultLifecycleObserver {
    private var options: PlayerOptions? = null
    private var sizeListener: ((Int, Int) -> Unit)? = null
    private var lifecycle: Lifecycle? = null

    init {
        setOnPreparedListener { mp ->
            mp.isLooping = options?.looping == true
            sizeListener?.invoke(mp.videoWidth, mp.videoHeight)
        }
    }

    fun setPlayerConfig(options: PlayerOptions) {
        this.options = options
    }

    fun setMediaInfo(info: MediaInfo) {
        val url = info.url ?: return
        if (info.sourceType == 1 || url.startsWith("/")) setVideoURI(Uri.fromFile(File(url))) else setVideoURI(Uri.parse(url))
    }

    fun setOnVideoSizeChangedListener(listener: (Int, Int) -> Unit) {
        sizeListener = listener
    }

    fun injectLifecycle(lifecycle: Lifecycle) {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) = pause()

    override fun onResume(owner: LifecycleOwner) = start()

    /** Stops playback and lets go of the player and the lifecycle. */
    fun destroy() {
        stopPlayback()
        lifecycle?.removeObserver(this)
        lifecycle = null
    }
}
