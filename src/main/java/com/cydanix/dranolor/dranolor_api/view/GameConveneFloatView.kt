/*
 * Shows a rally notice banner with an avatar, type artwork, a join button and a five-second
 * countdown, and removes it on an upward swipe, the close button, countdown end or hide(). show()
 * places it in a parent, and bind() fills it, clears the dismiss flags and starts the timer, so
 * each showing needs a fresh bind(). Every dismissal path goes through dismiss(), which the
 * dismissing/dismissed flags guard. All of them end in finishDetach(), which runs once and either
 * calls the onDismiss callback or detaches the view itself.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.DrawableRes
import com.cydanix.dranolor.dranolor_api.databinding.ViewGameConveneFloatBinding
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import com.daltavia.core.uikit.view.UikitDynamicAddView
import app.core.DimenUtils
import statusbar.StatusBarUtil
import kotlin.math.abs

class GameConveneFloatView : UikitDynamicAddView {

    /**
     * Only ConstraintLayout params are changed; any other type is returned untouched. The size is
     * fixed at 350x66 dp, and no vertical constraint is set here.
     */
    override fun designLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // 将浮窗居中显示在目标父容器内部
        val clp = lp as? ConstraintLayout.LayoutParams ?: return lp
        clp.width = DimenUtils.dp2px(350)
        clp.height = DimenUtils.dp2px(66)
        // 通知窗水平居中显示
        clp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        clp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        return clp
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val binding = ViewGameConveneFloatBinding
        .inflate(LayoutInflater.from(context), this, true)
    private var onDismiss: (() -> Unit)? = null
    private var dismissed = false
    private var dismissing = false
    private var countdownTimer: CountDownTimer? = null
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var forceDetachRunnable: Runnable? = null
    private var swipeDismissed = false

    /**
     * The content views are made non-clickable so touches fall through to the root and this view,
     * where the swipe handler runs. The join and close buttons are not in the list, so they keep
     * their clicks.
     */
    init {
        isClickable = true
        binding.root.isClickable = true
        listOf(
            binding.ivBg,
            binding.avatar,
            binding.ivWreath,
            binding.tvTitle,
            binding.tvSubtitle,
            binding.ivTypeIcon,
            binding.tvCountdown
        ).forEach {
            it.isClickable = false
            it.isFocusable = false
        }
        val handler = { _: View, e: MotionEvent -> handleSwipe(e) }
        setOnTouchListener(handler)
        binding.root.setOnTouchListener(handler)
    }

    /**
     * dy is positive when the finger moves up. For example, a DOWN at y=200 and a MOVE to y=140
     * with 10 px of sideways drift gives dy=60, which is over 50 and over 10, so an animated
     * dismiss starts. Returning true keeps the rest of the gesture coming here.
     */
    private fun handleSwipe(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = e.x
                touchDownY = e.y
                swipeDismissed = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                if (dismissing || dismissed) return true
                val dy = (touchDownY - e.y)
                val dx = abs(e.x - touchDownX)
                if (dy > SWIPE_DISTANCE && dy > dx) {
                    swipeDismissed = true
                    dismiss(animate = true)
                }
            }
        }
        return true
    }

    /**
     * The start point is also recorded here, because when a child takes the DOWN, handleSwipe
     * never sees it. Once the finger moves past 50 px on either axis in any direction, the gesture
     * is taken from the children and later events reach onTouchEvent. Only an upward move can then
     * dismiss.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = when (ev?.action) {
        MotionEvent.ACTION_DOWN -> {
            touchDownX = ev.x
            touchDownY = ev.y
            swipeDismissed = false
            super.onInterceptTouchEvent(ev)
        }

        MotionEvent.ACTION_MOVE -> {
            val dx = abs(ev.x - touchDownX)
            val dy = abs(ev.y - touchDownY)
            if (dx > SWIPE_DISTANCE || dy > SWIPE_DISTANCE) {
                true
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }

        else -> super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = handleSwipe(event)

    /**
     * Outside gather mode, the offset is the status bar height minus the parent's screen y, so the
     * banner's top lines up with the bottom of the status bar. For example, with an 80 px status
     * bar and a parent at screen y=100, the offset is -20.
     */
    fun show(parent: ViewGroup, isGatherMode: Boolean = false) {
        val containerLoc = IntArray(2)
        parent.getLocationOnScreen(containerLoc)
        val targetTop = if (isGatherMode) {
            DimenUtils.dp2px(128)
        } else {
            StatusBarUtil.getStatusBarHeight(context) - containerLoc[1]
        }
        attachParent(parent, targetTop)
    }

    /**
     * Clearing the flags and re-enabling the join button lets a view that was dismissed before be
     * shown again. The join button turns itself off on its first click, so onClick runs at most
     * once per bind.
     */
    fun bind(
        uiType: GameConveneDialog.RallyUiType,
        content: String,
        avatarUrl: String?,
        onClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        val isMining = uiType == GameConveneDialog.RallyUiType.MINING
        binding.tvTitle.text = content
        binding.ivTypeBg.setImageResource(if (isMining) DrawableRes.typeBgMining else DrawableRes.typeBgDefault)
        binding.ivTypeIcon.setImageResource(if (isMining) DrawableRes.typeIconMining else DrawableRes.typeIconDefault)
        // 将头像相关的 margin 和 padding 重置为 0
        binding.avatar.setMargin(0, 0)
        binding.avatar.staticAvatarView?.setPadding(0, 0, 0, 0)
        // 使用 showAvatar 方法显示头像
        binding.avatar.showAvatar(avatarUrl, null)

        // When a callback is set, finishDetach calls it instead of detachParent().
        this.onDismiss = onDismiss

        dismissed = false
        dismissing = false
        swipeDismissed = false
        binding.btnJoin.isEnabled = true

        binding.btnJoin.setOnClickListener {
            binding.btnJoin.isEnabled = false
            onClick?.invoke()
        }

        binding.ivClose.setOnClickListener { dismiss(animate = false) }

        startCountdown()
    }

    /**
     * Removes the banner at once, with no slide animation.
     */
    fun hide() {
        dismiss(animate = false)
    }

    /**
     * Cancelling the timer first stops onFinish from starting a second dismissal. A view with no
     * parent finishes at once, and the view is made visible so the slide-out can be seen.
     */
    private fun dismiss(animate: Boolean) {
        if (dismissed || dismissing) return
        dismissing = true
        countdownTimer?.cancel()
        countdownTimer = null
        clearAnimation()
        if (parent == null) {
            finishDetach()
            return
        }
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        if (!animate) {
            finishDetach()
            return
        }
        val anim = AnimationUtils.loadAnimation(context, AnimRes.slideOutUp)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                finishDetach()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        try {
            startAnimation(anim)
        } catch (e: Exception) {
            finishDetach()
            return
        }
        // This is a backup in case onAnimationEnd never arrives. If both fire, the second call to
        // finishDetach does nothing.
        forceDetachRunnable = Runnable { finishDetach() }.also {
            postDelayed(it, FORCE_DETACH_MS)
        }
    }

    /**
     * The dismissed flag makes this run only once. onDismiss is cleared before it is invoked, so a
     * callback that reaches this view again cannot run twice.
     */
    private fun finishDetach() {
        if (dismissed) return
        dismissed = true
        dismissing = true
        forceDetachRunnable?.let { removeCallbacks(it) }
        forceDetachRunnable = null
        clearAnimation()
        visibility = View.GONE
        val cb = onDismiss
        onDismiss = null
        if (cb != null) {
            cb.invoke()
        } else {
            detachParent()
        }
    }

    private fun setCountdown(sec: Int) {
        binding.tvCountdown.text = "" + sec.coerceAtLeast(0) + "s"
    }

    private fun startCountdown() {
        countdownTimer?.cancel()
        setCountdown(COUNTDOWN_SECONDS)
        countdownTimer = object : CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // This rounds up to whole seconds: 4001 ms shows 5 and 3999 ms shows 4.
                val remain = ((millisUntilFinished + 999) / 1000).toInt()
                setCountdown(remain)
            }

            override fun onFinish() {
                setCountdown(0)
                dismiss(animate = false)
            }
        }.also { it.start() }
    }

    /**
     * Cancelling here means a detached banner gets no more ticks and no late dismiss.
     */
    override fun onDetachedFromWindow() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 5
        /**
         * This is in raw touch pixels, not dp.
         */
        private const val SWIPE_DISTANCE = 50
        private const val FORCE_DETACH_MS = 1000L
    }
}
