/*
 * Shows one tab of live rooms as a two-column grid. Pages come from the room tab recommend
 * endpoint, using the mode and sub filter taken from the fragment arguments. The binding and
 * adapter are created once and reused when the view is recreated, so the loaded list survives view
 * rebuilds. Pull to refresh resets the page counter to 1 and replaces the data, while load-more
 * appends the next page minus rooms already shown. Only a successful response advances the shared
 * page counter and has-more flag.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrerex.adapter.JhRoomCardV2Adapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.adapter.PartyRoomCallback
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentRoomListInnerBinding
import com.cydanix.feature.echo.echo_api.ui.BaseRoomListFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.echo.api.EchoApi
import app.kit.dpToPx
import app.auth.HttpClientManager
import app.eventbus.EventBus
import cyvanex.ConfigManager
import task.TaskRunner
import event.RefreshEvent
import router.Router
import httpcall.request

/**
 * 推荐 Tab（roomMode=-1）会在 [onResume] 时判断 [AppConfiguration.tt_ab_switch.recommend_room_list_auto_refresh_ms]，
 * 若距上次成功刷新已超过该间隔则自动 [refreshData]。
 */
class JhRoomListInnerFragmentV2 : BaseRoomListFragment() {

    private var mBinding: JhFragmentRoomListInnerBinding? = null

    private var mAdapter: JhRoomCardV2Adapter? = null
    /**
     * Starts false, so a load-more before the first successful response only closes the indicator.
     */
    private var mHasMore = false
    /**
     * The page the next request will fetch; it is advanced only after a successful response.
     */
    private var mCurrentPage = 1
    private var roomMode = 0
    private var subRequires = 0

    /** 成功拉取列表第一页的时间，用于推荐 Tab 回前台自动刷新 */
    private var lastRefreshAtMs: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomMode = arguments?.getInt("room_mode") ?: 0
        subRequires = arguments?.getInt("sub_requires") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 仅首次 inflate
        if (mBinding == null) {
            mBinding = JhFragmentRoomListInnerBinding.inflate(inflater, container, false)
            initView()
            getRoomListData()
        }
        // Because the binding is kept across view recreation, existing items are redrawn on the
        // reused root.
        if (mAdapter?.getItems()?.isNotEmpty() == true) {
            mAdapter?.notifyDataSetChanged()
        }
        return mBinding?.root
    }

    override fun refreshData() {
        // The event is posted before the reset, and mHasMore is set to true so a load-more during
        // the refresh can still fetch.
        EventBus.post(RefreshEvent(0))
        mCurrentPage = 1
        mHasMore = true
        getRoomListData()
    }

    /**
     * 加载更多时按 roomId 去重；第一页成功后更新 [lastRefreshAtMs]。
     */
    private fun getRoomListData() {
        HttpClientManager.instance.create(EchoApi::class.java).getRoomTabRecommend(
            roomMode,
            subRequires,
            mCurrentPage
        )?.request {
            onSuccess { _, response ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                // Page 1 replaces the whole list; any later page is merged into it.
                if (mCurrentPage == 1) {
                    mAdapter?.setData(response?.room_list ?: ArrayList())
                    lastRefreshAtMs = System.currentTimeMillis()
                } else {
                    val existRoomIds = HashSet<Int>()
                    mAdapter?.getItems()?.forEach { data ->
                        existRoomIds.add(data.id ?: 0)
                    }
                    mAdapter?.addData(
                        response?.room_list?.filter {
                            // For example, with existing ids 3 and 5 and a response of 5 and 7,
                            // only room 7 is appended.
                            !existRoomIds.contains(it.id)
                        }
                    )
                }
                checkEmpty()
                mHasMore = response?.has_more ?: false
                // Not reached on error, so a failed page is requested again on the next load-more.
                mCurrentPage++
            }
            onResult { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
            onError { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                // Rechecked so a failed first load still shows the empty view when nothing is
                // listed.
                checkEmpty()
            }
        }
    }

    override fun loadMoreData() {
        if (mHasMore) {
            getRoomListData()
        } else {
            // Even with no more pages, the indicator that the layout started is closed after a 300
            // ms delay.
            TaskRunner.runDelayed(300L) {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    override fun setRefreshView(layout: UiKitRefreshLayout?) {
    }

    override fun setGlobalTabData(list: List<RoomTabItem>?) {
    }

    private fun checkEmpty() {
        val emptyView = mBinding?.emptyView ?: return
        // A null adapter or null item list counts as empty.
        val isEmpty = mAdapter?.getItems().isNullOrEmpty()
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        mAdapter = JhRoomCardV2Adapter()
        // The decoration's span count matches the grid's two columns.
        mBinding?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                8.dpToPx(),
                false
            )
        )
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter?.setListener(object : PartyRoomCallback {
            override fun onRoomClick(data: PublicRoomListData) {
                navigateToRoom(data)
            }
        })
        // The first lambda runs on pull to refresh and the second on load-more.
        mBinding?.refreshLayout?.setListener({
            refreshData()
        }, {
            loadMoreData()
        })
    }

    /**
     * 仅 [roomMode] == [ROOM_MODE_RECOMMEND] 生效，间隔不大于 0 时不自动刷新。
     */
    override fun onResume() {
        super.onResume()
        maybeAutoRefreshRecommendList()
    }

    private fun maybeAutoRefreshRecommendList() {
        if (roomMode != ROOM_MODE_RECOMMEND) return
        if (mBinding == null || mAdapter == null) return
        // Zero means the first page has never loaded successfully, so the initial load is not
        // repeated here.
        if (lastRefreshAtMs <= 0L) return
        // 自动刷新间隔取自 tt_ab_switch 配置
        val intervalMs = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)
            ?.tt_ab_switch
            ?.recommend_room_list_auto_refresh_ms
            ?: 0L
        if (intervalMs <= 0) return
        // With an interval of 60000 and a last refresh at 1,000,000, a resume at 1,050,000 is
        // skipped and a resume at 1,070,000 refreshes.
        if (System.currentTimeMillis() - lastRefreshAtMs < intervalMs) return
        refreshData()
    }

    private fun navigateToRoom(data: PublicRoomListData?) {
        // A related id above 0 opens that related room with its pk id; otherwise the card's own id
        // and room type are used, which includes a null card.
        if ((data?.ext?.related_id ?: 0) > 0) {
            val paramsBean = LiveParamsBean().apply {
                room_id = data?.ext?.related_id
                n_type = 1
                enter_type = "cydanix_tab_list"
                fleet_pk_id = data?.ext?.pk_id
            }
            Router.build("/friend/live")
                .withParam("live_params", paramsBean)
                .navigate()
            return
        }
        val paramsBean = LiveParamsBean().apply {
            room_id = data?.id
            n_type = 1
            room_type = data?.room_type
            enter_type = "cydanix_tab_list"
        }
        Router.build("/friend/live")
            .withParam("live_params", paramsBean)
            .navigate()
    }

    companion object {
        /**
         * The mode value that enables auto refresh on resume.
         */
        private const val ROOM_MODE_RECOMMEND = -1

        /**
         * The bundle keys must match the ones read in onCreate.
         */
        fun newInstance(mode: Int, subRequires: Int, parentMode: Int = 0): JhRoomListInnerFragmentV2 {
            val fragment = JhRoomListInnerFragmentV2()
            val bundle = Bundle()
            bundle.putInt("room_mode", mode)
            bundle.putInt("sub_requires", subRequires)
            bundle.putInt("parent_mode", parentMode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
