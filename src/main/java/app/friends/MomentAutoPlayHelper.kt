/*
 * Drives video auto-play and card exposure reporting for a moment feed list. The constructor
 * installs a pre-load scroll listener on the list. Scrolling stops the playing video once its row
 * leaves the visible range, unless a fullscreen player exists. Each idle scroll state auto-plays
 * the first mostly visible video on wifi and then re-runs the exposure pass. Every player call
 * goes through VideoPlayerManager with videoManagerKey, so it acts on this list's player. Exposure
 * reports go through trackMomentCardExpose, and exposedIds remembers which visible moments were
 * already reported.
 */
package app.friends

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids3.ResourceIds
import momentlog.logger
import app.kit.JsonUtils
import app.util.isNullString
import com.daltavia.base.common.utils.NetworkUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentVideoView
import com.daltavia.core.uikit.view.UiKitClassicsRefreshHeader
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitPreLoadRecyclerView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import events.MomentExposeEvent
import momenttab.TabManager
import sensor.SensorTracker
import video.manager.VideoPlayerManager
import kotlin.math.abs

/**
 * 动态列表内视频自动播放统一Helper
 */
class MomentAutoPlayHelper(
    var context: Context,
    private var videoManagerKey: String,
    private var refreshView: UiKitRefreshLayout?,
    internal var recyclerView: UiKitPreLoadRecyclerView?,
    private var page: UiKitRecyclerViewPage?,
    private var sensorTitle: String?,
    private var listener: ScrollListener,
    private var model: MomentCardView.Model? = null,
) {
    /**
     * Log tag shared with AutoPlayPreparedListener and RefreshStateCallback.
     */
    internal val TAG: String = MomentAutoPlayHelper::class.java.simpleName

    /**
     * Carries the delayed auto-play starts posted by schedulePlay; releaseVideo clears every
     * pending message on it.
     */
    private var handler: Handler? = Handler()
    /**
     * Set true by the first successful checkAndTriggerExpose; nothing in this class resets it, so
     * that method runs the exposure pass at most once per helper.
     */
    private var hasExposed = false
    /**
     * Moment ids already reported that are still on screen. handleVisibleItems trims it to the
     * visible ids before each pass, so a card that scrolls away and comes back is reported again.
     */
    private var exposedIds: ArrayList<String> = ArrayList()
    private var preLoadListener: UiKitPreLoadRecyclerView.OnPreLoadScrollListener? = null

    init {
        preLoadListener = object : UiKitPreLoadRecyclerView.OnPreLoadScrollListener {
            // Each scroll event posts another 800 ms checkAndTriggerExpose; once hasExposed is
            // true those posts do nothing.
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // 当前播放位置滑出可见范围时停止播放，全屏时除外
                if (view.layoutManager is LinearLayoutManager) {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val videoManager = VideoPlayerManager.getOrCreatePlayer(videoManagerKey)
                    // playPosition is the row set by startAutoPlay; a negative value skips the
                    // stop check.
                    val playPosition = videoManager.playPosition
                    if (playPosition >= 0 && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
                        // The cast requires context to be an Activity. Returning here also skips
                        // the outer listener and the delayed expose check for this event.
                        if (VideoPlayerManager.hasFullscreenPlayer(context as Activity)) {
                            // 全屏状态不关闭视频
                            return
                        }
                        VideoPlayerManager.releasePlayer(videoManagerKey, false)
                    }
                }
                // 回调外部滚动监听
                listener.onScrolled(view, dx, dy)
                // 延迟检查曝光
                view.postDelayed({ checkAndTriggerExpose() }, 800)
            }

            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                logger.i(TAG, "mScrollListener :: OnScrollListener -> onScrollStateChanged :: newState = $newState")
                // On idle, auto-play runs only on wifi and before the exposure pass is queued; the
                // outer listener is told of every state, idle or not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 仅在 wifi 下自动播放可见视频
                    if (NetworkUtils.isWifi(context)) {
                        autoPlayFirstVisibleVideo(view)
                    }
                    // 延迟处理可见 item 曝光
                    view.postDelayed({ handleVisibleItems() }, 800)
                }
                listener.onScrollStateChanged(view, newState)
            }

        }
        // When recyclerView is null, no scroll listener or refresh header binding is set up, and
        // the helper acts only when its methods are called directly.
        recyclerView?.setOnPreLoadScrollListener(preLoadListener)

        // 延迟绑定刷新头部状态回调
        recyclerView?.postDelayed({
            bindRefreshHeader()
        }, 200)

    }

    private fun bindRefreshHeader() {
        // If refreshView is null or its header is not a UiKitClassicsRefreshHeader, no refresh
        // callback is bound and refreshEnabled has no effect.
        val mBottomView = refreshView?.header as? UiKitClassicsRefreshHeader
        mBottomView?.setStateCallBack(RefreshStateCallback(this@MomentAutoPlayHelper))
    }

    /**
     * Walks the visible rows top to bottom and schedules the first video view that is at most half
     * hidden. The cast requires a LinearLayoutManager. Example: video height 400, row top -50,
     * video top 100 gives a top of 50; its bottom at 450 in an 800-high list is 350 short of the
     * edge, under 200, so it plays.
     */
    fun autoPlayFirstVisibleVideo(recyclerView: RecyclerView) {
        val layout = (recyclerView.layoutManager as LinearLayoutManager)
        val startPosition = layout.findFirstVisibleItemPosition()
        val endPosition = layout.findLastVisibleItemPosition()
        for (i in startPosition..endPosition) {
            val view = layout.findViewByPosition(i)
            view?.let {
                val videoView = it.findViewById<MomentVideoView>(ResourceIds.momentVideoView)
                // Rows without a laid-out video view are skipped.
                if (videoView != null && videoView.height > 0) {
                    // 视频在列表中的顶部位置
                    val videoViewInLayouts = view.top + videoView.top
                    logger.d(TAG, "autoPlayVideo:: videoTopYInRecyclerView = $videoViewInLayouts")
                    // Example: row top -300 and video top 50 give -250; 250 is more than half of a
                    // 400 height, so the player is released.
                    if (videoViewInLayouts < 0) {
                        // 顶部超出父控件范围
                        if (abs(videoViewInLayouts) <= videoView.height / 2) {
                            // 顶部隐藏：小于1/2
                            schedulePlay(videoView, i)
                            // Returning ends the scan, so only one video is scheduled per call.
                            return
                        } else {
                            // Releasing here does not end the loop; a later row may still schedule
                            // a play.
                            VideoPlayerManager.releasePlayer(videoManagerKey, false)
                            // 顶部隐藏：大于1/2
                        }
                    } else {
                        // 顶部未超出父控件范围
                        if ((it.top + videoView.bottom) - recyclerView.height < videoView.height / 2) {
                            // 底部隐藏：小于1/2
                            schedulePlay(videoView, i)
                            return
                        } else {
                            VideoPlayerManager.releasePlayer(videoManagerKey, false)
                            // 底部隐藏：大于1/2
                        }
                    }
                }
            }
        }
    }


    /**
     * 触发当前可视范围内动态的曝光埋点
     */
    fun checkAndTriggerExpose() {
        // Runs only while the list itself is on screen; a pass skipped here is tried again on the
        // next scroll event's delayed check.
        val rv: RecyclerView = recyclerView ?: return
        //判断该view是否可见
        if (rv.visibility == View.VISIBLE && rv.isShown && rv.getGlobalVisibleRect(Rect()) && !hasExposed) {
            handleVisibleItems()
            hasExposed = true
        }
    }


    /**
     * 遍历列表实现曝光
     * 可见优先的情况
     *
     * @param isNoRepeat 是否不重复曝光：true-不重复曝光当前可见列表，false-可见则重复曝光
     */
    fun handleVisibleItems(isNoRepeat: Boolean = true) {
        // With isNoRepeat false, every visible row is reported again even if it is already in
        // exposedIds.
        logger.i(TAG, "handleVisibleItems:: isNoRepeat=$isNoRepeat")
        if (recyclerView?.layoutManager is LinearLayoutManager) {
            val firstVisibleItem = (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItem = (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            logger.i(TAG, "handleVisibleItems:: firstVisibleItem= $firstVisibleItem, lastVisibleItem=$lastVisibleItem")
            // A negative position means there are no visible rows, as in an empty list.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                return
            }
            val newVisiableList = ArrayList<String>()
            for (i in firstVisibleItem..lastVisibleItem) {
                // Rows that are missing or not Moment objects add no id.
                val moment = page?.getRecyclerAdapter()?.getDataList()?.getOrNull(i) as? Moment
                moment?.moment_id?.let { newVisiableList.add(it) }
            }
            // 更新上一次曝光ids
            val intersection: MutableCollection<String> = ArrayList()
            // Example: exposedIds [a, b] and visible [b, c] leave [b], so only c is reported in
            // the loop below.
            exposedIds.forEach { itemId ->
                if (newVisiableList.contains(itemId)) intersection.add(itemId)
            }
            exposedIds = ArrayList(intersection)
            logger.i(TAG, "handleVisibleItems:: lastExposeIds= ${JsonUtils.toJson(exposedIds)}")
            // index counts only the cards reported in this pass and is sent as their screen
            // position, so the first new card gets 0 even if it is the third row.
            var index = 0
            for (itemPosition in firstVisibleItem..lastVisibleItem) {
                val item = page?.getRecyclerAdapter()?.getDataList()?.getOrNull(itemPosition) as? Moment
                if (item == null)
                    continue
                // A position in range may still have no attached view; such rows are not reported.
                val lastTargetView: View? = recyclerView?.layoutManager?.findViewByPosition(itemPosition)
                if (lastTargetView != null) {
                    val isOnScreen = lastTargetView.visibility == View.VISIBLE
                            && lastTargetView.isShown
                            && lastTargetView.getGlobalVisibleRect(Rect())
                    if (isOnScreen) {
                        // 判断曝光过的不需要进行重复曝光
                        if (!isNoRepeat || !exposedIds.contains(item.moment_id)) {
                            trackMomentCardExpose(itemPosition, index)
                            // Added right after reporting, so with isNoRepeat true a moment id
                            // that appears twice in the range is reported once.
                            exposedIds.add(item.moment_id ?: "")
                            index++
                        }
                    }
                }
            }
        }
    }

    /**
     * 页面数据已更新，重新处理可视区域曝光
     *
     * @param isNoRepeat 是否不需要重复曝光，true-曝光过的不需要在曝光 / false-处理可视区域内数据
     */
    fun notifyExposeItemChanged(isNoRepeat: Boolean) {
        logger.i(TAG, "notifyExposeItemChanged ::")
        onExposedItemChanged(isNoRepeat)
    }

    /** Off after the first page: a finished pull-to-refresh then no longer re-runs the expose pass. */
    var refreshEnabled = true

    /** After the list's rows changed: auto-plays the visible video (on wifi) and reports new exposures. */
    fun bindRecyclerView(view: RecyclerView) {
        // Does the same work as an idle scroll state, except that the exposure pass runs at once
        // instead of after 800 ms.
        if (NetworkUtils.isWifi(context)) autoPlayFirstVisibleVideo(view)
        handleVisibleItems()
    }

    /** Back on the page: the paused video of this list goes on. */
    fun restoreVideo() {
        VideoPlayerManager.onVideoResume(videoManagerKey)
    }

    /**
     * 释放视频资源
     */
    fun releaseVideo() {
        // Removing pending messages first keeps a scheduled startAutoPlay from starting playback
        // after the release.
        handler?.removeCallbacksAndMessages(null)
        VideoPlayerManager.releasePlayer(videoManagerKey, true)
    }

    /**
     * 页面数据已更新，重新处理可视区域曝光
     *
     * @param isNoRepeat 是否不需要重复曝光，true-曝光过的不需要在曝光 / false-处理可视区域内数据
     */
    fun onExposedItemChanged(isNoRepeat: Boolean) {
        logger.i(TAG, "onExposedItemChanged ::")
        handleVisibleItems(isNoRepeat)
    }

    /**
     * 清除缓存的视频数据
     */
    fun clearVideoState() {
        VideoPlayerManager.clearPlayer(videoManagerKey)
    }

    /**
     * 设置视频静音
     */
    fun setVideoMuted() {
        VideoPlayerManager.setMute(videoManagerKey, true)
    }

    // 播放器状态为 0 或 7 时才延迟开始播放
    fun schedulePlay(videoView: MomentVideoView, position: Int) {
        // Any other state returns without releasing or scheduling anything.
        if (videoView.currentState == 0 || videoView.currentState == 7) {
            VideoPlayerManager.releasePlayer(videoManagerKey, false)
            // The start waits 150 ms after the release; releaseVideo cancels it if it is still
            // pending.
            handler?.postDelayed({
                startAutoPlay(position, videoView)
            }, 150)
        }
    }

    private fun startAutoPlay(position: Int, player: MomentVideoView) {
        val manager = VideoPlayerManager.getOrCreatePlayer(videoManagerKey)
        logger.d(TAG, "autoPlayVideo :: startPlay,videoManagerKey=$videoManagerKey")
        // playPosition is set before the click so that onScrolled can stop this player once the
        // row leaves the visible range.
        manager.playPosition = position
        player.getStartButton().performClick()
        // The prepared callback is attached after the click; its onPrepared then marks this
        // manager as prepared.
        player.setVideoAllCallBack(AutoPlayPreparedListener(this, manager))
        logger.i(TAG, "autoPlayVideo :: position= ${manager.playPosition} final is mute = ${manager.isMute()}")
    }

    /**
     * 动态卡片曝光埋点
     */
    fun trackMomentCardExpose(position: Int, screenPosition: Int) {
        // Looks the moment up again by adapter position; if it is missing or not a Moment, only
        // the log line is written.
        val moment = page?.getRecyclerAdapter()?.getDataList()?.getOrNull(position) as? Moment
        logger.i(TAG, "trackMomentCardExpose :: position = $position, screenPosition = $screenPosition, id = ${moment?.moment_id}, name = ${moment?.member?.nickname}")
        var tabId = ""
        // Only the RECOMMEND_MOMENT model sends a tab id. It is "0" when no tab is selected, and
        // it stays empty for every other model.
        if (model == MomentCardView.Model.RECOMMEND_MOMENT) {
            tabId = (TabManager.selectedTab?.tab_id ?: 0).toString()
        }
        moment?.let {
            // is_real_user != false treats a missing value as a real user.
            val followData = MomentExposeEvent(sensorTitle, it.moment_id, it.exptRecomId, it.member?.id, it.member?.getShadowId(), it.isFirstMoment, it.member?.is_real_user != false, tabId)
            // isNeedUpdateTitle is cleared only when sensorTitle passes the isNullString check as
            // present.
            if (!isNullString(sensorTitle)) {
                followData.isNeedUpdateTitle = false
            }
            SensorTracker.track(followData)
        }
    }

    // 暴露滚动监听
    interface ScrollListener {
        /**
         * Called after the helper's own stop check on each scroll event, except when a fullscreen
         * player made it return early.
         */
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)

        /**
         * Called for every scroll state, after the idle-state auto-play and exposure scheduling.
         */
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }
}
