/*
 * Shows a full-screen guide overlay in a window. It copies bitmaps of an anchor view and any extra
 * views to their on-screen positions, can loop a hand animation over a second anchor, and closes
 * on touch, on back, or when that hand anchor leaves the window. The companion show() builds the
 * overlay and adds it to a container. It fades the overlay in and marks it showing, then on a
 * later post runs update() and starts the 500 ms polling job. dismissGuide() clears isShowing,
 * calls the dismiss listener, fades the overlay out and removes it, and detaching cancels
 * viewScope.
 */
package com.quararo.game.game_redpackage.view

import analytics.Analytics
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import anim.HandAnimators
import com.quararo.game.game_redpackage.databinding.ViewRedPacketStrongGuideFullScreenBinding
import com.cydanix.AnimUtils
import app.kit.dp
import com.cydanix.hide
import com.cydanix.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.xlog.Logger
import router.Router
import app.service.ServiceManager
import viewutil.ViewCapture
import viewutil.ViewLocation
import viewutil.toRelative

class RedPackageStrongGuideFullScreenView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(
  context, attrs, defStyleAttr, defStyleRes
) {

  private val tag = "StrongGuide"

  /**
   * Inflated with this view as parent, so the layout's views become its content at construction.
   */
  private val binding =
    ViewRedPacketStrongGuideFullScreenBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Main-thread scope for the animation and polling coroutines; onDestroy cancels it when the view
   * detaches.
   */
  private val viewScope = MainScope()

  internal var handAnimJob: Job? = null

  private var checkShouldShowingJob: Job? = null

  private var tipsAnimJob: Job? = null

  private var tipsAnimator: AnimatorSet? = null

  private var mExtend = DEFAULT_EXTEND

  /**
   * Read by dispatchKeyEventPreIme to decide whether back is handled here.
   */
  private var mClickArea = ClickArea.ALL

  private var mMainAnchorView: View? = null

  /**
   * Polled by checkShouldShowing; while null the poll skips its check.
   */
  private var mHandAnchorView: View? = null

  /**
   * 是否正在进行引导展示
   */
  var isShowing = false
    private set

  /**
   * 点击事件监听
   */
  var onClickGuideAreaListener: OnClickListener? = null

  /**
   * 关闭事件监听
   */
  var onDismissListener: OnDismissListener? = null

  /**
   * The View passed to the OnClickListener is dropped; the lambda takes no arguments.
   */
  fun setOnClickGuideAreaListener(listener: () -> Unit) {
    onClickGuideAreaListener = OnClickListener { listener() }
  }

  fun setOnDismissListener(listener: () -> Unit) {
    onDismissListener = object : OnDismissListener {
      override fun onDismiss() = listener()
    }
  }

  /**
   * Focus lets the view receive key events such as back in dispatchKeyEventPreIme.
   */
  init {
    isFocusableInTouchMode = true
    requestFocus()
  }

  /**
   * Copies the view's current pixels into an ImageView of the same size and position relative to
   * this overlay. For example, an anchor at (100, 300) sized 200x80 becomes a 200x80 image at
   * x=100, y=300. It adds nothing if the view is detached, has zero size, or capture throws or
   * returns null.
   */
  private fun addPlaceholder(view: View) {
    if (!view.isAttachedToWindow) {
      return
    }
    if (view.width <= 0 || view.height <= 0) {
      return
    }
    val location = ViewLocation.of(view).toRelative(this)
    val bitmap = runCatching { ViewCapture.capture(view) }.getOrNull() ?: return
    val imageView = ImageView(context)
    imageView.setImageBitmap(bitmap)
    imageView.scaleType = ImageView.ScaleType.FIT_XY
    imageView.layoutParams =
      LayoutParams(location.width, location.height)
    imageView.x = location.x.toFloat()
    imageView.y = location.y.toFloat()
    binding.placeholderContainer.addView(imageView)
  }

  private fun checkShouldShowing() {
    // Cancelling the previous job keeps at most one poll loop running.
    checkShouldShowingJob?.cancel()
    // Poll every 500ms and dismiss once the hand anchor leaves the window
    checkShouldShowingJob = viewScope.launch {
      while (true) {
        if (checkShouldShowingJob?.isActive == false) {
          break
        }
        delay(500)
        // No hand anchor yet means nothing to watch; showHandAnim sets it.
        val anchor = mHandAnchorView ?: continue
        if (!anchor.isAttachedToWindow) {
          dismissGuide()
        }
      }
    }
  }

  private fun handleBackPress() {
    dismissGuide()
  }

  private fun onDestroy() {
    // Dismissing here still fires onDismissListener when the view is removed without an explicit
    // dismiss.
    if (isShowing) {
      dismissGuide()
    }
    viewScope.cancel()
  }

  private fun performClickEvent(event: MotionEvent, view: View) {
    // Only the finger lift counts as a click; the listener runs before the overlay is dismissed.
    if (event.action == MotionEvent.ACTION_UP) {
      onClickGuideAreaListener?.onClick(view)
      if (isShowing) {
        dismissGuide()
      }
    }
  }

  fun showHandAnim(anchorView: View, handXOffset: Int = 0) {
    // 指定 hand 的引导对象
    mHandAnchorView = anchorView

    // The hand stays hidden until the post below has positioned it, once layout has given handView
    // a width.
    binding.handView.hide()
    post {
      val handAnchorLocation =
        ViewLocation.of(anchorView).toRelative(this)

      // 以 centerX 为中心展示手型动画
      val handX = handAnchorLocation.x + (handAnchorLocation.width / 2).let {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
          it - binding.handView.width - handXOffset
        } else {
          it + handXOffset
        }
      }

      // y 则以 centerY 为中心
      val handY = handAnchorLocation.y + handAnchorLocation.height / 2

      binding.handView.x = handX.toFloat()
      binding.handView.y = handY.toFloat()

      handAnimJob?.cancel()
      // Each pass waits 750 ms, starts one hand animation, then waits 1250 ms, so one animation
      // starts every 2 seconds until the job is cancelled.
      handAnimJob = viewScope.launch {
        while (true) {
          if (handAnimJob?.isActive == false) {
            break
          }
          delay(750)
          HandAnimators.animate(binding.handView).start()
          delay(1250)
          if (handAnimJob?.isActive == false) {
            break
          }
        }
      }
      binding.handView.show()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun update(
    mainAnchorView: View, extend: Int = DEFAULT_EXTEND, clickArea: ClickArea = ClickArea.ALL,
    additionalHighlightViews: List<View> = emptyList(), additionalExtend: Int = extend
  ) {
    mMainAnchorView = mainAnchorView
    mExtend = extend
    mClickArea = clickArea

    val absAnchorLocation = ViewLocation.of(mainAnchorView)
    // compute relative location to this
    val anchorLocation = absAnchorLocation.toRelative(this)

    // The listener returns true for every event, so touches never reach views under the overlay.
    // anchorLocation is captured once, so the hit area does not follow the anchor if it moves
    // later.
    binding.root.setOnTouchListener { v, event ->
      when (clickArea) {
        ClickArea.ALL -> performClickEvent(event, v)
        ClickArea.GUIDE_AREA -> {
          // Bounds are strict: for an anchor at (100, 300) sized 200x80, only 100<x<300 and
          // 300<y<380 count, and edges are ignored.
          if (event.x > anchorLocation.x && event.x < anchorLocation.x + anchorLocation.width && event.y > anchorLocation.y && event.y < anchorLocation.y + anchorLocation.height) {
            performClickEvent(event, v)
          }
        }
      }
      true
    }
    // Old copies are cleared so repeated updates don't stack; the main anchor is added last and
    // draws above the extra views.
    binding.placeholderContainer.removeAllViews()
    additionalHighlightViews.forEach(::addPlaceholder)
    addPlaceholder(mainAnchorView)
  }

  fun dismissGuide() {
    isShowing = false
    onDismissListener?.onDismiss()
    // Passing SupervisorJob() gives this coroutine its own parent job, so cancelling viewScope on
    // detach does not stop the fade-out and removal.
    viewScope.launch(SupervisorJob()) {
      AnimUtils.fadeOut(this@RedPackageStrongGuideFullScreenView)
      (parent as? ViewGroup)?.removeView(this@RedPackageStrongGuideFullScreenView)
    }
  }

  override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
    // Back is consumed only on key-up and only when the click area is not ALL; otherwise it passes
    // through pre-IME to the default handling.
    return if (mClickArea != ClickArea.ALL && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      handleBackPress()
      true
    } else {
      super.dispatchKeyEventPreIme(event)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    onDestroy()
  }

  /**
   * 关闭事件监听
   */
  interface OnDismissListener {

    fun onDismiss()
  }

  enum class ClickArea {
    /**
     * 全屏区域
     */
    ALL,

    /**
     * 新手引导区域
     */
    GUIDE_AREA,
  }

  companion object {

    /**
     * The default extend value: 40 converted with dp().
     */
    private val DEFAULT_EXTEND = 40.dp()

    fun getDefaultExtend() = DEFAULT_EXTEND

    /**
     * Prefers the container resolved through the router. If that is missing it falls back to the
     * window's decor view and logs and tracks the miss, and it returns null if the decor view is
     * not a ViewGroup.
     */
    fun findContainer(window: Window): ViewGroup? {
      var container = Router.build("/main/fragment/get/container").get() as? ViewGroup
      if (container == null) {
        container = window.decorView as? ViewGroup
        val msg = "MainFragment未获取到，使用window.decorView=${window.decorView}"
        ServiceManager.getService(Logger::class.java)?.d("tag-mining", msg)
        Analytics.instance.track(
          "/main/fragment/get/container/error",
          mapOf("log" to msg)
        )
      }
      return container
    }

    fun show(
      context: Context, guideAnchorView: View, extend: Int = DEFAULT_EXTEND,
      clickArea: ClickArea = ClickArea.ALL, additionalHighlightViews: List<View> = emptyList(),
      additionalExtend: Int = extend,
    ): RedPackageStrongGuideFullScreenView? {
      // Returns null without building anything if the anchor is detached or the context is not an
      // Activity.
      if (!guideAnchorView.isAttachedToWindow) {
        return null
      }
      val activity = context as? Activity ?: return null
      return show(activity.window, guideAnchorView, extend,clickArea,additionalHighlightViews,additionalExtend)
    }

    /**
     * 强制的新手引导
     *
     * @return 对应view的实例
     */
    fun show(
      window: Window,
      guideAnchorView: View, extend: Int = DEFAULT_EXTEND,
      clickArea: ClickArea = ClickArea.ALL, additionalHighlightViews: List<View> = emptyList(),
      additionalExtend: Int = extend,
    ): RedPackageStrongGuideFullScreenView {
      val strongGuideView = RedPackageStrongGuideFullScreenView(window.context)
      strongGuideView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      // If no container is found, the overlay is still returned but never added to a parent.
      findContainer(window)?.addView(strongGuideView)
      strongGuideView.viewScope.launch {
        AnimUtils.fadeIn(strongGuideView)
      }
      strongGuideView.isShowing = true
      // Deferring to a post lets the overlay be attached and laid out before coordinates are made
      // relative to it. The anchor is checked again because it may have detached in the meantime.
      strongGuideView.post {
        if (guideAnchorView.isAttachedToWindow) {
          strongGuideView.update(
            guideAnchorView, extend, clickArea, additionalHighlightViews, additionalExtend
          )
          strongGuideView.checkShouldShowing()
        } else {
          strongGuideView.dismissGuide()
        }
      }
      return strongGuideView
    }
  }
}
