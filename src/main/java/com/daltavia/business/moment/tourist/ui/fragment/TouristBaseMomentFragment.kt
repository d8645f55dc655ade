/*
 * Shows a paged, pull-to-refresh list of moments in a RecyclerView and attaches a
 * MomentVideoManager that drives video playback as the list scrolls. Subclasses supply the data
 * through getDataObservable, and getItemType turns each loaded item into a binder. Taps reported
 * by TouristMomentType open the detail, preview or comment-input screens. Before opening one, the
 * tapped position is saved in goMomentDetailPosition; onActivityResult and onMomentChangedEvent
 * later use it to replace or remove that one item. The fragment registers on the event bus in
 * onCreate and unregisters in onDestroy, and bus events scroll the list around the comment input,
 * update comment counts and play SVGA effects.
 */
package com.daltavia.business.moment.tourist.ui.fragment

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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalysisSdk
import app.kit.AppContextUtils
import com.google.gson.Gson
import com.daltavia.business.moment.databinding.MomentFragmentListBinding
import com.daltavia.business.moment.tourist.ui.adapter.TouristMomentType
import com.daltavia.business.moment.ui.adapter.MomentTopicListType
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.feature.moment.common.bean.VideoInfo
import eventbus.EventBusManager
import org.greenrobot.eventbus.Subscribe
import app.feed.source.ItemProvider
import httpcall.ChatLogger
import app.moment.api.MomentApi
import momentevent.InputViewVisibleEvent
import momentevent.MomentChangedEvent
import momentevent.MomentSentEvent
import momentevent.SvgaEvent
import momentmodule.MomentModule
import momentvideo.MomentVideoManager
import app.auth.HttpClientManager
import prefs.PreferenceStore
import io.reactivex.Observable
import recommend.RecommendContext
import recommend.RecommendProvider
import app.recycler.ItemBinder
import reload.ReloadBuffer
import inject.InjectMode
import router.Router
import routeresult.RouteResultOptions
import schedulers.MainSchedulers
import sensor.SensorTracker
import sensorevent.MomentClickEvent
import sensorevent.MomentShowEvent
import app.env.ToastUtils
import tourist.login.TouristLoginHelper
import video.manager.VideoPlayerManager
import java.net.URL
import org.greenrobot.eventbus.ThreadMode

abstract class TouristBaseMomentFragment : BaseFragment(), ItemProvider,
    TouristMomentType.Listener {
    /**
     * Holds the base class name even in subclasses, because it uses the class literal rather than
     * javaClass; it also seeds videoManagerKey.
     */
    private val TAG: String = TouristBaseMomentFragment::class.java.name

    /**
     * Kept across view recreation, so onCreateView inflates the layout and runs initView only once
     * per fragment instance.
     */
    private var mBinding: MomentFragmentListBinding? = null
    var page: UiKitRecyclerViewPage? = null
    var manager: MomentVideoManager? = null

    var showLikeButton: Boolean = false

    open var isMomentType: Boolean = false

    /**
     * Becomes the activity's simple name followed by this TAG in initView, and keys both the video
     * manager and VideoPlayerManager.getOrCreatePlayer.
     */
    var videoManagerKey: String? = TAG
    /**
     * Counts successful loads, starting at 1 and only ever incremented in onSuccess, so a value of
     * 2 means exactly one page has arrived.
     */
    var mPage = 1
    var mOnSelectMomentListener: OnSelectMomentListener?
        get() = null
        set(value) {}
    var handler: Handler? = Handler()
    var mIsSelectMoment = false
    /**
     * Set by refreshWithTopMoment; when non-null, the first page load fetches this moment and pins
     * it to the top of the list.
     */
    private var topMomentId: String? = null

    /**
     * Adapter index of the item whose detail or preview screen was opened, or -1 when there is
     * none; it is reset to -1 after each result or change event.
     */
    private var goMomentDetailPosition: Int = -1
    /**
     * The view whose comment button was tapped; it is used to measure how far the list must scroll
     * so the item stays above the input panel.
     */
    private var mClickedItem: View? = null
    /**
     * Offset scrolled when the input panel appeared; onResume scrolls back by its negation and
     * then clears it.
     */
    private var mScrollOffsetY = 0

    /**
     * Selects which click branches run: recommendation requests, sensor tracking, and whether a
     * comment tap opens the detail screen.
     */
    open var pageStat = "page_recom_moment"

    //是否首次加载数据
    private var mIsFirstLoadData = true

    private var createMomentBtnVisible: Boolean = false

    var model = MomentCardView.Model.RECOMMEND_MOMENT

    //跳转至顶部按钮当前是否已显示
    var showedJumpTopButton = false
    /**
     * Passed to the detail screen as delete_comment_from_page.
     */
    open var mDeleteCommentFromPage = "好友动态页"

    /**
    * 跳转至顶部按钮是否显示
    * */
    var jumpTopButtonVisible = true

    abstract override fun getDataObservable(
        context: Context,
        pull: Boolean,
        page: Int,
        extra: Any?,
        pageSize: ReloadBuffer
    ): Observable<List<Any>?>?

    fun getBinding(): MomentFragmentListBinding? {
        return mBinding
    }

    /**
     * Returns how far to scroll the list so the clicked item sits just above an input panel of the
     * given height. Example: a usable screen height of 2000, an item height of 400 and an item top
     * at 1300 leave bottomHeight 300, so a panel height of 800 gives 500 (scroll content up). A
     * negative result means the item already clears the panel. When no item was clicked or the
     * height is 0 or less, the result is 0.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        var scrollOffsetY = 0
        if (mClickedItem != null && inputShowHeight > 0) {
            val screenHeight =
                MomentUtils.getScreenHeight(context) - MomentUtils.getNavBarHeight(context)
            val clickedItemHeight = mClickedItem?.height ?: 0
            val clickedItemY = getClickedItemY()
            val bottomHeight = screenHeight - clickedItemHeight - clickedItemY
            MomentModule.logger.i(
                TAG,
                "getScrollOffsetY :: screenHeight = $screenHeight, clickedItemHeight = $clickedItemHeight, clickedItemY = $clickedItemY, bottomHeight = $bottomHeight"
            )
            scrollOffsetY = inputShowHeight - bottomHeight
            MomentModule.logger.i(
                TAG,
                "getScrollOffsetY :: inputShowHeight = $inputShowHeight, bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY"
            )
        }
        return scrollOffsetY
    }

    private fun getClickedItemY(): Int {
        val location = IntArray(2)
        mClickedItem?.getLocationOnScreen(location)
        // Screen Y of the clicked item; if mClickedItem is null the array stays zeroed and this
        // returns 0.
        return location[1]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read on every call, but initView only applies it to the button when the binding is first
        // inflated.
        arguments?.let { bundle ->
            setCreateMomentBtnVisible(bundle.getBoolean("create_momentbtn_visible", false))
        }
        if (mBinding == null) {
            mBinding = MomentFragmentListBinding.inflate(inflater, container, false)
            initView()
        }
        // Tags the root view with the fragment_type argument, or null when there are no arguments.
        mBinding?.root?.tag = arguments?.getInt("fragment_type")
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    override fun onResume() {
        super.onResume()
        MomentModule.logger.i(TAG, "onResume ::")
        manager?.resume()
        if (mScrollOffsetY != 0) {
            mBinding?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mClickedItem = null
        }
        mScrollOffsetY = 0
    }

    override fun onPause() {
        super.onPause()
        manager?.pause()
    }

    /**
     * Reloads the list from the first page through the recycler page helper.
     */
    override fun getDataWithRefresh() {
        page?.refresh()
    }

    /**
     * Wires the page helper, its load callbacks, the video manager and the two floating buttons.
     * It needs a live context and a binding; without either, page and manager stay null and every
     * later page?/manager? call does nothing.
     */
    open fun initView() {
        val activityName = context?.javaClass?.simpleName ?: "activity"
        // The contains check keeps the activity name from being prefixed twice if initView runs
        // again.
        if (!videoManagerKey!!.contains(activityName)) {
            videoManagerKey = activityName + videoManagerKey
        }
        MomentModule.logger.i(TAG, "initView :: videoManagerKey = $videoManagerKey")

        if (getCreateMomentBtnVisible()) {
            mBinding?.createMomentBtn?.visibility = View.VISIBLE
        } else {
            mBinding?.createMomentBtn?.visibility = View.GONE
        }

        mBinding?.createMomentBtn?.setOnClickListener {
            createMoment()
        }
        context?.let { ctx ->
            mBinding?.let {
                val recyclerView = it.recyclerView
                val refreshLayout = it.refreshLayout
                if (recyclerView != null && refreshLayout != null) {
                    page = UiKitRecyclerViewPage(
                        recyclerView,
                        LinearLayoutManager(ctx),
                        this
                    )
                        .setRefreshLayout(refreshLayout)
                        .setAutoLoad(false)
                        .setCallback(object : UiKitRecyclerViewPage.PageCallback {
                            override fun onPreload() {
                                MomentModule.logger.i(TAG, "recyclerViewPage :: onPreload")
                                // The loading view appears only before the first page, and never
                                // in MEMBER_MOMENT mode.
                                if (mPage == 1 && model != MomentCardView.Model.MEMBER_MOMENT) {
                                    mBinding?.loadingView?.show()
                                }
                            }

                            override fun onLoaded(data: List<Any>?) {
                                // Runs after every load so the video manager picks up the newly
                                // laid-out rows.
                                refreshPlay()
                                // Because onSuccess increments mPage, this branch runs only after
                                // the first page has loaded.
                                if (mPage == 2) {
                                    onFirstPageLoadComplete()
                                    if (topMomentId != null) {
                                        addTopMoment(topMomentId, data)
                                    } else if (!data.isNullOrEmpty() && !mIsFirstLoadData) {
                                        mBinding?.recyclerView?.post {
                                            manager?.setAutoPlay(false)
                                        }
                                    }
                                    mIsFirstLoadData = false
                                }
                            }

                            override fun onError(throwable: Throwable?) {
                                MomentModule.logger.i(TAG, "recyclerViewPage :: onError")
                                mBinding?.loadingView?.hide()

                                // Stops early if the host is gone, so no toast or empty-view work
                                // touches a dead context.
                                if (!AppContextUtils.isContextAlive(context)) {
                                    return
                                }
                                val errorMessage =
                                    ChatLogger.getErrorMessage(context, throwable!!, "请求失败")
                                // The error toast appears only when the user is logged in; the
                                // empty-state view is still updated either way.
                                if (!TouristLoginHelper.isNotLogin()) {
                                    ToastUtils.show(errorMessage)
                                }
                                // Checks against the adapter's current items rather than new data,
                                // so a failed refresh over existing rows does not show the empty
                                // view.
                                checkEmptyData(errorMessage, page?.adapter?.data)
                            }

                            override fun onSuccess(data: List<Any>?) {
                                MomentModule.logger.i(TAG, "recyclerViewPage :: onSuccess")
                                // Only the first item of the first page is flagged; the flag later
                                // feeds MomentClickEvent.
                                if (mPage == 1) {
                                    // 标记第一条Moment
                                    if (!data.isNullOrEmpty() && data[0] is Moment) {
                                        (data[0] as Moment).isFirstMoment = true
                                    }
                                }
                                checkEmptyData("", data)
                                mBinding?.loadingView?.hide()
                                // Advances the page counter that onPreload and onLoaded test.
                                mPage++
                            }
                        })

                    //取消Item变化的动画
                    ((mBinding?.recyclerView?.itemAnimator) as? DefaultItemAnimator)?.apply {
                        // Without this, notifyDataSetChanged and updateItem would cross-fade
                        // rebound rows.
                        supportsChangeAnimations = false
                    }
                    // Starts the first load before the video manager exists; callbacks reach
                    // manager only through null-safe calls and refreshPlay's delayed post.
                    page?.refresh()
                    manager = MomentVideoManager(
                        context,
                        videoManagerKey!!,
                        layout = mBinding?.refreshLayout,
                        recyclerView = mBinding?.recyclerView,
                        page = page,
                        sensorTitle = getSensorTitle(),
                        listener = object : MomentVideoManager.ScrollListener {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                //向上滑动时隐藏发动态按钮
                                if (getCreateMomentBtnVisible()) {
                                    // A positive dy means the content moved up; this hides
                                    // fabCreate while createMomentBtn is visible.
                                    if (dy > 0 && mBinding?.createMomentBtn?.visibility == View.VISIBLE) {
                                        mBinding?.fabCreate?.hide()
                                    }
                                }

                                val position =
                                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                // Index 2 or later at the top of the screen counts as scrolled
                                // away from the top; indices 0 and 1 hide the button again.
                                if (position > 1) {
                                    if (jumpTopButtonVisible) {
                                        mBinding?.jumpTopButton?.show()
                                    }
                                    showedJumpTopButton = true
                                } else {
                                    mBinding?.jumpTopButton?.hide()
                                    showedJumpTopButton = false
                                }
                            }

                            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {}
                        }
                    )
                    mBinding?.jumpTopButton?.setOnClickListener {
                        // Jumps without animation, so a long list is not smooth-scrolled item by
                        // item.
                        mBinding?.recyclerView?.scrollToPosition(0)
                    }
                }
            }
        }
    }

    open fun createMoment() {
        Router.navigate(
            "/moment/publish",
            "creat_moment_refer_page" to "member_moment",
            "type" to "photo"
        )
    }

    open fun onFirstPageLoadComplete() {}

    /**
     * Fetches one moment and puts it first in the adapter, replacing its contents with the given
     * data. Any copy of that moment already in the data is dropped first, so with data [A, B, C]
     * and top moment B the result is [B, A, C]. If the response holds no Moment, the adapter is
     * still reset to data unchanged. The error callback is empty, so a failed request leaves the
     * list as it is.
     */
    private fun addTopMoment(momentId: String?, data: List<Any>?) {
        val context =
            RecommendContext().setScene("blog_recom")
        val recommendProvider =
            AnalysisSdk.getService(RecommendProvider::class.java)
        val stringContext = recommendProvider?.getRecommendContext(context)
        val filterObject = ArrayList<Any>()
        HttpClientManager.getService(MomentApi::class.java)
            .getMomentDetailResponse(momentId, 0, stringContext)
            .observeOn(MainSchedulers.mainThread())
            .subscribe({ response ->
                val topMoment = response?.data as? Moment
                // 防止重复添加
                data?.forEach { item ->
                    if (!(item is Moment && topMoment != null && item.moment_id == topMoment.moment_id)) {
                        filterObject.add(item)
                    }
                }
                if (topMoment != null) {
                    // Fills in a date header only when the server sent none.
                    if (topMoment.divideDateStr.isNullOrBlank()) {
                        topMoment.divideDateStr =
                            MomentUtils.formatDivideDate(topMoment.created_at_unix)
                    }
                    topMoment.isTopMoment = true
                    filterObject.add(0, topMoment)
                }
                page?.adapter?.data?.apply {
                    clear()
                    addAll(filterObject)
                }
                page?.adapter?.notifyDataSetChanged()
            }) {
        }
    }

    /**
     * The list counts as empty only when the new data is null or empty and the page also holds no
     * items. A failed load over existing rows therefore keeps the rows and hides the empty view.
     */
    open fun checkEmptyData(message: String?, data: List<Any>?) {
        val isEmpty = if (data.isNullOrEmpty()) {
            page?.getItemCount() == 0
        } else {
            false
        }
        if (isEmpty) {
            addEmptyDataView(mBinding?.emptyView)
        }
        showEmptyDataView(isEmpty, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MomentModule.logger.i(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // 217 is the request code set in onVideoDetail's route options; 216 restores the shared
        // player's position.
        when (requestCode) {
            217 -> {
                val backMoment = data.getSerializableExtra("backMoment") as? Moment
                //用返回的动态替换列表中对应位置的动态
                if (goMomentDetailPosition >= 0 && goMomentDetailPosition < (page?.adapter?.itemCount
                        ?: 0)
                ) {
                    val item = page?.adapter?.data?.get(goMomentDetailPosition)
                    // Ids must match, so a reordered list never has a different moment overwritten
                    // at the saved index.
                    if (item is Moment && backMoment?.moment_id == item.moment_id) {
                        page?.adapter?.data?.removeAt(goMomentDetailPosition)
                        page?.adapter?.data?.add(goMomentDetailPosition, backMoment!!)
                        page?.adapter?.notifyDataSetChanged()
                    }
                }
                // Cleared even when nothing matched, so a stale index cannot be reused.
                goMomentDetailPosition = -1
            }

            216 -> {
                val videoInfo = data.getSerializableExtra("video_info") as? VideoInfo
                // Works on the player shared under videoManagerKey; autoplay is enabled even when
                // no video info came back.
                val player = VideoPlayerManager.getOrCreatePlayer(videoManagerKey!!)
                if (videoInfo != null) {
                    player.seekTo(videoInfo.videoProgress.toLong())
                }
                player.autoPlay = true
            }
        }
    }

    /**
     * 动态流点击事件
     */
    override fun onMomentDetail(data: Moment, position: Int) {
        if (!isAdded) {
            return
        }
        // Saved before gotoMomentDetailActivity, which reads it to set isFirstMoment; the subclass
        // hook gotoMomentDetail then runs.
        goMomentDetailPosition = position
        gotoMomentDetailActivity(data)
        gotoMomentDetail(data, position)
    }

    /**
     * 动态流评论点击事件
     */
    override fun onCommentMoment(data: Moment, position: Int, item: View?) {
        if (context == null || !AppContextUtils.isContextAlive(context)) {
            return
        }

        // With existing comments, and outside the close-friend list, the tap opens the detail
        // screen; otherwise it opens the input screen over this list.
        if (data.comment_count > 0 && pageStat != "page_close_friend_list") { // 有评论跳到详情页
            goMomentDetailPosition = position
            gotoMomentDetailActivity(data)
        } else { //没有评论留在当前页面
            // Kept so that getScrollOffsetY can measure this row when the input panel reports its
            // height.
            mClickedItem = item
            val member = data.member
            Router.build("/moment/input")
                .apply {
                    // The receivers of InputViewVisibleEvent and MomentSentEvent compare their
                    // fromPage with this simple name to act only for this fragment class.
                    withParam("from_page", this@TouristBaseMomentFragment.javaClass.simpleName)
                    withParam("moment", data)
                    withParam("moment_position", position)
                    withParam("recom_stat_page", getDotPage())
                    withParam(
                        "recom_stat_id",
                        if (pageStat == "page_recom_moment") data.recomId else null
                    )
                    withParam("rid", member?.id)
                    withParam("exp_id", data.exptRecomId)
                    navigate()
                }
            // 推荐
            if (pageStat == "page_recom_moment") {
                val api = HttpClientManager.getService(MomentApi::class.java)
                val recommendContext = RecommendContext().setScene("dt_blog")
                if (!TextUtils.isEmpty(data.recomId)) {
                    recommendContext.setRecomId(data.recomId)
                }
                if (!TextUtils.isEmpty(data.member?.id)) {
                    recommendContext.setRid(data.member?.id)
                }
                if (!TextUtils.isEmpty(data.exptRecomId)) {
                    recommendContext.setExpId(data.exptRecomId)
                }
                val recommendProvider =
                    AnalysisSdk.getService(RecommendProvider::class.java)
                val stringContext = recommendProvider?.getRecommendContext(recommendContext)
                // Both subscribe callbacks are empty, so the response and any error are discarded.
                api.getMomentDetailResponse(data.moment_id, 0, stringContext ?: "")
                    .subscribe({ }, {})
            }

        }
        if (pageStat == "page_recom_moment" || pageStat == "page_member_detail" || pageStat == "page_close_friend_list") {
            handleClickSensor(data, "comment")
        }
    }

    override fun onDeleteMoment(data: Moment, position: Int) {
        // The row is removed first so refreshPlay and the empty check see the shortened list.
        page?.removeItem(position)
        page?.adapter?.notifyDataSetChanged()
        refreshPlay()
        // Clears the stored temporary comment when it belongs to the deleted moment; if the stored
        // JSON cannot be parsed, it is cleared as well.
        try {
            val tempMoment = Gson().fromJson(
                PreferenceStore.getInstance().getString("my_temporary_comment"),
                Moment::class.java
            )
            if (tempMoment != null && data.moment_id == tempMoment.moment_id) {
                PreferenceStore.getInstance().putString("my_temporary_comment", null)
            }
        } catch (e: Throwable) {
            PreferenceStore.getInstance().putString("my_temporary_comment", null)
        }
        checkEmptyData("", page?.adapter?.data)
    }

    override fun onSelectMoment(data: Moment, position: Int) {}

    override fun onImageDetail(data: Moment, position: Int, imgPosition: Int) {
        if (!isAdded) {
            return
        }
        // Saved so a later MomentChangedEvent can update this row; this route sets no result
        // options.
        goMomentDetailPosition = position

        Router.build("/tourist/media/previewWrapperActivity")
            .apply {
                withParam("moment", data, InjectMode.SERIALIZABLE)
                withParam("img_position", imgPosition)
                withParam("container_status_color", Color.BLACK)
                withParam("container_immersive", true)
                withParam("come_from", pageStat)
                navigate()
            }
        // Tracks the click and sends a detail request with a recommendation context for the
        // recommend, member-detail and close-friend pages.
        if (pageStat == "page_recom_moment" || pageStat == "page_member_detail" || pageStat == "page_close_friend_list") {
            handleClickSensor(data, "image")
            val api = HttpClientManager.getService(MomentApi::class.java)
            val ctx = RecommendContext().setScene("dt_blog")
            if (!TextUtils.isEmpty(data.recomId)) {
                ctx.setRecomId(data.recomId)
            }
            if (!TextUtils.isEmpty(data.member?.id)) {
                ctx.setRid(data.member?.id)
            }
            if (!TextUtils.isEmpty(data.exptRecomId)) {
                ctx.setExpId(data.exptRecomId)
            }
            val recommendProvider =
                AnalysisSdk.getService(RecommendProvider::class.java)
            val stringContext = recommendProvider?.getRecommendContext(ctx)
            api.getMomentDetailResponse(data.moment_id, 0, stringContext ?: "")
                .subscribe({ }, {})
        }
    }

    override fun onVideoDetail(data: Moment, position: Int, videoProgress: Int, isPlaying: Boolean) {
        if (!isAdded) {
            return
        }
        goMomentDetailPosition = position
        // Snapshot of the card's playback state, so the preview can continue from the same
        // progress.
        val videoInfo = VideoInfo().apply {
            this.videoProgress = videoProgress
            this.videoUrl = data.moment_video?.url
            this.videoThumb = data.moment_video?.image_url
            this.musicId = data.moment_video?.song_original_id
            this.isPlaying = isPlaying
        }

        Router.build("/tourist/media/previewWrapperActivity")
            .apply {
                withParam("moment", data, InjectMode.SERIALIZABLE)
                withParam("video_info", videoInfo, InjectMode.SERIALIZABLE)
                withParam("container_status_color", Color.BLACK)
                withParam("container_immersive", true)
                withParam("come_from", pageStat)
                withParam("can_scroll_to_member_detail", pageStat == "page_recom_moment")

                // Asks for result 217, which onActivityResult handles by putting the returned
                // moment back at goMomentDetailPosition.
                setResultOptions(
                    RouteResultOptions(
                        requestCode = 217,
                        fragment = this@TouristBaseMomentFragment
                    )
                )

                navigate()
            }
        //神策打点
        if (pageStat == "page_recom_moment" || pageStat == "page_member_detail") {
            handleClickSensor(data, "video")
            val api = HttpClientManager.getService(MomentApi::class.java)
            val ctx = RecommendContext().setScene("dt_blog")
            if (!TextUtils.isEmpty(data.recomId)) {
                ctx.setRecomId(data.recomId)
            }
            if (!TextUtils.isEmpty(data.member?.id)) {
                ctx.setRid(data.member?.id)
            }
            if (!TextUtils.isEmpty(data.exptRecomId)) {
                ctx.setExpId(data.exptRecomId)
            }
            val recommendProvider =
                AnalysisSdk.getService(RecommendProvider::class.java)
            val stringContext = recommendProvider?.getRecommendContext(ctx)
            api.getMomentDetailResponse(data.moment_id, 0, stringContext ?: "")
                .subscribe({ }, {})
        }
    }


    /**
     * Sends a MomentClickEvent tagged with the subclass's sensor title and the given action; a
     * moment without a member counts as a real user.
     */
    private fun handleClickSensor(data: Moment?, action: String) {
        if (data == null) {
            return
        }
        val type = getSensorTitle()
        val id = data.moment_id
        val expId = data.exptRecomId
        val rId = data.member?.id
        MomentClickEvent(
            type, id, expId, rId, data.member?.getShadowId(), data.isFirstMoment,
            data.member?.is_real_user ?: true
        ).apply {
            this.action = action
            SensorTracker.track(this)
        }
    }


    private fun gotoMomentDetailActivity(data: Moment) {
        // Overwrites any earlier flag, using the position saved just before this call.
        data.isFirstMoment = goMomentDetailPosition == 0
        // 已赞列表不记录position
        if (model == MomentCardView.Model.LIKED_MOMENT) {
            // In the liked list the position is dropped, so later results and change events leave
            // this list untouched.
            goMomentDetailPosition = -1
        }

        val member = data.member
        Router.build("/tourist/moment/detail")
            .apply {
                withParam("moment", data)
                withParam("model", MomentCardView.Model.MOMENT_DETAIL)
                withParam("dot_page", getDotPage())
                withParam("recom_id", data.recomId)
                withParam("rid", member?.id)
                withParam("ext5", data.exptRecomId)
                withParam("delete_comment_from_page", mDeleteCommentFromPage)
                // Requests result code 208.
                setResultOptions(
                    RouteResultOptions(
                        requestCode = 208,
                        fragment = this@TouristBaseMomentFragment
                    )
                )
                navigate()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video manager before unregistering from the event bus.
        manager?.release()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChangedEvent(event: MomentChangedEvent): Unit {
        MomentModule.logger.i(TAG, "onMomentChangedEvent :: isDeleted = ${event.isDeleted}, moment(after) = ${event.moment?.moment_id}")
        if (goMomentDetailPosition >= 0 && goMomentDetailPosition < (page?.adapter?.itemCount
                ?: 0)
        ) {
            val item = page?.adapter?.data?.get(goMomentDetailPosition)
            if (item is Moment && event.moment?.moment_id == item.moment_id) {
                if (!event.isDeleted) {
                    page?.adapter?.data?.removeAt(goMomentDetailPosition)
                    // The incoming moment takes over the display fields that only this list sets:
                    // location label, brand, date header and pinned flag.
                    event.moment?.new_location_label = item.new_location_label
                    event.moment?.member?.brand = item.member?.brand
                    event.moment?.divideDateStr = item.divideDateStr
                    event.moment?.isTopMoment = item.isTopMoment
                    page?.adapter?.data?.add(goMomentDetailPosition, event.moment!!)
                } else {
                    // Runs before removal, so the neighbours it inspects are still at
                    // deletedPosition - 1 and + 1.
                    resetTopDateWhenDelete(item, goMomentDetailPosition)
                    page?.adapter?.data?.removeAt(goMomentDetailPosition)
                }
                page?.adapter?.notifyDataSetChanged()
            }
        }
        goMomentDetailPosition = -1
    }

    /**
     * After a deletion, moves the date header to the next row when that row begins a new date
     * group. Example: the previous row is dated X, the deleted row carried the header for Y, and
     * the next row is also Y, so the next row gains the Y header. It also takes the deleted row's
     * pinned flag.
     */
    fun resetTopDateWhenDelete(filterTopMoment: Moment?, deletedPosition: Int) {
        val preIndex = deletedPosition - 1
        val preItem = if (preIndex >= 0 && preIndex < (page?.adapter?.itemCount ?: 0)) {
            page?.adapter?.data?.get(preIndex) as? Moment
        } else {
            null
        }
        val preDateStr = MomentUtils.formatDivideDate(preItem?.created_at_unix)
        val nextIndex = deletedPosition + 1
        val nextItem = if (nextIndex >= 0 && nextIndex < (page?.adapter?.itemCount ?: 0)) {
            page?.adapter?.data?.get(nextIndex) as? Moment
        } else {
            null
        }
        val nextDateStr = MomentUtils.formatDivideDate(nextItem?.created_at_unix)
        // Equal date strings mean the next row stays inside the previous row's group and needs no
        // header.
        if (preDateStr != nextDateStr && nextItem != null) {
            nextItem.divideDateStr = MomentUtils.formatDivideDate(nextItem.created_at_unix)
            nextItem.isTopMoment = filterTopMoment?.isTopMoment ?: false
            MomentModule.logger.i(TAG, "resetTopDateWhenDelete :: nextItem.divideDateStr = ${nextItem.divideDateStr}," +
                    "nextItem.isTopMoment = ${nextItem.isTopMoment}")
            page?.adapter?.updateItem(nextItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: InputViewVisibleEvent) {
        MomentModule.logger.i(TAG, "receiveInputViewVisibleEvent :: fromPage = ${event.fromPage}, showHeight = ${event.showHeight}")

        if (AppContextUtils.isFragmentAlive(this@TouristBaseMomentFragment)) {
            if (event.fromPage == javaClass.simpleName) {
                mScrollOffsetY = getScrollOffsetY(event.showHeight ?: 0)
                // A move that the list cannot make in that direction is dropped and the offset is
                // cleared, so onResume does not scroll back a distance that was never scrolled.
                if (mScrollOffsetY < 0 && mBinding?.recyclerView?.canScrollVertically(-1) != true) {
                    mScrollOffsetY = 0
                    return
                }
                if (mScrollOffsetY > 0 && mBinding?.recyclerView?.canScrollVertically(1) != true) {
                    mScrollOffsetY = 0
                    return
                }
                if (mScrollOffsetY != 0) {
                    mBinding?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMomentSentMessage(event: MomentSentEvent?) {
        if (!AppContextUtils.isFragmentAlive(this@TouristBaseMomentFragment) || event?.comment == null
            || event.fromPage != javaClass.simpleName || event.isRemote
        ) {
            return
        }
        val itemCount = page?.adapter?.itemCount ?: 0
        if (event.position >= 0 && event.position < itemCount) {
            val eventMoment = page?.adapter?.data?.get(event.position)
            // The id check guards against the row at event.position having changed since the input
            // opened.
            if (eventMoment != null && eventMoment is Moment && eventMoment.moment_id == event.moment?.moment_id) {
                eventMoment.comment_count++
                eventMoment.comment = event.comment
                page?.adapter?.notifyDataSetChanged()
                event.moment?.let { moment ->
                    SensorTracker.track(
                        MomentShowEvent(
                            getSensorTitle(),
                            moment.moment_id,
                            moment.exptRecomId,
                            moment.member?.id,
                            moment.member?.getShadowId()
                        )
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showScreenSvga(event: SvgaEvent?) {
        if (event == null) {
            return
        }
        // Events without a URL are dropped; a malformed URL throws inside the try and is
        // swallowed.
        val url = event.url ?: return
        try {
            mBinding?.svgaImageView?.showEffect(URL(url), null)
        } catch (e: Throwable) {
            // 动效播放失败时忽略
        }
        // The scale type is applied even when starting the effect failed.
        mBinding?.svgaImageView?.scaleType = event.scaleType
    }

    fun refreshData() {
        page?.refresh()
    }

    /**
     * The pinned moment is inserted when the refreshed first page arrives, in onLoaded.
     */
    open fun refreshWithTopMoment(momentId: String?) {
        topMomentId = momentId
        page?.refresh()
    }

    fun refreshPlay() {
        // The 100 ms delay lets the RecyclerView lay out new rows before the manager is handed the
        // view again.
        mBinding?.recyclerView?.postDelayed({
            mBinding?.recyclerView?.let {
                manager?.setRecyclerView(it)
            }
        }, 100)
    }

    open fun gotoMomentDetail(data: Moment, position: Int) {}

    /**
     * Empty by default; subclasses return the title used in sensor events and item binders.
     */
    open fun getSensorTitle(): String {
        return ""
    }

    open fun getDotPage(): String {
        return ""
    }

    open fun getCreateMomentBtnVisible(): Boolean {
        return createMomentBtnVisible
    }

    open fun setCreateMomentBtnVisible(value: Boolean) {
        createMomentBtnVisible = value
    }

    /**
     * Turns on selection mode and clears both button flags; initView and onScrolled read those
     * flags.
     */
    fun setSelectMoment(isSelectMoment: Boolean) {
        mIsSelectMoment = isSelectMoment
        setCreateMomentBtnVisible(false)
        jumpTopButtonVisible = false
    }

    fun setonSelectMomentListener(onSelectMomentListener: OnSelectMomentListener) {
    }

    override fun getItemType(context: Context, _data: Any?, position: Int): ItemBinder<*, out RecyclerView.ViewHolder>? {
        // A list whose first element is a RecommendEntity becomes a topic row, and a Moment
        // becomes a card built from this fragment's current settings. Anything else, including an
        // empty list, gets no binder.
        return when (_data) {
            is List<*> -> if (_data.isNotEmpty() && _data.first() is RecommendEntity)
                MomentTopicListType(context, _data) else null
            is Moment -> {
                TouristMomentType(
                    context,
                    _data,
                    videoManagerKey!!,
                    pageStat,
                    model,
                    mIsSelectMoment,
                    showLikeButton,
                    getSensorTitle(),
                    listener = this@TouristBaseMomentFragment
                )
            }
            else -> null
        }
    }


    interface OnSelectMomentListener

}
