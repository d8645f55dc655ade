/*
 * A chat bubble for one voice message that plays it through a shared MediaPlayerController and
 * shows a play or playing icon plus a repeating listening animation. A tap on firstImage gives the
 * controller the URL, or else a file URI, registers this view as its stopper and analytics
 * listener, then toggles between preparing and stopping. Player callbacks drive the rest: timeline
 * changes and STATE_READY call onPrepared, which clears end and starts the animation chain.
 * STATE_ENDED, errors and stop() set end, so the chain resets the icon when its current cycle
 * finishes.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import app.badge.MediaPlayerController
import app.env.ToastUtils
import prefs.PrefsHolder
import app.res.values.AppServices
import app.res.values.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.cydanix.msg.msg_api.databinding.MsgViewAudioLongViewBinding
import java.io.File

class AudioLongView : 
    FrameLayout,
    AnalyticsListener,
    MediaPlayerController.PlaybackStopper {
    /**
     * Null only until init inflates and binds the layout in each constructor.
     */
    private var mView: MsgViewAudioLongViewBinding? = null
    private var mMusicPlayer: MediaPlayerController? = null
    private var mUrl: String? = null
    private var mFilePath: String? = null

    /**
     * Whether the total duration is shown once playback is prepared
     */
    var isOld = true
    /**
     * Alias of isOld; the setter is renamed for the JVM because isOld already produces a setOld
     * method.
     */
    var old: Boolean
        get() = isOld
        @JvmName("putOld") set(value) { isOld = value }

    /** true: an incoming message (play icon first); false: an outgoing one, laid out mirrored. */
    var type = true
        set(value) {
            field = value
            // Only explicit assignments reach this setter; the default true leaves the inflated
            // layout's own direction.
            mView?.root?.layoutDirection = if (value) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
        }

    /** Told of each tap on the play icon, before playback toggles. */
    var clickCallback: (() -> Unit)? = null

    var url: String?
        get() = mUrl
        /**
         * Renamed on the JVM so it does not clash with the explicit setUrl function; the same
         * holds for the two properties below.
         */
        @JvmName("putUrl") set(value) = setUrl(value)

    var mediaPlayer: MediaPlayerController?
        get() = mMusicPlayer
        @JvmName("putMediaPlayer") set(value) = setMediaPlayer(value)

    var audioDuration: Int
        get() = mAudioDuration
        @JvmName("putAudioDuration") set(value) = setAudioDuration(value)
    /**
     * Seconds shown in the label.
     */
    private var mAudioDuration = 0

    /**
     * Player duration in whole seconds, rounded up.
     */
    private var mTotalDuration = 0
    /**
     * Changed by the tap toggle, player state changes, animation ends and errors.
     */
    private var mIsPlaying = false
    val isPlaying: Boolean
        get() = mIsPlaying

    /**
     * Only raises the flag; the icon returns to play when the running animation cycle ends.
     */
    override fun stop() {
        end = true
        AppServices.LogFactory.getLogger()
            .i(TAG, "stop :: ")
    }

    /**
     * True means the animation chain stops at its next cycle end; it starts true so no chain loops
     * before playback is prepared.
     */
    private var end = true
    private val TAG = AudioLongView::class.java.simpleName

    /**
     * Simple constructor to use when creating a view from code
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init()
    }

    /**
     *
     * Perform inflation from XML and apply a class-specific base style.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     *
     * Perform inflation from XML and apply a class-specific base style.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // inflate attaches the layout to this view, and bind wraps the resulting root.
        mView = MsgViewAudioLongViewBinding.bind(inflate(getContext(), R.layout.msg_view_audio_long_view, this))
        mView?.firstImage?.setOnClickListener(View.OnClickListener { v: View? ->
            clickCallback?.invoke()
            playAudio()
        })
        AppServices.LogFactory.getLogger()
            .i(TAG, "init :: ")
    }

    private fun onPrepared() {
        AppServices.LogFactory.getLogger()
            .i(TAG, "onPrepared :: ")
        if (isOld) {
            // Example: a 2500 ms duration gives 2.5, ceil gives 3, and the label shows 3 seconds.
            mTotalDuration = kotlin.math.ceil(if (mMusicPlayer == null) 0.0 else mMusicPlayer!!.duration / 1000.0)
                .toInt()
            setAudioDuration(mTotalDuration)
        }
        // Clearing end before the animation starts keeps the chain looping; each call starts a
        // fresh animation on secondImage.
        end = false
        startAnimation(0)
    }

    private fun playAudio() {
        AppServices.LogFactory.getLogger()
            .i(
                TAG,
                "playAudio :: has playing = " + PrefsHolder.getInstance()
                    .getBoolean("audio_playing", false)
            )
        // Stops whatever the controller is playing and claims it as stopper before new media is
        // loaded.
        mMusicPlayer?.stopPlayback()
        mMusicPlayer?.setStopper(this)
        var uri: Uri? = null
        // A non-empty URL wins over a file path; with neither, play is not called at all.
        if (!mUrl.isNullOrEmpty()) {
            mMusicPlayer?.play(Uri.parse(mUrl))
        } else if (!mFilePath.isNullOrEmpty()) {
            // Above API 23 a FileProvider content URI with authority <package>.fileprovider is
            // used, which needs a matching provider in the manifest; older versions use a plain
            // file URI.
            if (android.os.Build.VERSION.SDK_INT > 23) {
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    File(mFilePath)
                )
            } else {
                uri = Uri.fromFile(File(mFilePath))
            }
            mMusicPlayer?.play(uri!!)
        }
        mMusicPlayer?.addAnalyticsListener(this)
        AppServices.LogFactory.getLogger()
            .i(TAG, "playAudio :: mIsPlaying -> $mIsPlaying")
        // Toggle: not playing prepares the loaded media, playing stops it again.
        if (!mIsPlaying) {
            mMusicPlayer?.prepare()
            mIsPlaying = true
        } else {
            mMusicPlayer?.stopPlayback()
            mIsPlaying = false
        }
        // The icon follows the toggled flag at once, before any player callback arrives.
        showPlayingView(mIsPlaying)
    }

    private fun showPlayingView(playing: Boolean) {
        if (playing) {
            mView?.firstImage?.setImageResource(R.drawable.bbl_icon_audio_chat_playing)
        } else {
            mView?.firstImage?.setImageResource(R.drawable.bbl_icon_audio_to_play)
        }
    }

    private fun startAnimation(num: Int) {
        // num runs 0, 1, 2 and then wraps, because 2 maps back to 0; it only feeds the next call.
        val i = if (num > 1) 0 else num
        val animation = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.chat_room_hall_history_msg_listening_anim
        )
        mView?.secondImage?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                mView?.secondImage?.clearAnimation()
                // Only end decides whether another cycle starts or the view shows the play icon
                // again.
                if (end) {
                    mIsPlaying = false
                    showPlayingView(false)
                } else {
                    startAnimation(i + 1)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Any timeline change counts as preparation, so the duration and animation may refresh more
     * than once.
     */
    override fun onTimelineChanged(
        eventTime: AnalyticsListener.EventTime,
        reason: Int
    ) {
        onPrepared()
    }

    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Counts as playing only while buffering or ready with playWhenReady set; idle, ended, or
        // paused all give false.
        mIsPlaying =
            (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) && playWhenReady
        when (playbackState) {
            // Ending only raises the flag; the icon resets when the animation cycle completes.
            Player.STATE_ENDED -> end = true
            Player.STATE_READY -> onPrepared()
        }
        AppServices.LogFactory.getLogger().i(
            TAG,
            "onPlayerStateChanged :: playWhenReady -> $playWhenReady  playbackState -> $playbackState " + TAG + " -> " + this.hashCode()
                    + " isPlaying -> " + mIsPlaying
        )
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        mIsPlaying = false
        // Shows a failure toast to the user.
        ToastUtils.showToast("播放失败")
        // Resets the icon now; a running animation cycle also sees this flag and stops.
        end = true
        showPlayingView(false)
        AppServices.LogFactory.getLogger()
            .i(TAG, "onPlayerError :: error -> $error")


    }

    fun setUrl(url: String?) {
        mUrl = url
    }

    fun setFilePath(filePath: String?) {
        mFilePath = filePath
    }

    fun setAudioDuration(duration: Int) {
        mAudioDuration = duration
        var s = ""
        // Example: 12 shows 12 followed by a double quote; zero or negative clears the label.
        if (duration > 0) {
            s = "$duration \""
        }
        mView?.label?.text = s
    }

    fun setMediaPlayer(mediaPlayer: MediaPlayerController?) {
        // Listener and stopper are attached only when the play icon is tapped, not here.
        mMusicPlayer = mediaPlayer
        AppServices.LogFactory.getLogger()
            .i(TAG, "setMediaPlayer: " + mMusicPlayer)
    }
}
