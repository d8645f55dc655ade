/*
 * Shows an auto-turning vertical banner with up to two pages: a graduation entry icon and a page
 * that holds the shared red package view. Callers report changes through setGraduationWantShow and
 * onRedPackageVisibilityChanged, and both post one merged refresh. The refresh rebuilds the page
 * list from graduationWantShow and the red view's own visibility. It hides the whole view when the
 * list is empty or the room is a mining room, and resets the pager only when the list changed. A
 * single red view instance moves between the red pages' hosts and a 0×0 parking slot on this
 * layout, which keeps it a child of the view tree at all times.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ViewRightEntryBannerBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.state.DranoLorState
import logging.Logger2
import java.lang.ref.WeakReference

/**
 * 右侧入口竖版 Banner，聚合多类入口（如毕业入口、公屏红包）。
 */
class RightEntryBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  companion object {
    private const val TAG = "RightEntryBanner"
    /**
     * These two values are the page items handed to the banner, and the order they are added in
     * refreshPagesInternal puts graduation first.
     */
    private const val TYPE_GRADUATION = 1
    private const val TYPE_RED = 2
    private const val AUTO_TURN_MS = 3000L
  }

  /**
   * Inflating with this as the parent places the banner and indicator as children of this
   * LinearLayout.
   */
  private val binding: ViewRightEntryBannerBinding =
    ViewRightEntryBannerBinding.inflate(LayoutInflater.from(context), this)
  private val banner get() = binding.entryBanner
  private val indicator get() = binding.entryIndicator

  /** 公屏红包 View，不单独占页，红包页可见时挂到该页的 host 上 */
  val redPackageView: PublicLiveRedPackageView = PublicLiveRedPackageView(context).apply {
    // Because it starts GONE, refreshes build no red page until the red view itself becomes
    // visible.
    visibility = View.GONE
  }

  private var graduationWantShow = false
  private var pages: List<Int> = emptyList()
  /** 红包页的 FrameLayout host，弱引用持有 */
  private val redHosts = ArrayList<WeakReference<FrameLayout>>()
  /**
   * refreshing blocks a nested refreshPagesInternal while one is running, and pendingRefresh marks
   * that refreshRunnable is already posted.
   */
  private var refreshing = false
  private var pendingRefresh = false

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    clipChildren = false
    clipToPadding = false
    // The red view starts parked as a 0×0 child, so it takes no space until a red page adopts it.
    addView(redPackageView, LayoutParams(0, 0))
    banner.setAutoTurningTime(AUTO_TURN_MS)
    banner.setAutoPlay(true)
    indicator.setPointSelectColor(Color.parseColor("#FFFFFF"))
    indicator.setPointColor(Color.parseColor("#80FFFFFF"))
    banner.setIndicator(indicator, false)
    // Each banner item is one of the TYPE_ values, so the cast to Int matches what setPages
    // receives.
    banner.setHolderCreator { _, _, item -> createPageView(item as Int) }
    banner.setOuterPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) = onBannerPageSelected(position)
      override fun onPageScrollStateChanged(state: Int) {
        // Syncing again once scrolling settles re-places the red view after a drag, posted so the
        // pager has finished its own updates first.
        if (state == ViewPager.SCROLL_STATE_IDLE) post { syncToCurrentPage() }
      }
    })
    // The view stays hidden until a refresh produces at least one page.
    visibility = View.GONE
  }

  private fun createPageView(type: Int): View {
    val pageRoot = FrameLayout(context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      clipChildren = false
    }
    when (type) {
      // A red page starts as an empty host, and attachRedToHost moves the red view into it later.
      TYPE_RED -> redHosts.add(WeakReference(pageRoot))
      TYPE_GRADUATION -> {
        val icon = ImageView(context).apply {
          setImageResource(R.drawable.icon_graduation_entry)
          scaleType = ImageView.ScaleType.FIT_CENTER
          layoutParams = FrameLayout.LayoutParams(
            ViewUtils.dp(50),
            ViewUtils.dp(76)
          ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
          setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
              // When no graduation task entry exists, the click does nothing.
              DranoLorState.getGraduationTaskEntry()?.onOpenTaskDetailClick()
            }
          })
        }
        pageRoot.addView(icon)
      }
    }
    return pageRoot
  }

  /** 切页时把红包放到当前可见的红包页 host，并在下一帧检查恢复 */
  private fun attachRedToHost(host: FrameLayout) {
    // If the red view already sits in this host, it is not re-added; only its layout params are
    // restored to wrap size at bottom center.
    val parentChanged = redPackageView.parent != host
    if (parentChanged) {
      (redPackageView.parent as? ViewGroup)?.removeView(redPackageView)
      host.addView(
        redPackageView,
        FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
      )
    } else {
      (redPackageView.layoutParams as? FrameLayout.LayoutParams)?.apply {
        width = FrameLayout.LayoutParams.WRAP_CONTENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        redPackageView.layoutParams = this
      }
    }
    // The resume check is posted so it runs after the red view has been laid out in its new host.
    redPackageView.post { redPackageView.checkResume() }
  }

  /** 把红包停靠回自身，尺寸 0×0，不在任何页中显示 */
  private fun parkRedOnly() {
    // Whether the red view is moved back here or already parked, it ends up with 0×0 params.
    if (redPackageView.parent != this) {
      (redPackageView.parent as? ViewGroup)?.removeView(redPackageView)
      addView(redPackageView, LayoutParams(0, 0))
    } else {
      redPackageView.layoutParams = LayoutParams(0, 0)
    }
  }

  private fun pickVisibleRedHost(): FrameLayout? {
    val buf = Rect()
    return redHosts.mapNotNull { it.get() }
      .mapNotNull { host ->
        val area = if (host.isAttachedToWindow && host.getGlobalVisibleRect(buf)) {
          // Only attached hosts with some on-screen area count. For example, a fully shown 100×150
          // host (15000) beats one clipped to 100×20 (2000).
          buf.width() * buf.height()
        } else {
          0
        }
        if (area > 0) host to area else null
      }
      .maxByOrNull { it.second }
      ?.first
  }

  private fun onBannerPageSelected(position: Int) {
    // An index past the page list matches no type, so nothing happens.
    when (pages.getOrNull(position)) {
      TYPE_RED -> {
        val host = pickVisibleRedHost()
        if (host != null) {
          attachRedToHost(host)
        } else {
          Logger2.i(TAG, "onBannerPageSelected RED no visible host, park")
          parkRedOnly()
        }
      }
      TYPE_GRADUATION -> parkRedOnly()
      else -> Unit
    }
  }

  private val refreshRunnable = Runnable {
    // The flag is cleared before the refresh runs, so a change reported during the refresh can
    // post a new one.
    pendingRefresh = false
    refreshPagesInternal()
  }

  /** 同帧多次调用只合并为一次 */
  private fun scheduleRefreshPages() {
    // Calling setGraduationWantShow(true) and then onRedPackageVisibilityChanged in the same frame
    // posts once, and the single refresh reads both states.
    if (pendingRefresh) return
    pendingRefresh = true
    post(refreshRunnable)
  }

  private fun refreshPagesInternal() {
    if (refreshing) {
      Logger2.i(TAG, "refreshPages skip reentrant")
      return
    }
    refreshing = true
    try {
      // 矿石房直接隐藏入口 Banner
      if (DranoLorState.getCurrentRoom()?.isJhMiningRoom() == true) {
        pages = emptyList()
        banner.stopTurning()
        parkRedOnly()
        visibility = View.GONE
        return
      }

      val redVisible = redPackageView.visibility == View.VISIBLE
      val gradVisible = graduationWantShow
      // With both wanted the list is [GRADUATION, RED]; with only the red view visible it is
      // [RED].
      val newPages = buildList {
        if (gradVisible) add(TYPE_GRADUATION)
        if (redVisible) add(TYPE_RED)
      }
      val oldPages = pages.toList()
      Logger2.i(
        TAG,
        "refreshPages wantGrad=$gradVisible wantRed=$redVisible newPages=$newPages oldPages=$oldPages"
      )
      if (newPages.isEmpty()) {
        pages = emptyList()
        banner.stopTurning()
        parkRedOnly()
        visibility = View.GONE
        return
      }
      visibility = View.VISIBLE
      // The lists are compared by content, so an unchanged list keeps the pager position and the
      // existing red hosts.
      val needResetPager = newPages != pages
      if (needResetPager) {
        pages = newPages
        // Old hosts are dropped because setPages creates new page views, which register fresh
        // hosts.
        redHosts.clear()
        // 先停靠再 setPages
        parkRedOnly()
        banner.setPages(pages)
      }
      // Places the red view for the current page whether or not the pager was rebuilt; a rebuilt
      // pager adds its page views at its next layout, so the red view finds its host a frame later.
      if (needResetPager) post { syncToCurrentPage() } else syncToCurrentPage()
      Logger2.i(TAG, "refreshPages result pages=$pages current=${banner.currentPager}")
    } finally {
      refreshing = false
    }
  }

  private fun syncToCurrentPage() {
    if (pages.isEmpty()) return
    // The current index is clamped to the page range. For example, an index of 1 after the list
    // shrinks to one page becomes 0.
    val current = banner.currentPager.coerceIn(0, pages.lastIndex)
    onBannerPageSelected(current)
  }

  fun onRedPackageVisibilityChanged() {
    Logger2.i(
      TAG,
      "onRedPackageVisibilityChanged redVisible=${redPackageView.visibility == View.VISIBLE} graduationWantShow=$graduationWantShow pages=$pages"
    )
    scheduleRefreshPages()
  }

  fun setGraduationWantShow(show: Boolean) {
    Logger2.i(
      TAG,
      "setGraduationWantShow show=$show prev=$graduationWantShow redVisible=${redPackageView.visibility == View.VISIBLE} pages=$pages"
    )
    graduationWantShow = show
    scheduleRefreshPages()
  }

  /**
   * Cancels any posted refresh, stops turning, forgets pages and hosts, parks the red view and
   * hides the banner.
   */
  fun release() {
    pendingRefresh = false
    removeCallbacks(refreshRunnable)
    banner.stopTurning()
    pages = emptyList()
    redHosts.clear()
    parkRedOnly()
    visibility = View.GONE
  }
}
