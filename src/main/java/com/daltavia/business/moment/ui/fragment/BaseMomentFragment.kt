/*
 * Base fragment for paged moment feeds. It puts the binding's RecyclerView under a
 * UiKitRecyclerViewPage, which pulls each page from the subclass's getDataObservable and turns
 * items into rows through getItemType. It also runs video autoplay through MomentAutoPlayHelper
 * under a shared player key. mPage counts successful loads, and first-page handling tests it
 * against 1 before that load and 2 after it. Card taps arrive through OnMomentListener and store
 * goMomentDetailPosition before routing to the detail, input or preview screens. Edited moments
 * come back through onActivityResult or MomentChangedEvent and replace the row at that index.
 * EventBus registration in onCreate and unregistration in onDestroy bracket the @Subscribe
 * handlers.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import app.kit.isContextAlive
import httpcall.enqueueResult
import errors.getErrorMessage
import app.kit.isFragmentAlive
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import com.daltavia.business.moment.databinding.MomentFragmentListBinding
import com.daltavia.business.moment.ui.adapter.MomentTopicListType
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.feature.moment.common.bean.VideoInfo
import eventbus.EventBusManager
import app.feed.source.ItemProvider
import app.friends.MomentAutoPlayHelper
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import momentevent.InputViewVisibleEvent
import momentevent.MomentChangedEvent
import momentevent.MomentSentEvent
import momentevent.ShowSvgaEvent
import momentlog.logger
import momenttab.TabManager
import navigation.ResultCallback
import org.greenrobot.eventbus.ThreadMode
import base.DataCallback
import prefs.PrefsHolder
import io.reactivex.Observable
import recommend.RecommendProvider
import app.recycler.ItemBinder
import refresh.RefreshState
import inject.InjectMode
import router.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import sensorevent.ClickEvent
import sensorevent.ImpressionEvent
import sensor.SensorTracker
import task.TaskRunner
import service.ServiceLocator
import toast.showToast
import tracking.TrackParams
import app.util.isNullString
import video.manager.VideoPlayerManager
import java.net.URL
import java.util.ArrayList

abstract class BaseMomentFragment : BaseFragment(), ItemProvider, MomentType.OnMomentListener {

    /**
     * Fully qualified class name, used as the log tag and as the starting value of
     * videoManagerKey.
     */
    private val TAG = BaseMomentFragment::class.java.name
    /**
     * Kept across view recreation: onCreateView inflates a binding and runs initView only while
     * this is null.
     */
    var mView: MomentFragmentListBinding? = null
    var page: UiKitRecyclerViewPage? = null
    var manager: MomentAutoPlayHelper? = null
    /** The empty-list placeholder, made by addEmptyDataView. */
    var emptyDataView: UiKitPlaceholderView? = null
    /**
     * Card view whose comment button opened the input screen; getScrollOffsetY measures it and
     * onResume drops it after scrolling back.
     */
    private var mClickedItem: View? = null
    /**
     * Pixels the list was scrolled to lift the clicked card above the input box; onResume scrolls
     * by its negation and then zeroes it.
     */
    private var mScrollOffsetY: Int = 0



    var handler = Handler()
    /**
     * Adapter index of the card last opened, or -1 for none; result and change handlers replace
     * the row at this index and then reset it to -1.
     */
    private var goMomentDetailPosition = -1
    /**
     * Starts at 1 and onSuccess adds one after each successful load, so the value 2 marks that the
     * first page has arrived.
     */
    var mPage = 1


    /**
     * Player key shared by every card and the autoplay helper; initView puts the host's class name
     * in front once, e.g. "MainActivity" followed by TAG.
     */
    var videoManagerKey: String? = TAG


    /**
     * Compared by literal value in the click handlers to choose which tracking and detail-request
     * calls run.
     */
    open var pageStat: String = "page_recom_moment"
    var showLikeButton = false
    var model = MomentCardView.Model.RECOMMEND_MOMENT

    var topMomentId: String? = null
    /**
     * Sent to the detail screen as the page a deleted comment came from.
     */
    open var mDeleteCommentFromPage: String = "好友动态页"
    var jumpTopButtonVisible = true
    open var createMomentBtnVisible = false
    /**
     * Stays true until the first-page branch of onDataLoaded has run once.
     */
    private var mIsFirstLoadData = true
    /**
     * Records whether the first visible row is past index 1, even when jumpTopButtonVisible keeps
     * the button hidden.
     */
    var showedJumpTopButton = false
    open var isMomentType = false
    var mIsSelectMoment = false
    var mOnSelectMomentListener: OnSelectMomentListener?
        get() = null
        set(value) {}

    /**
     * Subclasses supply the item stream for each page request; getItemType turns each element of
     * the result into a row binder.
     */
    abstract override fun getDataObservable(ctx: Context, refresh: Boolean, pageCount: Int, lastItem: Any?, buffer: DataCallback<Unit>?): Observable<out List<Any>?>?

    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int,
    ): ItemBinder<*, out RecyclerView.ViewHolder>? =
        when {
            // A nested list becomes a topic row only when its first element is a RecommendEntity;
            // an empty list, like any unknown item, gets no binder.
            data is List<*> && data.isNotEmpty() && data[0] is RecommendEntity -> {
                @Suppress("UNCHECKED_CAST")
                MomentTopicListType(context, data as List<RecommendEntity>)
            }
            data is Moment -> {
                // Each card carries this fragment's settings and reports clicks back here as its
                // listener; videoManagerKey must be non-null by now.
                MomentType(
                    context,
                    data,
                    videoManagerKey = videoManagerKey!!,
                    pageStat = pageStat,
                    model = model,
                    showLikeButton = showLikeButton,
                    isSelectMoment = mIsSelectMoment,
                    watchPageSensorTitle = sensorTitle,
                    onMomentListener = this
                )
            }
            else -> null
        }

    /**
     * Builds the list once per binding. It fixes the player key, sets button visibility, creates
     * the page with preload on and autoload off, starts the first load, then wraps the same page
     * in the autoplay helper. mView must already be set; without a context only the button wiring
     * runs.
     */
    open fun initView() {
        // 视频列表播放器的key
        val simpleName = context?.javaClass?.simpleName ?: "activity"

        // Guard so a second call does not add the class name twice.
        if (!videoManagerKey!!.contains(simpleName)) {
            videoManagerKey = simpleName + videoManagerKey
        }
        logger.i(TAG, "initView :: videoManagerKey = $videoManagerKey")
        if (createMomentBtnVisible) {
            mView?.createMomentBtn?.visibility = View.VISIBLE
        } else {
            mView?.createMomentBtn?.visibility = View.GONE
        }
        mView!!.createMomentBtn.setOnClickListener {
            createMoment()
        }

        if (context != null) {
            // Auto-loading is off, so pages come only from the explicit refresh below and the
            // page's own preload.
            page = UiKitRecyclerViewPage(
                mView!!.recyclerView,
                LinearLayoutManager(context),
                this@BaseMomentFragment
            ).setPreloadEnabled(true).setRefreshLayout(mView!!.refreshView).setAutoLoad(false)
                .setCallback(object : UiKitRecyclerViewPage.PageCallback {
                    override fun onPreload() {
                        logger.i(TAG, "recyclerViewPage :: onPreload")
                        // Shows the full loading view only before the first page has been counted,
                        // and never on member pages.
                        if (mPage == 1 && model != MomentCardView.Model.MEMBER_MOMENT) {
                            mView?.loadingView?.show()
                        }
                    }

                    override fun onDataLoaded(data: List<Any>?) {
                        // Rebinds the autoplay helper after new rows arrive so playback follows
                        // the visible cards.
                        refreshPlay()
                        // True only while exactly one page has succeeded. onSuccess is the only
                        // shown code that changes mPage, and it only adds to it.
                        if (mPage == 2) {
                            onFirstPageLoadComplete()
                            if (topMomentId != null) {
                                // addTopMoment swaps the adapter list for the top moment followed
                                // by this page.
                                addTopMoment(topMomentId, data)
                            } else {
                                if (!data.isNullOrEmpty() && !mIsFirstLoadData) {
                                    mView?.recyclerView?.post {
                                        // Posted to the view's queue, so the change takes effect
                                        // after this callback returns.
                                        manager?.refreshEnabled = false
                                    }
                                }
                            }
                            // Set after the branch above, so that branch saw true the first time
                            // through.
                            mIsFirstLoadData = false
                        }
                    }

                    override fun onSuccess(data: List<Any>?) {
                        logger.i(TAG, "recyclerViewPage :: onSuccess")
                        // Only the first item of page one gets isFirstMoment; the click tracking
                        // event reads that flag later.
                        if (mPage == 1 && !data.isNullOrEmpty()) {
                            (data[0])?.let { firstItem ->
                                if (firstItem is Moment) {
                                    firstItem.isFirstMoment = true
                                }
                            }
                        }
                        // Empty error text, because a successful load has nothing to report in the
                        // placeholder.
                        checkEmptyData("", data)
                        mView!!.loadingView.hide()
                        // Page counter: 1 becomes 2 after the first success, which is the value
                        // onPreload and onDataLoaded test.
                        mPage++

                    }

                    override fun onError(t: Throwable?) {
                        logger.i(TAG, "recyclerViewPage :: onError")
                        mView?.loadingView?.hide()
                        // Leaves before building a message once the host is gone; the loading view
                        // above is hidden either way.
                        if (!isContextAlive(this@BaseMomentFragment.context)) {
                            return
                        }
                        // The throwable is asserted non-null; "请求失败" is the fallback text when no
                        // message can be derived.
                        val error = getErrorMessage(this@BaseMomentFragment.context, t!!, "请求失败")

                        showToast(error)
                        // Tests the rows already in the adapter, so a failed later page keeps the
                        // loaded list instead of showing the placeholder.
                        checkEmptyData(error, page?.getAdapter()?.getDataList())

                    }
                })
            (mView!!.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // The first request starts before the helper below exists; the callbacks reach manager
            // only through ?. and simply skip it until it is assigned.
            page?.refresh()

            // Built with the same page and player key the cards receive.
            manager = MomentAutoPlayHelper(
                requireContext(),
                videoManagerKey!!,
                mView!!.refreshView,
                mView!!.recyclerView,
                page,
                sensorTitle,
                object : MomentAutoPlayHelper.ScrollListener {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        if (createMomentBtnVisible) {
                            // Scrolling down hides the create tip while the button is showing;
                            // scrolling up does nothing here.
                            if (dy > 0 && mView?.createMomentBtn?.visibility == View.VISIBLE) {
                                mView!!.createMomentTip.hide()
                            } else if (dy < 0 && mView?.createMomentBtn?.visibility == View.VISIBLE) {
                            }
                        }
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstItemPos = layoutManager.findFirstVisibleItemPosition()
                        var isShowedJumpTopButton = false
                        // The first visible index must exceed 1, so at rows 0 and 1 the button
                        // hides and at row 2 it shows if allowed.
                        if (firstItemPos > 1) {
                            if (jumpTopButtonVisible) {
                                mView!!.jumpTopButton.show()
                            }
                            isShowedJumpTopButton = true
                        } else {
                            mView!!.jumpTopButton.hide()
                        }
                        showedJumpTopButton = isShowedJumpTopButton
                    }

                    override fun onScrollStateChanged(recycle: RecyclerView, state: Int) {

                    }
                },
                model
            )
            mView!!.jumpTopButton.setOnClickListener {
                // Jumps straight to the first row without animation.
                mView!!.recyclerView.scrollToPosition(0)
            }

        }

    }


    /**
     * Opens the detail screen for a card with the page's tracking ids and registers for a result
     * under request code 208.
     */
    private fun gotoMomentDetailActivity(data: Moment) {
        // The detail screen sees isFirstMoment only when the card was opened from index 0; a
        // stored index of -1 gives false.
        data.isFirstMoment = goMomentDetailPosition == 0
        if (model == MomentCardView.Model.LIKED_MOMENT) {
            // Liked pages forget the index, so the result and change handlers that follow leave
            // their rows alone.
            goMomentDetailPosition = -1
        }
        Router.build("/moment/detail")
            .withExtra("moment", data)
            .withExtra("model", MomentCardView.Model.MOMENT_DETAIL)
            .withExtra("dot_page", dotPage)
            .withExtra("recom_id", data.recomId)
            .withExtra("rid", data.member?.id)
            .withExtra("ext5", data.exptRecomId)
            .withExtra("tab_id", data.tab_id)
            .withExtra("delete_comment_from_page", mDeleteCommentFromPage)
            .withCallback(ResultCallback(requestCode = 208, fragment = this))
            .navigate()
    }

    private fun handleClickSensor(data: Moment?, title: String) {
        data?.apply {
            // A missing member still counts as a real user, through the true fallback in the last
            // argument.
            val clickEvent = ClickEvent(
                this@BaseMomentFragment.sensorTitle,
                moment_id,
                exptRecomId,
                member?.id,
                member?.getShadowId(),
                isFirstMoment,
                member?.is_real_user ?: true
            )
            // Element names the tapped part of the card: "image", "comment" or "video".
            clickEvent.setElement(title)
            SensorTracker.track(clickEvent)
        }
    }
    /**
     * 跳转到帖子详情页
     */
    open fun gotoMomentDetail(moment: Moment, position: Int) {}

    /**
     * 第一页数据加载完成
     */
    open fun onFirstPageLoadComplete() {}

    /**
     * Page id sent with routing extras; subclasses override it, and the default is empty.
     */
    open val dotPage: String
        get() = ""
    /**
     * Title sent with tracking events and given to each card and the autoplay helper; empty by
     * default.
     */
    open val sensorTitle: String
        get() = ""


    /**
     * 判断列表数据是否为空
     */
    open fun checkEmptyData(errMsg: String?, data: List<Any>?) {
        // The placeholder shows only when there are no rows and the page reports zero headers.
        // With no page, the -1 fallback keeps it hidden.
        val needShowEmpty =
            data.isNullOrEmpty() && (page?.getHeaderCount()
                ?: -1) == 0
        if (needShowEmpty) {
            // Called on every empty result, so an override is asked to add its view each time the
            // list is empty.
            addEmptyDataView(mView!!.emptyDataLayout)
        }
        // Runs on every check, so a non-empty result hides the layout again.
        showEmptyDataView(needShowEmpty, errMsg)
    }


    /** Adds the empty-list placeholder into [viewGroup]; subclasses build it. */
    open fun addEmptyDataView(viewGroup: ViewGroup?, headerSize: Int = 0, offset: Int = 0) {}

    /** Shows or hides the empty-list placeholder with [text]. */
    open fun showEmptyDataView(isEmpty: Boolean, text: String?) {
        // Only toggles the container; errMsg is ignored here, and subclasses that show it override
        // this.
        mView?.emptyDataLayout?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        arguments?.let {
            // Read on every view creation, but only the first one runs initView, which applies it
            // to the button.
            createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
        }

        // Reuses the existing binding, so initView and the first load happen once per fragment
        // instance.
        mView ?: run {
            mView = MomentFragmentListBinding.inflate(inflater, container, false)
            initView()
        }

        // getInt gives 0 when the key is absent; with no arguments at all the tag is null.
        mView?.root?.tag = arguments?.getInt("fragment_type")
        return mView?.root
    }

    override fun onResume() {
        super.onResume()
        logger.i(TAG, "onResume ::")
        // Resumes list playback that onPause cleared.
        manager?.restoreVideo()
        // Reverses the lift made when the input box opened, returning the card to where it was.
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mClickedItem = null
        }
        // Zeroed on every resume, so a stale offset is never reversed twice.
        mScrollOffsetY = 0
    }

    override fun onPause() {
        super.onPause()
        // Video state is cleared on every pause and restored in onResume.
        manager?.clearVideoState()
    }

    /**
     * Opens the media preview at the tapped image. On the feed, member and close-friend pages it
     * then tracks the click and sends a detail request with recommendation context; the reply is
     * ignored.
     */
    override fun onImageDetail(data: Moment, position: Int, clickIndex: Int, width: Int, height: Int) {
        if (!isAdded) return
        // Stored so a later MomentChangedEvent can swap this row.
        goMomentDetailPosition = position
        StringBuilder().append("onImageDetail emojiData = ").append(data.emojiData)
        Router.build("/media/previewWrapperActivity")
            .withInjectedExtra("moment", data, InjectMode.SERIALIZABLE)
            .withExtra("img_position", clickIndex)
            .withExtra("container_status_color", Color.BLACK)
            .withExtra("container_immersive", true)
            .withExtra("come_from", pageStat)
            .withExtra("width", width)
            .withExtra("height", height)
            .withExtra("tab_id", data.tab_id)
            .navigate()

        // Exact string match on pageStat; any other page only opens the preview.
        if ((
                "page_recom_moment" == pageStat
                        || "page_member_detail" == pageStat
                        || "page_close_friend_list" == pageStat
                )
        ) {
            // 神策埋点
            handleClickSensor(data,"image")

            //发送数据
            (
                HttpClientManager.getApi(MomentApi::class.java)
                    .getMomentDetailResponse(
                        data.moment_id,
                        0,
                        ServiceLocator.getService(RecommendProvider::class.java)?.getRecommendContext(TrackParams()
                            .setSource("dt_blog")
                            .apply {
                                // Each id is added only when non-empty. When no RecommendProvider
                                // is registered, an empty context string is sent instead.
                                if (!TextUtils.isEmpty(data.recomId)) {
                                    setRecomId(data.recomId)
                                }
                                if (!TextUtils.isEmpty(data.member?.id)) {
                                    setUserId(data.member?.id)
                                }

                                if (!TextUtils.isEmpty(data.exptRecomId)) {
                                    setExptId(data.exptRecomId)
                                }
                            }) ?: ""
                    )
                )
                .subscribe({
                },
                {
                }
                )
        }
    }

    /**
     * Cards with comments go to the detail screen unless the page is the close-friend list;
     * otherwise the input screen opens and the card is kept for the keyboard scroll.
     */
    override fun onCommentMoment(
        data: Moment,
        position: Int,
        clickView: View?,
    ) {
        // Does nothing once the fragment is detached or its context is no longer alive.
        val context = context ?: return
        if (!isContextAlive(context)) return
        // E.g. comment_count 3 on the feed opens detail, and 0 opens the input screen; on the
        // close-friend list the input screen always opens.
        if ((data.comment_count > 0) && (pageStat != "page_close_friend_list")) {
            goMomentDetailPosition = position
            gotoMomentDetailActivity(data)
        } else {
            // Kept so getScrollOffsetY can measure this card when the input box reports its
            // height.
            mClickedItem = clickView
            Router.build("/moment/input")
                .withExtra("from_page", javaClass.simpleName)
                .withExtra("moment", data)
                .withExtra("moment_position", position)
                .withExtra("recom_stat_page", dotPage)
                .withExtra(
                    "recom_stat_id",
                    if (pageStat == "page_recom_moment") data.recomId else null
                )
                .withExtra("rid", data.member?.id)
                .withExtra("exp_id", data.exptRecomId)
                .navigate()

            // The background detail request is sent only from the recommend feed.
            if ("page_recom_moment" == pageStat) {

                (
                    HttpClientManager.getApi(MomentApi::class.java)
                        .getMomentDetailResponse(
                            data.moment_id,
                            0,
                            ServiceLocator.getService(RecommendProvider::class.java)?.getRecommendContext(TrackParams()
                                .setSource("dt_blog")
                                .apply {
                                    if (!TextUtils.isEmpty(data.recomId)) {
                                        setRecomId(data.recomId)
                                    }
                                    if (!TextUtils.isEmpty(data.member?.id)) {
                                        setUserId(data.member?.id)
                                    }

                                    if (!TextUtils.isEmpty(data.exptRecomId)) {
                                        setExptId(data.exptRecomId)
                                    }
                                }) ?: ""
                        )
                    )
                    .subscribe({
                    },
                    {

                    }
                    )
            }
        }
       
        // 神策埋点
        if (
            "page_recom_moment" == pageStat
            || "page_member_detail" == pageStat
            || "page_close_friend_list" == pageStat
        ) {
            // Click tracking runs for both branches above.
            handleClickSensor(data,"comment")
        }
    }

    /**
     * Copies the card's playback progress and play state into VideoInfo so the preview can
     * continue from the same point; the result returns under request code 217.
     */
    override fun onVideoDetail(
        data: Moment,
        position: Int,
        videoProgress: Int,
        playing: Boolean,
    ) {
        if (!isAdded) return
        // Index kept for the 217 result, which swaps in the moment the preview returns.
        goMomentDetailPosition = position
        val videoInfo = VideoInfo()
        videoInfo.videoProgress = videoProgress
        videoInfo.videoUrl = data.moment_video?.url
        videoInfo.videoThumb = data.moment_video?.image_url
        videoInfo.musicId = data.moment_video?.song_original_id
        videoInfo.isPlaying = playing
        StringBuilder().append("onVideoDetail emojiData = ").append(data.emojiData)

        // Only the recommend feed lets the preview scroll on to the member's detail.
        val probe = Router.build("/media/previewWrapperActivity")
            .withInjectedExtra("moment", data, InjectMode.SERIALIZABLE)
            .withInjectedExtra("video_info", videoInfo, InjectMode.SERIALIZABLE)
            .withExtra("container_status_color", Color.BLACK)
            .withExtra("container_immersive", true)
            .withExtra("come_from", pageStat)
            .withExtra("can_scroll_to_member_detail", pageStat == "page_recom_moment")
            .withExtra("tab_id", data.tab_id)
            .withCallback(ResultCallback(requestCode = 217, fragment = this))
            .navigate()
        val fragment = probe as? Fragment
        // Unlike image taps, close-friend pages send no tracking or request here.
        if ((
                "page_recom_moment" == pageStat
                        || "page_member_detail" == pageStat
                )
        ) {
            // 神策埋点

            handleClickSensor(data,"video")



            //发送数据
            (
                    HttpClientManager.getApi(MomentApi::class.java)
                        .getMomentDetailResponse(
                            data.moment_id,
                            0,
                            ServiceLocator.getService(RecommendProvider::class.java)?.getRecommendContext(TrackParams()
                                .setSource("dt_blog")
                                .apply {
                                    // The same id filtering as for image taps, with an empty
                                    // context when the provider is missing.
                                    if (!TextUtils.isEmpty(data.recomId)) {
                                        setRecomId(data.recomId)
                                    }
                                    if (!TextUtils.isEmpty(data.member?.id)) {
                                        setUserId(data.member?.id)
                                    }

                                    if (!TextUtils.isEmpty(data.exptRecomId)) {
                                        setExptId(data.exptRecomId)
                                    }
                                }) ?: ""
                        )
                    )
                .subscribe({
                   },
                    {
                       }
                    )
        }
    }

    /**
     * Runs the built-in detail route first and then the subclass hook, so overriding
     * gotoMomentDetail adds work instead of replacing the navigation.
     */
    override fun onMomentDetail(data: Moment, position: Int) {
        if (!isAdded) return
        goMomentDetailPosition = position
        gotoMomentDetailActivity(data)
        gotoMomentDetail(data, position)
    }

    private fun addTopMoment(
        id: String?,
        data: List<Any>?,
    ) {

        // The top moment is fetched separately and delivered on the main thread. It is flagged
        // isTopMoment and placed ahead of the page data, and that list replaces the adapter's.
        val list: MutableList<Any> = ArrayList()
        // The request carries source "blog_recom" and no ids; without a provider the context
        // argument is null.
        HttpClientManager.getApi(MomentApi::class.java)
            .getMomentDetailResponse(
                id,
                0,
                ServiceLocator.getService(RecommendProvider::class.java)?.getRecommendContext(TrackParams()
                    .setSource("blog_recom"))
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                res.body()?.data?.let {
                    // The flag set here is the one onMomentChangedEvent copies to a replacement
                    // moment.
                    it.isTopMoment = true
                    list.add(it)
                }
                // With no body or no data, the list is just the page data, which still replaces
                // the adapter's rows.
                list.addAll(data ?: emptyList())
                // Clears and refills the adapter's own list, so any rows added since this first
                // page was loaded are dropped.
                page?.getAdapter()?.getDataList()?.apply {
                    clear()
                    addAll(list)
                }
                // A full rebind, since every position may have shifted by one.
                page?.getAdapter()?.notifyDataSetChanged()
            }
            ) { t: Throwable? ->

            }
    }

    override fun onOverlayClick() {
        super.onOverlayClick()

    }

    /**
     * Only results with RESULT_OK and an Intent are handled; any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.i(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                216 -> {
                    val videoInfo = data.getSerializableExtra("video_info") as? VideoInfo
                    // Uses the same key as the cards, so this is the list's player.
                    val player = VideoPlayerManager.getOrCreatePlayer(videoManagerKey!!)
                    if (videoInfo != null) {
                        // Progress is stored as Int and widened for seekTo; a missing VideoInfo
                        // skips the seek.
                        player.seekTo(videoInfo.videoProgress.toLong())
                    }
                    // Playback resumes even without VideoInfo, from wherever the player stands.
                    player.setPlaying(true)
                }
                217 -> {
                    val moment = data.getSerializableExtra("backMoment") as? Moment
                    // Bounds check against the adapter count, e.g. a stored index of 5 with 3 rows
                    // is ignored.
                    if (goMomentDetailPosition >= 0 && goMomentDetailPosition < (page?.getAdapter()?.itemCount ?: 0)) {
                        val item = page?.getAdapter()?.getDataList()?.get(goMomentDetailPosition)
                        // Matching by moment_id guards against the list having shifted since the
                        // tap; a missing backMoment never matches.
                        if (item is Moment && moment?.moment_id == item.moment_id) {
                            page?.getAdapter()?.getDataList()?.removeAt(goMomentDetailPosition)
                            page?.getAdapter()?.getDataList()?.add(goMomentDetailPosition, moment!!)
                            page?.getAdapter()?.notifyDataSetChanged()
                        }
                    }
                    // Cleared whether or not the swap happened, so no later result reuses the
                    // index.
                    goMomentDetailPosition = -1
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the list player when the fragment is destroyed.
        manager?.releaseVideo()
        // Paired with register in onCreate.
        EventBusManager.unregister(this)
    }
    
    /**
     * Returns how far to scroll so the clicked card's bottom lines up with the input box's top:
     * input height minus the space below the card. E.g. a 2000 screen minus a 50 status bar is
     * 1950; a card 300 tall at y 1400 leaves 250 below, so an input of 600 gives 350. Without a
     * card or a positive height, the result is 0.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        if (mClickedItem != null && inputShowHeight > 0) {
            val screenHeight = MomentUtils.getScreenHeight(context) - MomentUtils.getStatusBarHeight(context)
            val clickedItemHeight = mClickedItem?.height ?: 0
            val clickedItemY = clickedItemY
            val bottomHeight = screenHeight - clickedItemHeight - clickedItemY
            logger.i(TAG, "getScrollOffsetY :: " +
                    "screenHeight = $screenHeight, " +
                    "clickedItemHeight = $clickedItemHeight, " +
                    "clickedItemY = $clickedItemY, " +
                    "bottomHeight = $bottomHeight")
            val scrollOffsetY = inputShowHeight - bottomHeight
            logger.i(TAG, "getScrollOffsetY :: inputShowHeight = $inputShowHeight, bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY")
            return scrollOffsetY
        }
        return 0
    }

    /**
     * Top of the clicked card in screen coordinates; stays 0 with no card because the array starts
     * zeroed.
     */
    private val clickedItemY: Int
        get() {
            val location = IntArray(2)
            mClickedItem?.getLocationOnScreen(location)
            return location[1]
        }

    /**
     * 当"我说一句"界面输入框展示时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun receiveInputViewVisibleEvent(event: InputViewVisibleEvent?) {
        // 来源页与输入框高度未从事件中读取
        val fromPage: String? = null
        val showHeight: Int? = null
        logger.i(TAG, "receiveInputViewVisibleEvent :: fromPage = $fromPage, showHeight = $showHeight")
        // Leaves once the fragment is no longer alive.
        if (!isFragmentAlive(this)) return
        if (fromPage != javaClass.simpleName) return
        mScrollOffsetY = getScrollOffsetY(showHeight ?: 0)
        // A negative offset is dropped when the list is already at the top, and a positive one
        // when it cannot scroll further down, so onResume has nothing to reverse.
        if ((mScrollOffsetY < 0) && (mView?.recyclerView?.canScrollVertically(-1) != true)) {
            mScrollOffsetY = 0
            return
        }
        // 如果mScrollOffsetY > 0但是不能滑动就设置mScrollOffsetY=0
        if ((mScrollOffsetY > 0) && (mView?.recyclerView?.canScrollVertically(1) != true)) {
            mScrollOffsetY = 0
            return
        }
        // Scrolls by the offset stored above, which onResume later reverses.
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
        }
    }

    fun refreshData() {
        // Reloads without moving the list or starting the pull-to-refresh animation.
        page?.refresh()
    }

    /**
     * Jumps to the top, then after 100 ms starts the pull-to-refresh animation, so the refresh
     * runs with the list at its first row.
     */
    fun performRefresh() {
        mView?.recyclerView?.scrollToPosition(0)
        TaskRunner.postDelayed(100L) {
            // Only autoRefresh if currently none
            if (mView?.refreshView?.state == RefreshState.None) {
                mView?.refreshView?.autoRefresh()
            }
        }
    }

    /**
     * 当帖子评论消息发送成功时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun receiveMomentSentMessage(event: MomentSentEvent?) {
        if (!isFragmentAlive(this)) return
        val comment = event?.comment ?: return
        // Only the page that opened the input screen updates its card, matched by class simple
        // name.
        if (javaClass.simpleName != event.fromPage) return
        // Silent sends change nothing in the list.
        if (event.isSilent) return
        // Rejects positions outside the adapter, e.g. position 4 with 4 rows.
        if (event.position < 0 || event.position >= (page?.getAdapter()?.itemCount
                ?: 0)
        ) return
        val item = page?.getAdapter()?.getDataList()?.get(event.position)
        // The moment ids must still match, so a list reloaded while typing leaves the wrong row
        // untouched.
        if (item is Moment && item.moment_id == event.moment?.moment_id) {
            // Count and latest comment are changed in place on the existing row object.
            item.comment_count += 1
            item.comment = comment
            page?.getAdapter()?.notifyDataSetChanged()
            // 神策埋点
            val dotPage = dotPage
            if (dotPage != "dt_user") {
                dotPage == "blog_recom"
            }
            // Recommend pages tag the impression with the selected tab id, or 0 when no tab is
            // selected; other models send an empty title.
            val title: String = if (model == MomentCardView.Model.RECOMMEND_MOMENT) {
                (TabManager.selectedTab?.tab_id ?: 0).toString()
            } else {
                ""
            }
            event.moment?.run {
                SensorTracker.track(
                    ImpressionEvent(
                        this@BaseMomentFragment.sensorTitle,
                        moment_id,
                        exptRecomId,
                        member?.id,
                        member?.getShadowId(),
                        title
                    )
                )
            }
        }
    }

    /**
     * Opens the publish screen in photo mode; subclasses may replace it.
     */
    open fun createMoment() {
        Router.navigate(
            "/moment/publish",
            "creat_moment_refer_page" to "member_moment",
            "type" to "photo"
        )
    }

    override fun getDataWithRefresh() {
        // Starts a reload when asked to.
        page?.refresh()
    }

    /**
     * Removes the row, rebinds autoplay and rechecks the placeholder. It also clears the stored
     * draft comment when that draft belongs to the deleted moment.
     */
    override fun onDeleteMoment(data: Moment, position: Int) {
        page?.removeItem(position)
        page?.getAdapter()?.notifyDataSetChanged()
        refreshPlay()
        try {
            val jsonStr = PrefsHolder.get().getString("my_temporary_comment")
            // Gson yields null for null or empty input, which leaves the stored value alone.
            val moment: Moment? = Gson().fromJson<Moment>(jsonStr, Moment::class.java)
            if (moment != null && data.moment_id == moment.moment_id) {
                PrefsHolder.get().put("my_temporary_comment", null)
            }
        } catch (error: Throwable) {
             // A stored value that cannot be parsed is cleared as well.
             PrefsHolder.get().put("my_temporary_comment", null)
        }
        // Uses the adapter's rows after removal, so deleting the last card shows the placeholder.
        checkEmptyData("", page?.getAdapter()?.getDataList())
    }

    override fun onSelectMoment(data: Moment, position: Int) {
       
    }

    /**
     * Selection mode reaches cards built after this call and hides the create and jump buttons.
     * onCreateView reassigns createMomentBtnVisible from arguments, so a later view creation can
     * replace that value.
     */
    fun setSelectMoment(selectMoment: Boolean) {
        mIsSelectMoment = selectMoment
        createMomentBtnVisible = false
        jumpTopButtonVisible = false

    }

    fun setonSelectMomentListener(onSelectMomentListener: OnSelectMomentListener) {
    }

    /**
     * 当帖子数据发生改变时（因为接收到了另一个页面的广播）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onMomentChangedEvent(event: MomentChangedEvent) {
        logger.i(TAG, "onMomentChangedEvent :: isDeleted = ${event.isDeleted}, moment(after) = ${event.moment?.moment_id}")
        // Acts only on the row stored by the last tap and only when the ids match; events for any
        // other moment still clear the index below.
        if (goMomentDetailPosition >= 0 && goMomentDetailPosition < (page?.getAdapter()?.itemCount
                ?: 0)
        ) {
            val item = page?.getAdapter()?.getDataList()?.get(goMomentDetailPosition)

            if (item is Moment && (event.moment?.moment_id == item.moment_id)) {

                if (event.isDeleted) {
                    // Date and top flags are fixed before removal, while the neighbours still sit
                    // at position±1.
                    resetTopDateWhenDelete(item, goMomentDetailPosition)
                    page?.getAdapter()?.getDataList()?.removeAt(goMomentDetailPosition)
                } else {
                    // The incoming moment replaces the row, but keeps the old row's location
                    // label, brand, divide date and top flag.
                    page?.getAdapter()?.getDataList()?.removeAt(goMomentDetailPosition)
                    // 设置新的位置标签
                    event.moment?.let { eMoment ->
                        eMoment.new_location_label = item.new_location_label
                    }

                    // 设置会员品牌商标
                    event.moment?.member?.brand = item.member?.brand

                    // 设置纯日期
                    event.moment?.divideDateStr = item.divideDateStr

                    // 设置置顶信息
                    event.moment?.isTopMoment = item.isTopMoment

                    // Asserted non-null, which the id match above already requires.
                    page?.getAdapter()?.getDataList()?.add(goMomentDetailPosition, event.moment!!)
                }
                page?.getAdapter()?.notifyDataSetChanged()
            }
        }
        // Cleared after every event, so only the first event after a tap can change a row.
        goMomentDetailPosition = -1
    }

    /**
     * Null for indexes outside the adapter or for rows that are not a Moment, so callers may pass
     * position-1 at index 0.
     */
    private fun itemAt(position: Int): Moment? {
        val count = page?.getAdapter()?.itemCount ?: 0

        if (position >= 0 && position < count) {
            val item = page?.getAdapter()?.getDataList()?.get(position) ?: return null
            if (item is Moment) {
                return item
            }
        }
        return null
    }

    /**
     * Collects the ids of the visible Moment rows, skipping blank and "0" ids, and posts them in
     * one call whose result is ignored. If both positions are 0 the call stops early, which also
     * skips a lone visible row at index 0.
     */
    fun reportExposure(recyclerView: RecyclerView) {
        var start = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        var end = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        if (start == 0 && end == 0) {
            return
        }
        val list: MutableList<String> = ArrayList()
        for (i in start..end) {
            // getOrNull skips indexes outside the list, including -1 when nothing is laid out.
            val item = page?.getItems()?.getOrNull(i) ?: continue

            if (item is Moment && !isNullString(item.moment_id) && item.moment_id != "0") {
                list.add(item.moment_id!!)
            }
        }

        if (list.isNotEmpty()) {
            val handler: Call<ResponseBaseBean<Any>> = HttpClientManager.getApi(MomentApi::class.java).reportExposure(list)
            handler.enqueueResult {
            }
        }
    }

    /**
     * Waits 100 ms so new or removed rows are laid out before the helper rebinds; recyclerView is
     * asserted, so mView must still exist when this runs.
     */
    fun refreshPlay() {
        mView?.recyclerView?.postDelayed(
            {
                manager?.run {
                    bindRecyclerView(mView?.recyclerView!!)
                }
            }, 100
        )
    }

    /**
     * Stores the id that onDataLoaded's first-page branch passes to addTopMoment, then reloads.
     */
    open fun refreshWithTopMoment(topMomentId: String?) {
        this.topMomentId = topMomentId
        page?.refresh()
    }

    /**
     * Compares the divide-date strings of the rows before and after the deleted one. When they
     * differ, the following row gets its own divide-date string, takes the deleted row's top flag
     * and is refreshed. E.g. a Monday card before and a Tuesday card after give different strings,
     * so the Tuesday card is updated.
     */
    fun resetTopDateWhenDelete(
        deleteItem: Moment?,
        position: Int,
    ) {
        // Either neighbour is null at a list end or on a non-Moment row; the missing time then
        // goes to formatDivideDate.
        val preItem = itemAt(position - 1)
        val nextItem = itemAt(position + 1)

        val nextDivideStr = MomentUtils.formatDivideDate(preItem?.created_at_unix)
        val preDivideStr = MomentUtils.formatDivideDate(nextItem?.created_at_unix)

        nextItem?.let {
            if (nextDivideStr != preDivideStr) {
                //重新设置 下一个为divideDate
                it.divideDateStr = MomentUtils.formatDivideDate(it.created_at_unix)
                it.isTopMoment = deleteItem?.isTopMoment ?: false
                logger.i(TAG, "resetTopDateWhenDelete :: nextItem.divideDateStr = "+it.divideDateStr+",nextItem.isTopMoment = "+it.isTopMoment)
                page?.getAdapter()?.refreshItem(it)
            }
        }
    }

    /**
     * 播放 SVGA 特效
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showScreenSvga(event: ShowSvgaEvent?) {
        // A malformed URL or a failed start is swallowed, but the scale type is still applied.
        event?.url?.let {
            try {
                mView?.svgaImageView?.showEffect(URL(it), null)
            } catch (_: Throwable) {
            }
            mView?.svgaImageView?.scaleType = event.scaleType
        }
    }

    /**
     * 注册
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Subscribers receive events from creation until onDestroy, including while the fragment
        // is paused.
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    /**
     * Marker interface with no members, used as the type of the select-listener property and
     * setter.
     */
    interface OnSelectMomentListener
}
