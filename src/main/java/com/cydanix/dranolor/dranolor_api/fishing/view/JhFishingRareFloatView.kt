/*
 * A floating banner announcing that two members caught a rare fish. bindData fills in the avatars,
 * the highlighted message, the frame for the tier, and the click handling. show() plays the
 * slide-in animation, which makes the view visible and starts a looping background video chosen by
 * tier. It also schedules the auto-hide. A click, an upward swipe or the timeout leads to
 * dismissInternal, which plays an exit animation. finishDetach ends every path: it hides the view,
 * pauses the video and detaches it. The dismissing and dismissed flags are shared by the touch,
 * click, timer and animation callbacks, so the view is dismissed only once.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.JhFishingRareFloatViewBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UikitDynamicAddView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2

import app.fishing.room.FishingGrade
import app.fishing.room.FishingLogger
import imageload.ImageLoader

import router.Router

import ui.span.CenterImageSpan

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * 钓鱼稀有鱼飞入浮层：点击后进入直播间，上滑或超时后退场。
 */
class JhFishingRareFloatView : UikitDynamicAddView {

    /**
     * Shared colors, gesture thresholds, delays and per-tier asset names used by the whole view.
     */
    companion object {
        private val COLOR_NICKNAME = Color.parseColor("#FFCC85")
        private val COLOR_TIER = Color.parseColor("#FFDC52")
        private val COLOR_SILVER = Color.parseColor("#FFE167")

        /**
         * Compared against raw MotionEvent coordinates, so this is 50 pixels, not dp. The
         * intercept check applies it in any direction; the swipe-out check applies it upward only.
         */
        private const val SWIPE_DISTANCE = 50
        /**
         * Delay before videoCheckRunnable logs whether the background video is playing; it only
         * logs and changes nothing.
         */
        private const val VIDEO_CHECK_MS = 2_000L
        /** dismiss 动画结束后 detach 兜底，避免 onAnimationEnd 不回调导致残留 */
        private const val FORCE_DETACH_MS = 1_000L
        /**
         * Converted to pixels with the screen density in appendSilverCoinIcon.
         */
        private const val SILVER_COIN_DP = 16

        /** A/S/SS/SSS 背景视频 assets 文件名 */
        private const val BG_VIDEO_ASSETS_A = "jh_fishing_rare_float_bg_a.mp4"
        private const val BG_VIDEO_ASSETS_S = "jh_fishing_rare_float_bg_s.mp4"
        private const val BG_VIDEO_ASSETS_SS = "jh_fishing_rare_float_bg_ss.mp4"
        private const val BG_VIDEO_ASSETS_SSS = "jh_fishing_rare_float_bg_sss.mp4"
    }

    /**
     * Display payload. A null tier is treated as A everywhere it is read. A null silver is shown
     * as 0. A null or non-positive roomId makes a click dismiss without navigating.
     */
    class RareFloatViewData : BaseBean() {
        var member1: Member? = null
        var member2: Member? = null
        var tier: FishingGrade? = null
        var silver: Int? = 0
        var roomId: Int? = null
    }

    private var binding: JhFishingRareFloatViewBinding? = null
    /**
     * Read later, not copied at bind time: bindText, startBgVideo (at slide-in start),
     * enterFishingRoom and stateSnap all read the current value.
     */
    private var mData: RareFloatViewData? = null

    /** 背景视频协程作用域 */
    private val viewScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /** 单次飞入动画 */
    private var slideInAnim: Animation? = null
    /**
     * A single exit animation shared by non-swipe dismissals. Its end listener calls finishDetach,
     * and show() resets it before reuse.
     */
    private var slideOutAnim: Animation? = null
    /** 滑动手势起点 */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set by an upward swipe so that a click delivered for the same gesture is ignored. It is
     * cleared on ACTION_DOWN and in show().
     */
    private var swipeDismissed = false
    /** 已发起 dismiss 动画，防重入 */
    private var dismissing = false
    /** 已从 parent 移除，动画回调失效 */
    private var dismissed = false
    /** 背景视频已启动，避免飞入重复触发 */
    private var bgVideoStarted = false
    /** 背景视频协程，onDetached 时等其结束后再释放 */
    private var bgVideoJob: Job? = null
    /** 自动隐藏 */
    private var hideRunnable: Runnable? = null
    /** 强制 detach 兜底 */
    private var forceDetachRunnable: Runnable? = null
    /** 视频播放状态检测日志 */
    private var videoCheckRunnable: Runnable? = null

    /**
     * Both constructors run initView, so the binding, animations and runnables exist before
     * bindData or show is called.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this view.
        binding = JhFishingRareFloatViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        slideInAnim = AnimationUtils.loadAnimation(context, AnimRes.slideIn)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.slideOut)

        // The view starts GONE, so it becomes visible only when the slide-in actually starts. The
        // background video is started at that same moment.
        slideInAnim?.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    visibility = View.VISIBLE
                    startBgVideo()
                }

                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )

        slideOutAnim?.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    finishDetach("slideOut_end")
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )

        // Each runnable is created once and kept in a field, so removeCallbacks in cancelScheduled
        // can match the exact instance that was posted.
        hideRunnable = Runnable {
            FishingLogger.logRareFloat("auto_hide fire ${stateSnap()}")
            dismissInternal(reason = "auto", immediate = false)
        }

        forceDetachRunnable = Runnable {
            FishingLogger.logRareFloat("force_detach fire ${stateSnap()}")
            finishDetach("force")
        }

        // Only logs, and only while the view is still shown and has a parent.
        videoCheckRunnable = Runnable {
            if (!dismissed && parent != null) {
                val playing = binding?.gtvRareBg?.isPlaying == true
                FishingLogger.logRareFloat("bg_video_check playing=$playing ${stateSnap()}")
            }
        }

        // Hidden until the slide-in animation starts.
        visibility = View.GONE
        isClickable = true
        binding?.rareFloatContainer?.isClickable = true
        // The decorative children are made non-clickable so taps on them reach the clickable
        // container or this view, which carry the click listener.
        binding?.tvBroadcasterRareFloatContent?.apply {
            isClickable = false
            isFocusable = false
        }
        binding?.tvLiveInfoRareFloat1?.isClickable = false
        binding?.tvLiveInfoRareFloat2?.isClickable = false
        binding?.imgHeadFrame3?.isClickable = false
        binding?.gtvRareBg?.apply {
            isClickable = false
            isFocusable = false
        }
    }

    /**
     * Call this before show(). The background video reads mData's tier when the slide-in starts,
     * and the click listener needs mData's roomId.
     */
    fun bindData(data: RareFloatViewData?) {
        mData = data
        ImageLoader.load(
            binding?.imgHeadFrame1,
            data?.member1?.avatar_url,
            R.drawable.jh_group_voice_placehold_icon,
            true,
        )
        ImageLoader.load(
            binding?.imgHeadFrame2,
            data?.member2?.avatar_url,
            R.drawable.jh_group_voice_placehold_icon,
            true,
        )
        bindText(binding?.tvBroadcasterRareFloatContent)

        val tier = data?.tier ?: FishingGrade.A
        bindAvatarFrame(tier)

        // A click starts the slide-out exit and then navigates. Navigation is attempted even if
        // dismissInternal skips because a dismissal is already running.
        val clickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (swipeDismissed) return
                FishingLogger.logRareFloat("click ${stateSnap()}")
                dismissInternal(reason = "click", immediate = false)
                enterFishingRoom()
            }
        }
        // The same listener goes on this view, the container and the overlay, so a tap anywhere on
        // the banner behaves the same.
        setOnClickListener(clickListener)
        binding?.rareFloatContainer?.setOnClickListener(clickListener)
        binding?.rareBgOverlay?.setOnClickListener(clickListener)
    }

    /**
     * Clears the flags from any earlier dismissal and removes pending runnables, so a repeated
     * show starts from a clean state.
     */
    fun show(delayOutMs: Long) {
        dismissed = false
        dismissing = false
        swipeDismissed = false
        cancelScheduled()
        slideOutAnim?.reset()
        slideInAnim?.reset()
        FishingLogger.logRareFloat("show delay=$delayOutMs ${stateSnap()}")
        startAnimation(slideInAnim)
        // The timeout is counted from show(), not from the end of the slide-in. For example,
        // delayOutMs = 4000 dismisses about 4 s after this call unless a click or swipe comes
        // first.
        hideRunnable?.let { postDelayed(it, delayOutMs) }
        videoCheckRunnable?.let { postDelayed(it, VIDEO_CHECK_MS) }
    }

    private fun cancelScheduled() {
        hideRunnable?.let { removeCallbacks(it) }
        forceDetachRunnable?.let { removeCallbacks(it) }
        videoCheckRunnable?.let { removeCallbacks(it) }
    }

    /** 统一退场：单次飞入后不复用，成功或失败都 detach */
    private fun dismissInternal(reason: String, immediate: Boolean) {
        // Blocks re-entry, for example when the timeout fires while a click's exit animation is
        // still running.
        if (dismissed || dismissing) {
            FishingLogger.logRareFloat("dismiss skip reason=$reason dismissed=$dismissed dismissing=$dismissing")
            return
        }
        dismissing = true
        FishingLogger.logRareFloat("dismiss start reason=$reason slideTop=$immediate ${stateSnap()}")
        // Removes the pending auto-hide and video check so they cannot fire again during the exit.
        cancelScheduled()
        clearAnimation()

        // Without a parent there is nothing to animate out of, so the view goes straight to the
        // final cleanup.
        if (parent == null) {
            finishDetach("${reason}_no_parent")
            return
        }

        // If dismissal happens before the slide-in made the view visible, the exit animation would
        // be invisible; forcing VISIBLE lets it play.
        if (visibility != View.VISIBLE) {
            FishingLogger.logRareFloat("dismiss coerce VISIBLE reason=$reason")
            visibility = View.VISIBLE
        }

        // immediate is true only for the swipe path. That path loads a fresh swipe-out animation
        // each time, with its own end listener; every other reason reuses slideOutAnim.
        val anim = if (immediate) {
            AnimationUtils.loadAnimation(context, AnimRes.swipeOut).apply {
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            finishDetach("swipeOut_end")
                        }
                        override fun onAnimationRepeat(animation: Animation) {}
                    },
                )
            }
        } else {
            slideOutAnim
        }

        // anim is null only when slideOutAnim was not loaded, so the view detaches without
        // animating.
        if (anim == null) {
            finishDetach("${reason}_no_anim")
            return
        }
        try {
            startAnimation(anim)
        } catch (e: Exception) {
            FishingLogger.logRareFloat("dismiss anim error reason=$reason e=$e")
            finishDetach("${reason}_anim_err")
            return
        }
        // 动画结束回调不可靠时，兜底 detach
        forceDetachRunnable?.let { postDelayed(it, FORCE_DETACH_MS) }
    }

    /** 隐藏、暂停背景视频并从 parent 移除，退场后不复用 */
    private fun finishDetach(from: String) {
        // The first caller wins: the exit animation's end, the fallback runnable, or a path with
        // no parent, no animation or an animation error. Later calls are only logged.
        if (dismissed) {
            FishingLogger.logRareFloat("finishDetach skip from=$from ${stateSnap()}")
            return
        }
        dismissed = true
        // Also marks dismissing, so onTouchEvent consumes further moves and ups, and
        // dismissInternal skips.
        dismissing = true
        cancelScheduled()
        clearAnimation()
        visibility = View.GONE
        // Only pauses here; the video is released in onDetachedFromWindow.
        pauseBgVideo()
        detachParent()
        FishingLogger.logRareFloat("finishDetach ok from=$from")
    }

    override fun onDetachedFromWindow() {
        // Stops posted callbacks. The video is released only after any in-flight load coroutine
        // has finished, so release does not race the setup.
        cancelScheduled()
        releaseBgVideoWhenIdle()
        FishingLogger.logRareFloat("onDetached ${stateSnap()}")
        super.onDetachedFromWindow()
    }

    /**
     * Records the touch-down point. Once the finger moves more than SWIPE_DISTANCE on either axis,
     * the gesture is taken from the children so onTouchEvent can judge the swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                swipeDismissed = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - touchDownX)
                val dy = abs(ev.y - touchDownY)
                // For example, dx = 10 and dy = 60 is intercepted; dx = 30 and dy = 40 still goes
                // to the child.
                if (dx > SWIPE_DISTANCE || dy > SWIPE_DISTANCE) {
                    return true
                }
            }
            else -> Unit
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                swipeDismissed = false
            }
            // dy is positive when the finger moves up. For example, down at y = 200 and now at y =
            // 120 gives dy = 80; with dx = 30, that is above 50 and above dx, so it counts as a
            // swipe. Mostly sideways or downward moves do not count.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Once dismissal has started, every move and up is consumed without further
                // handling.
                if (dismissing || dismissed) return true
                val dy = touchDownY - event.y
                val dx = abs(event.x - touchDownX)
                if (dy > SWIPE_DISTANCE && dy > dx) {
                    swipeDismissed = true
                    FishingLogger.logRareFloat("swipe dy=$dy dx=$dx ${stateSnap()}")
                    dismissInternal(reason = "swipe", immediate = true)
                    // Returning true skips super.onTouchEvent for this event. swipeDismissed also
                    // makes the click listener ignore the gesture.
                    return true
                }
            }
            else -> Unit
        }
        return super.onTouchEvent(event)
    }

    // ==================== 背景视频 ====================

    /**
     * 飞入动画开始时播放背景视频；已启动过则只从暂停恢复。
     */
    private fun startBgVideo() {
        // Does nothing if the binding or the video view is missing.
        val gtv = binding?.gtvRareBg ?: return
        // A later slide-in start (from a repeated show) only resumes a paused video and does not
        // load it again.
        if (bgVideoStarted) {
            if (gtv.isPaused) {
                gtv.start()
                FishingLogger.logRareFloat("bg_video resume ${stateSnap()}")
            }
            return
        }
        // Set before launching, so a second slide-in start during loading does not start a second
        // load.
        bgVideoStarted = true
        val tier = mData?.tier ?: FishingGrade.A
        val videoRes = bgVideoAssets(tier)
        FishingLogger.logRareFloat("bg_video start assets=$videoRes ${stateSnap()}")
        gtv.setScaleType(2)

        // The job is kept so releaseBgVideoWhenIdle can wait for it to finish before releasing the
        // player.
        bgVideoJob = viewScope.launchCoroutine {
            try {
                gtv.setVideoFromAssets(videoRes)
                // While loading, the view may have been detached or dismissed. In that case the
                // player is released at once and the flag is cleared.
                if (!isAttachedToWindow || dismissed) {
                    bgVideoStarted = false
                    FishingLogger.logRareFloat("bg_video abort attached=$isAttachedToWindow dismissed=$dismissed")
                    releaseBgVideo(gtv)
                    return@launchCoroutine
                }
                gtv.mute()
                gtv.setLooping(true)
                FishingLogger.logRareFloat("bg_video setOk playing=${gtv.isPlaying} ${stateSnap()}")
            } catch (e: Exception) {
                // Clearing the flag lets a later slide-in start try loading again.
                bgVideoStarted = false
                FishingLogger.logRareFloat("bg_video error: $e")
            }
        }
    }

    private fun pauseBgVideo() {
        val gtv = binding?.gtvRareBg ?: return
        try {
            // Pauses only a playing video. Errors are logged, not thrown, so finishDetach always
            // goes on to detach.
            if (gtv.isPlaying) gtv.pause()
        } catch (e: Exception) {
            FishingLogger.logRareFloat("bg_video pause error: $e")
        }
    }

    /** 等背景视频协程结束后再 release */
    private fun releaseBgVideoWhenIdle() {
        // Takes the job out of the field and clears the started flag, so a later show loads the
        // video again.
        val gtv = binding?.gtvRareBg ?: return
        val job = bgVideoJob
        bgVideoJob = null
        bgVideoStarted = false
        // With no job or a cancelled job, the player is released now. Otherwise release waits on
        // join; join returns at once for a job that has already completed.
        if (job == null || job.isCancelled) {
            releaseBgVideo(gtv)
            return
        }
        viewScope.launchCoroutine {
            job.join()
            releaseBgVideo(gtv)
        }
    }

    private fun releaseBgVideo(gtv: GiftTransparentVideoViewV2) {
        try {
            gtv.release()
        } catch (e: Exception) {
            FishingLogger.logRareFloat("bg_video release error: $e")
        }
    }

    // ==================== 内部工具 ====================

    /** 按品级返回对应视频 assets 文件名 */
    private fun bgVideoAssets(tier: FishingGrade): String {
        // Exhaustive over the four tiers; each maps to its own asset file.
        return when (tier) {
            FishingGrade.A -> BG_VIDEO_ASSETS_A
            FishingGrade.S -> BG_VIDEO_ASSETS_S
            FishingGrade.SS -> BG_VIDEO_ASSETS_SS
            FishingGrade.SSS -> BG_VIDEO_ASSETS_SSS
        }
    }

    /**
     * Builds the text "nickname1和nickname2钓到了<label>级稀有鱼，奖励<silver>" followed by a coin icon. For
     * example, tier S with silver 100 highlights the tier label with 级 appended and "100". Tier
     * and silver fall back to A and 0.
     */
    private fun bindText(tv: TextView?) {
        val tier = mData?.tier ?: FishingGrade.A
        val silver = mData?.silver ?: 0
        val builder = SpannableStringBuilder()
        // A null nickname becomes an empty highlighted segment, so the fixed text still reads in
        // order.
        appendHighlight(builder, mData?.member1?.nickname, COLOR_NICKNAME)
        builder.append("和")
        appendHighlight(builder, mData?.member2?.nickname, COLOR_NICKNAME)
        builder.append("钓到了")
        appendHighlight(builder, "${tier.label}级", COLOR_TIER)
        builder.append("稀有鱼，奖励")
        appendHighlight(builder, silver.toString(), COLOR_SILVER)
        appendSilverCoinIcon(builder)
        tv?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /** 末尾追加银币图标 */
    private fun appendSilverCoinIcon(builder: SpannableStringBuilder) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.jh_heroes_xun_bao_icon_heijinbi) ?: return
        // toInt truncates. For example, 16 dp at density 2.75 is 44.0, so the icon is 44 px
        // square.
        val iconSizePx = (SILVER_COIN_DP * resources.displayMetrics.density).toInt()
        drawable.setBounds(0, 0, iconSizePx, iconSizePx)
        val start = builder.length
        // 用一个空格占位承载图片 span
        builder.append(" ")
        // The image span covers exactly the one placeholder space just appended.
        builder.setSpan(
            CenterImageSpan(drawable),
            start,
            start + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun appendHighlight(builder: SpannableStringBuilder, text: String?, color: Int) {
        // Null text is appended as an empty span.
        val span = SpannableString(text.orEmpty())
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(span)
    }

    /**
     * The frame always matches the tier and is always shown, even when the tier fell back to A.
     */
    private fun bindAvatarFrame(tier: FishingGrade) {
        val frameRes = avatarFrameRes(tier)
        binding?.imgHeadFrame3?.setImageResource(frameRes)
        binding?.imgHeadFrame3?.visibility = View.VISIBLE
    }

    /** 按品级返回头像框图（A/S/SS/SSS） */
    private fun avatarFrameRes(tier: FishingGrade): Int {
        return when (tier) {
            FishingGrade.A -> R.drawable.img_jh_head_a
            FishingGrade.S -> R.drawable.img_jh_head_s
            FishingGrade.SS -> R.drawable.img_jh_head_ss
            FishingGrade.SSS -> R.drawable.img_jh_head_sss
        }
    }

    /** 进入钓鱼所在直播间 */
    private fun enterFishingRoom() {
        val roomId = mData?.roomId
        // Invalid room ids are skipped, so a click with no room still dismisses the banner but
        // stays on the current screen.
        if (roomId == null || roomId <= 0) {
            FishingLogger.logRareFloat("enter_room skip invalid roomId=$roomId")
            return
        }

        FishingLogger.logRareFloat("enter_room roomId=$roomId")
        // Opens the live room route with this room id and this banner's entry type.
        Router.build("/friend/live")
            .withParams(
                "live_params",
                LiveParamsBean().apply {
                    this.room_id = roomId
                    this.n_type = 1
                    this.enter_type = "jh_fishing_rare_float"
                },
            )
            .navigate()
    }

    /**
     * A one-line state summary added to every log entry: visibility, parent, attachment, both
     * dismissal flags, video state and the bound data.
     */
    private fun stateSnap(): String {
        val gtv = binding?.gtvRareBg
        return buildString {
            append("vis=${FishingLogger.visibilityLabel(visibility)}")
            append(" parent=${parent != null}")
            append(" attached=$isAttachedToWindow")
            append(" dismissed=$dismissed")
            append(" dismissing=$dismissing")
            append(" bgStarted=$bgVideoStarted")
            append(" playing=${gtv?.isPlaying == true}")
            append(" tier=${mData?.tier}")
            append(" silver=${mData?.silver}")
            append(" room=${mData?.roomId}")
        }
    }
}
