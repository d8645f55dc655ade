/*
 * Shows a two-column grid of recommended rooms for one tab, loads it page by page through the view
 * model, and reports which rooms the user has seen to analytics. onCreateView builds the view
 * once, sets up the adapter, the refresh listeners and the scroll listener, then starts the first
 * load and collects the view model's room list. loadRecomRooms sends mTabData and mRoomPage to the
 * view model. Each time a room list arrives, the collector replaces or appends adapter data
 * depending on whether mRoomPage is still 1, moves to the next page when more results exist, and
 * updates load-more and the empty view. sensorExpose walks the visible positions and reports each
 * room id at most once per ten minutes, keeping report times in mSensorMap, which is cleared
 * whenever a first page arrives.
 */
package com.cydanix.moment.fragment

import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.TtRoomTabItem
import com.cydanix.moment.viewmodel.MomentTogetherPlayViewModel
import com.daltavia.business.moment.adapter.RecomRoomListAdapter
import com.daltavia.business.moment.databinding.FragmentTtSubRoomsBinding
import com.daltavia.core.uikit.containers.BaseFragment
import coroutine.launchInLifecycle
import kotlinx.coroutines.launch
import logging.Logger2
import router.Router
import analytics.IdentityManager

class TtSubRoomsFragment : BaseFragment() {
    private val TAG: String = "TtSubRoomsFragment"
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so the
     * load calls and the collector share one instance.
     */
    private val mViewModel: MomentTogetherPlayViewModel by lazy {
        ViewModelProvider(this)[MomentTogetherPlayViewModel::class.java]
    }

    /**
     * Passed unchanged to loadRoomList and may be null.
     */
    var mTabData: TtRoomTabItem? = null
    internal var mBinding: FragmentTtSubRoomsBinding? = null

    /**
     * Page to request next. It resets to 1 on refresh and the collector raises it only when
     * has_more is true and the list is non-empty. While it is 1, arriving data replaces the
     * adapter contents instead of being appended.
     */
    internal var mRoomPage: Int = 1
    /**
     * Maps a room id string to the time in ms it was last reported.
     */
    internal val mSensorMap = hashMapOf<String, Long>()
    /**
     * Time of the last sensorExpose pass, used to drop passes that come less than 100 ms apart.
     */
    private var mLastSensorTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so initView and initData run only once and later
        // calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentTtSubRoomsBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    /**
     * Any mode other than 22, 26 or 24, including 0 for a null mode, gives "public_audio".
     */
    private fun getElementByMode(mode: Int): String {
        var element = "public_audio"
        when (mode) {
            22 -> {
                element = "MakeFriends9"
            }

            26 -> {
                element = "league_room"
            }

            24 -> {
                element = "AudioTrystTriadic"
            }
        }
        return element
    }

    private fun initData() {
        launchInLifecycle {
            launch {
                mViewModel.roomList.collect { recomRoomList ->
                    Logger2.d(TAG, "collect::recomRoomList::${recomRoomList?.room_list?.size},has_more=${recomRoomList?.has_more}")
                    // Both indicators are stopped whichever one started the request.
                    mBinding?.refreshView?.run {
                        finishRefresh()
                        finishLoadMore()
                    }
                    (mBinding?.recyclerView?.adapter as? RecomRoomListAdapter)?.setData(
                        (mRoomPage == 1),
                        recomRoomList?.room_list ?: emptyList()
                    )
                    // A first page clears the report history. sensorExpose is posted so it runs
                    // after the grid has laid out the new items and the visible positions match
                    // the new list.
                    if (mRoomPage == 1) {
                        mSensorMap.clear()
                        mBinding?.recyclerView?.post {
                            sensorExpose()
                        }
                    }
                    // has_more with an empty list keeps load-more on but does not advance the
                    // page, so the next load-more asks for the same page again.
                    if (recomRoomList?.has_more == true) {
                        if (recomRoomList.room_list.isNullOrEmpty()) {
                        } else {
                            mRoomPage += 1
                        }
                        mBinding?.refreshView?.setLoadMoreEnable(true)
                    } else {
                        mBinding?.refreshView?.setLoadMoreEnable(false)
                    }
                    // 设置空页面的可见性
                    mBinding?.rlEmpty?.let { rlEmpty ->
                        rlEmpty.visibility =
                            if ((mBinding?.recyclerView?.adapter as? RecomRoomListAdapter)?.getRoomList()
                                    .isNullOrEmpty()
                            ) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /* 初始化推荐房间部分 */
    private fun initRecommendRooms() {
        mBinding?.let { _mBinding ->
            _mBinding.recyclerView.layoutManager =
                GridLayoutManager(context, 2)
            // A room with a positive ext.related_id opens the related room along with its pk_id.
            // Any other room opens its own id and room_type. Both use n_type 1 and enter_type
            // "recom_rooms".
            _mBinding.recyclerView.adapter = RecomRoomListAdapter().apply {
                setOnItemClick { _, data ->
                    if ((data.ext?.related_id ?: 0) > 0) {
                        // 对战房间
                        Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                            room_id = data.ext?.related_id
                            n_type = 1
                            enter_type = "recom_rooms"
                            fleet_pk_id = data.ext?.pk_id
                        }).navigate()
                    } else {
                        Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                            room_id = data.id
                            n_type = 1
                            room_type = data.room_type
                            enter_type = "recom_rooms"
                        }).navigate()
                    }
                }
            }
            // The first lambda reloads from page 1 and the second loads the current mRoomPage.
            _mBinding.refreshView.setListener({
                loadRecomRooms(true)
            }, {
                loadRecomRooms(false)
            })
            // 添加上报
            _mBinding.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reports only when scrolling settles, not on every frame while scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        sensorExpose()
                    }
                }
            })
        }
        // Starts the first page, whose result reaches the collector that initData starts right
        // after.
        loadRecomRooms(true)
    }

    private fun initView() {
        initRecommendRooms()
    }

    /**
     * When isLoadFirst is false, the request uses the page the collector last advanced to.
     */
    private fun loadRecomRooms(isLoadFirst: Boolean) {
        if (isLoadFirst) {
            mRoomPage = 1
        }
        mViewModel.loadRoomList(mTabData,mRoomPage)
    }

    internal fun sensorExpose() {
        Logger2.d(TAG, "sensorExpose")
        // A call within 100 ms of the last one is ignored, for example a posted first-page call
        // that closely follows an idle-scroll call.
        if ((System.currentTimeMillis() - mLastSensorTime) < 100) {
            return
        }
        mLastSensorTime = System.currentTimeMillis()
        val layoutManager = mBinding?.recyclerView?.layoutManager
        val recomRoomListAdapter = mBinding?.recyclerView?.adapter as? RecomRoomListAdapter
        when (layoutManager) {
            // 走这个
            is GridLayoutManager -> {
                val firstVisiblePosition =
                    layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                // NO_POSITION means nothing is visible, for example an empty list, so nothing is
                // reported.
                if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                    Logger2.d(
                        TAG,
                        "LinearLayoutManager firstVisiblePosition: $firstVisiblePosition lastVisiblePosition: $lastVisiblePosition"
                    )
                    // The range includes both ends. A position past the adapter's list yields a
                    // null room through getOrNull, and that room is skipped.
                    for (position in firstVisiblePosition..lastVisiblePosition) {
                        val recomRoom =
                            recomRoomListAdapter?.getRoomList()?.getOrNull(position)
                        // 重复数据
                        val isDuplicate = mSensorMap.containsKey(recomRoom?.id.toString())
                        Logger2.d(
                            TAG,
                            "是否是重复数据 $isDuplicate  上次曝光时间 ${mSensorMap[recomRoom?.id.toString()].toString()}"
                        )

                        // Skips a null id, or an id reported less than 600000 ms ago. For example,
                        // a room reported at time t is skipped at t+5 min and reported again at
                        // t+11 min.
                        if (recomRoom?.id == null || (isDuplicate && System.currentTimeMillis() - (mSensorMap[recomRoom?.id.toString()]
                                ?: 0) < 10 * 60 * 1000)
                        ) {
                            Logger2.d(
                                TAG,
                                "上报过的${recomRoom?.id}，不再重复上报"
                            )
                            continue
                        } else {
                            // Reports room_list_expose with title "room_list", tab "find", the
                            // element label from the room's mode, and the room id.
                            Logger2.d(
                                TAG,
                                "上报房间ID${recomRoom.id}  房主${recomRoom.ext?.leader?.nickname}"
                            )
                            // 未上报，去上报
                            // app埋点
                            AnalysisSdk.getService(IdentityManager::class.java)?.track(
                                AnalyticsEvent("room_list_expose")
                                    .put("\$title", "room_list").put("tab", "find")
                                    .put(
                                        "\$element_content", getElementByMode(recomRoom.mode ?: 0)
                                    ).put("room_id", recomRoom.id.toString())
                            )
                        }
                        // Reached only after a report, because skipped rooms continue past this
                        // line. So the ten-minute window always counts from the last actual
                        // report.
                        mSensorMap[recomRoom?.id.toString()] = System.currentTimeMillis()
                        if (position == lastVisiblePosition) {
                            break
                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
