/*
 * Shows a paged list of public rooms for one room mode, loads each page through EchoApi, and
 * reports each room that becomes visible to analytics. Pull-to-refresh and load-more both go
 * through getRoomListData, and getRoomListSuccess then replaces or appends items and advances the
 * page. Exposure reporting runs when scrolling stops, on resume and after a first-page load; it
 * shares mSensorMap and mLastSensorTime so that repeats are suppressed. A teen-mode overlay is set
 * when the view is built and again whenever a ResumeSignal arrives on the event bus.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalysisSdk
import httpcall.request
import app.im.AnalyticsTracker
import apiservice.ApiService
import com.cyrerex.adapter.JhRoomListAdapter
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentRoomListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.echo.api.EchoApi
import app.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import analytics.IdentityManager
import logging.Logger2
import app.session2.MemberSession
import org.greenrobot.eventbus.ThreadMode
import router.Router
import event.AnalyticsEvent
import task.TaskRunner
import app.model.ResumeSignal

/**
 * 公屏房列表
 * @property mAdapter JhRoomListAdapter
 * @property mCurrentPage Int
 * @property mHasMore Boolean
 * @property mSensorMap HashMap<String, Long>
 * @property mLastSensorTime Long
 */
class JhRoomListFragment : BaseImmersiveFragment() {

    private val TAG = "JhRoomListFragment"

    companion object {
        const val KEY_ROOM_MODE = "room_mode"

        /**
         * 创建fragment
         * @param roomMode Int
         * @return JhRoomListFragment
         */
        fun newInstance(roomMode: Int): JhRoomListFragment {
            // Packs the room mode into the arguments so that onCreate can read it back, including
            // after the fragment is recreated.
            val fragment = JhRoomListFragment()
            val args = Bundle()
            args.putInt(KEY_ROOM_MODE, roomMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * JhFragmentRoomListBinding
     */
    internal var mBinding: JhFragmentRoomListBinding? = null

    /**
     * Mode 25 is used when no argument was supplied.
     */
    private var mRoomMode: Int = 25

    private var mAdapter: JhRoomListAdapter? = null

    /**
     * mCurrentPage is the page the next request will ask for; getRoomListSuccess increments it
     * after each successful response.
     */
    private var mCurrentPage = 1
    private var mHasMore = false

    /**
     * Maps a room id, as a string, to the time in milliseconds of its last exposure report.
     */
    private val mSensorMap = HashMap<String, Long>()

    /**
     * Time of the last exposure pass, used to drop passes that come less than 100 ms apart.
     */
    private var mLastSensorTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lives from onCreate to onDestroy, so teen-mode signals are still received
        // while the view is torn down.
        EventBus.register(this)
        mRoomMode = arguments?.getInt(KEY_ROOM_MODE, 25) ?: 25
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so setup and the first load run only once
        // per fragment instance.
        if (mBinding == null){
            mBinding = JhFragmentRoomListBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            refreshData()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // A non-null adapter means initView has run; clearing the map makes every resume re-report
        // all rooms currently visible.
        if (mBinding?.recyclerView?.adapter != null){
            Logger2.debug(TAG, "onResume :: room_mode = $mRoomMode")
            //页面显示后判断需要曝光的内容并曝光
            mSensorMap.clear()
            sensorExpose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * 初始化view和数据
     */
    private fun initView(){
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = JhRoomListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        // Exposure is checked only when scrolling comes to rest, not for every scroll offset.
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //页面停止滑动后判断需要曝光的内容并曝光
                    sensorExpose()
                }
            }
        })
        initTeenModelLayoutVisible()
    }

    /**
     * 初始化监听
     */
    private fun initListeners(){
        // The first lambda handles pull-to-refresh and the second handles load-more.
        mBinding?.refreshLayout?.setListener({
            //下拉刷新
            refreshData()
        }, {
            //上拉加载更多
            loadMoreData()
        })

        mAdapter?.setOnItemClick { RoomItemClickHandler.onRoomItemClick(it) }
    }

    private fun initTeenModelLayoutVisible(){
        val mine = MemberSession.storage.member
        // A null is_young counts as not young.
        if (mine.is_young == true){
            Router.build("/destroy/float/view").navigate()
            mBinding?.teenModelLayout?.isVisible = true
        } else {
            mBinding?.teenModelLayout?.isVisible = false
        }
        mBinding?.teenModelClose?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/setting/teen/password")
                        .withParam("page_mode",  "mode_close_teen").navigate()
            }
        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData(){
        // A refresh restarts at page 1 and assumes more pages exist until the response says
        // otherwise.
        mCurrentPage = 1
        mHasMore = true
        getRoomListData()
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData(){
        if (mHasMore){
            getRoomListData()
        } else {
            //没有更多数据时延时隐藏加载更多
            TaskRunner.runDelayed(300){
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }

        }
    }

    /**
     * 接口返回成功后数据处理
     * @param roomList List<PublicRoomListData>?
     * @param hasMore Boolean
     */
    private fun getRoomListSuccess(roomList: List<PublicRoomListData>?, hasMore: Boolean){
        // Page 1 replaces the whole list; later pages are appended after removing duplicates.
        if (mCurrentPage == 1){
            mAdapter?.updateItems(true, roomList?: ArrayList<PublicRoomListData>())
            mSensorMap.clear()
            mBinding?.recyclerView?.apply {
                // Posting defers the exposure pass until the RecyclerView has laid out the new
                // items.
                post {
                    //列表刷新后，重新加载完成后，执行曝光检测和曝光
                    sensorExpose()
                }
            }
        } else {
            //第2页开始，需要过滤已加载的房间id
            val existRoomIdSet = HashSet<Int>()
            // Existing ids are collected so that a room already shown is not appended again; for
            // example, with ids {3,5} present and a page of [5,7], only 7 is added.
            mAdapter?.getItems()?.forEach { existRoomIdSet.add(it.id?:0) }
            // If the response has no list, nothing is appended, but the page counter still
            // advances below.
            roomList?.let {
                val notExistRoomList = ArrayList<PublicRoomListData>()
                it.forEach { newRoom ->
                    if (!existRoomIdSet.contains(newRoom.id)) {
                        notExistRoomList.add(newRoom)
                    }
                }
                mAdapter?.updateItems(false, notExistRoomList)
            }
        }
        checkEmpty()

        // The page advances even when the page was empty or fully filtered, so load-more moves on
        // to the next page.
        mHasMore = hasMore
        mCurrentPage+=1
    }

    /**
     * 更新空态页
     */
    private fun checkEmpty(){
        // The empty view shows whenever the adapter holds no items.
        mBinding?.emptyView?.visibility = if (mAdapter?.getItems().isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 请求房间列表数据
     */
    private fun getRoomListData(){

        // Requests mRoomMode at mCurrentPage; every callback stops the refresh and load-more
        // indicators.
        ApiService.getService(EchoApi::class.java).getRoomTabRecommend(mRoomMode, 0, mCurrentPage)?.request {
            onSuccess { _, data ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                getRoomListSuccess(data?.room_list, data?.has_more?: false)
            }

            // On an error the list and the empty view are left as they were.
            onError { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }

            onException { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                checkEmpty()
            }
        }

    }


    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(signal: ResumeSignal) {
        initTeenModelLayoutVisible()
    }

    private object RoomItemClickHandler {

        /**
         * 处理房间项点击
         */
        fun onRoomItemClick(data: PublicRoomListData) {
            // A missing related_id or room id is tracked as -1.
            val event = AnalyticsEvent("cydanix_click")
                .put("\$title", "room_list")
                .put("\$element_content", "room_item")
                .put("related_id", data.ext?.related_id ?: -1)
                .put("room_id", data.id ?: -1)
            AnalysisSdk.getService(IdentityManager::class.java)?.track(event)

            // A positive related_id opens that related room and passes the pk id; otherwise the
            // room's own id and room_type are used.
            if ((data.ext?.related_id ?: 0) > 0){
                Router.build("/friend/live").withParam("live_params",
                    LiveParamsBean().apply {
                        room_id = data.ext?.related_id
                        n_type = 1
                        enter_type = "party_page_room_list"
                        fleet_pk_id = data.ext?.pk_id
                    }).navigate()
            } else {
                Router.build("/friend/live").withParam("live_params",
                    LiveParamsBean().apply {
                        room_id = data.id
                        n_type = 1
                        room_type = data.room_type
                        enter_type = "party_page_room_list"
                    }).navigate()
            }
        }
    }

    /**
     * 曝光元素
     */
    internal fun sensorExpose() {
        Logger2.debug(TAG, "sensorExpose")

        // Drops this call if the previous pass started less than 100 ms ago.
        if (System.currentTimeMillis() - mLastSensorTime < 100){
            return
        }

        // 开始遍历可见的item
        mLastSensorTime = System.currentTimeMillis()
        val manager = mBinding?.recyclerView?.layoutManager
        if (manager is LinearLayoutManager) {
            val firstItem = manager.findFirstVisibleItemPosition()
            val lastItem = manager.findLastVisibleItemPosition()

            // Nothing is reported when no item is visible.
            if (firstItem == RecyclerView.NO_POSITION || lastItem == RecyclerView.NO_POSITION || firstItem > lastItem) {
                return
            }
            var index = firstItem
            while (index <= lastItem) {
                // getOrNull skips visible positions that have no matching adapter item.
                val item = mAdapter?.getItems()?.getOrNull(index)

                item?.id?.let {//视为roomId
                    //已经有了，并且记录时间在10分钟内
                    if (mSensorMap.containsKey(it.toString()) && (System.currentTimeMillis() - (mSensorMap[it.toString()] ?: 0L) < 10 * 60 * 1000)) {
                        return@let
                    }

                    AnalysisSdk.getService(IdentityManager::class.java)?.track(
                        AnalyticsEvent("room_list_expose")
                            .put("\$title", "room_list")
                            .put("tab", "party")
                            .put("\$element_content", AnalyticsTracker.modeToPage(item.mode ?: 0))
                            .put("room_id", it.toString())
                    )


                    // The time is recorded only after the event has been sent, which starts a new
                    // ten-minute window for that room.
                    mSensorMap[it.toString()] = System.currentTimeMillis()
                }
                index++
            }
        }
    }

}
