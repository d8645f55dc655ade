/*
 * Shows a paged list of rooms from EchoApi.getRoomTabRecommend for one room mode and
 * sub-requirement, taken from the arguments that createFragment packs. onCreate reads those
 * arguments, then onCreateView builds the binding once, picks a layout and adapter by mode and
 * sends the first request. Pull-to-refresh goes back to page 1, and load-more asks for the next
 * page while the server reports more. Each success replaces or appends rows and toggles the empty
 * view, and tapping a row opens the live route with parameters built from that row.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.echo.api.EchoApi
import eventbus.EventBusManager
import com.cyrerex.adapter.JhCpRoomListAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.adapter.ILeagueRoomListAdapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle1Adapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle4Adapter
import com.cydanix.feature.echo.echo_api.adapter.PartyRoomCallback
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentRoomListInnerBinding
import com.cydanix.feature.echo.echo_api.ui.BaseRoomListFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.kit.dpToPx
import event.RefreshEvent
import app.auth.HttpClientManager
import httpcall.enqueueResult
import router.Router
import task.TaskRunner

class JhRoomListInnerFragment : BaseRoomListFragment() {
    /**
     * Checked by loadMoreData and overwritten by each successful response.
     */
    var mHasMore = false
    /**
     * Page number for the next request; it advances only on success, so after a failure the same
     * page is asked for again.
     */
    var mCurrentPage = 1

    var mAdapter: ILeagueRoomListAdapter? = null
    var mBinding: JhFragmentRoomListInnerBinding? = null


    /**
     * Chooses the adapter in initView and is sent as the mode in every request.
     */
    private var roomMode = 0
    private var subRequires = 0
    private var parentMode = 0

    /**
     * Runs only when the binding is first created, so the item decoration is added once and not
     * stacked on later view recreations.
     */
    private fun initView() {
        when (roomMode) {
            // Mode 24 uses a two-column grid with JhCpRoomListAdapter and 10dp spacing.
            24 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = JhCpRoomListAdapter()
                mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, 10.dpToPx(), false))
            }

            // Modes 22 and 25 share the Style4 adapter, which receives the mode itself.
            22, 25 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = LeagueRoomListStyle4Adapter(roomMode)
                mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, 10.dpToPx(), false))
            }

            else -> {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                mAdapter = LeagueRoomListStyle1Adapter(context)
                mBinding?.recyclerView?.addItemDecoration(LinearSpacingItemDecoration(8.dpToPx()))
            }
        }
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setListener(object : PartyRoomCallback {
            override fun onItemClick(data: PublicRoomListData?) {
                // Becomes 0 when data, ext or related_id is null, which sends the click to the id
                // branch.
                val relatedId = data?.ext?.related_id ?: 0
                // 有 related_id 时走 related_id，其他的都走 id
                if (relatedId > 0) {
                    // Only this branch passes fleet_pk_id, and only the other one passes
                    // room_type.
                    Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                        room_id = data?.ext?.related_id
                        n_type = 1
                        enter_type = "cydanix_tab_list"
                        fleet_pk_id = data?.ext?.pk_id
                    }).navigate()

                } else {
                    Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                        room_id = data?.id
                        n_type = 1
                        room_type = data?.room_type
                        enter_type = "cydanix_tab_list"
                    }).navigate()

                }
            }
        })
        // The first lambda handles pull-to-refresh and the trailing lambda handles load-more.
        mBinding?.refreshLayout?.setListener({ refreshData() }) { loadMoreData() }
    }

    override fun refreshData() {
        EventBusManager.post(RefreshEvent(0))
        mCurrentPage = 1
        // Set to true before the response arrives, so load-more stays allowed until has_more
        // replaces it.
        mHasMore = true
        getRoomListData()
    }

    override fun loadMoreData() {
        if (mHasMore) {
            getRoomListData()
        } else {
            // 没有更多了，延迟结束加载
            TaskRunner.runDelayed(300) {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    /**
     * Left empty; this fragment drives the refresh layout from its own binding.
     */
    override fun setRefreshView(layout: UiKitRefreshLayout?) {

    }

    private fun getRoomListData() {
        val apiCall = HttpClientManager.getService(EchoApi::class.java)
            .getRoomTabRecommend(roomMode, subRequires, mCurrentPage)

        apiCall?.enqueueResult {
            onSuccess { _, bean ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                // Page 1 replaces the whole list, and an absent room_list clears it.
                if (mCurrentPage == 1) {
                    mAdapter?.setData(bean?.room_list ?: arrayListOf())
                } else {
                    // Drops rows already shown, with a null old id counted as 0. For example, if
                    // ids 3 and 5 are shown and page 2 returns 5 and 7, only 7 is appended.
                    val oldRange = hashSetOf<Int>()
                    mAdapter?.getRooms()?.forEach { old -> oldRange.add(old.id ?: 0) }
                    mAdapter?.addData(bean?.room_list?.filter { !oldRange.contains(it.id) })
                }
                checkEmpty()
                // A missing has_more counts as false, so later load-more calls only stop the
                // indicator.
                mHasMore = bean?.has_more ?: false
                mCurrentPage++
            }
            onResult { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
            // Page and mHasMore are left as they were, so the next load-more retries the same
            // page.
            onError { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                checkEmpty()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The binding outlives view recreation, so the first request is made once per fragment
        // instance and later calls reuse the same root.
        if (mBinding == null) {
            mBinding = JhFragmentRoomListInnerBinding.inflate(inflater, container, false)
            initView()
            getRoomListData()
        }
        // On a reused view, rebinds the existing rows when there are any.
        if (!mAdapter?.getRooms().isNullOrEmpty()) {
            mAdapter?.notifyDataSetChanged()
        }

        return mBinding?.root
    }

    private var mGlobalTabs: MutableList<RoomTabItem>? = null

    override fun setGlobalTabData(tabs: MutableList<RoomTabItem>?) {
        mGlobalTabs = tabs
    }

    /**
     * @param mode        推荐中附属的 房间 mode
     * @param subRequires 子标签 代码 景色 声音 二次元 颜值等
     */
    companion object {
        /**
         * Arguments survive fragment recreation, and onCreate reads them back under the same keys.
         */
        fun createFragment(mode: Int, subRequires: Int, parentMode: Int = 0): JhRoomListInnerFragment {
            val fragment = JhRoomListInnerFragment()
            val bundle = Bundle()
            bundle.putInt("room_mode", mode)
            bundle.putInt("sub_requires", subRequires)
            bundle.putInt("parent_mode", parentMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key also yields 0 from getInt.
        roomMode = arguments?.getInt("room_mode") ?: 0
        subRequires = arguments?.getInt("sub_requires") ?: 0
        parentMode = arguments?.getInt("parent_mode") ?: 0
    }

    /**
     * The empty view shows when the adapter is null or holds no rooms.
     */
    fun checkEmpty() {
        mBinding?.emptyView?.visibility =
            if (!mAdapter?.getRooms().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
