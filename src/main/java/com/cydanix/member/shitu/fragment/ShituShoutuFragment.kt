/*
 * Shows a paged list of member entries with pull-to-refresh and load-more, and routes taps into a
 * live room, a member profile, or an apply request through the view model. Requests go out through
 * refreshData or loadData, which set mCurrentPage before asking the view model for that page. The
 * collector on shituListData then reads the same counter to decide whether a result replaces or
 * extends the adapter list. A second collector takes ids from messageData and has the adapter mark
 * the matching row. The binding, adapter and collectors are set up once and reused when the view
 * is created again.
 */
package com.cydanix.member.shitu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.isNullString
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.member.shitu.adapter.ShoutuListAdapter
import com.cydanix.member.shitu.bean.ShituOpeListBean
import com.cydanix.member.shitu.databinding.FragmentShituShoutuBinding
import com.cydanix.member.shitu.viewmodel.ShituListViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import app.navigation.DefaultNavigator
import router.Router
import kotlinx.coroutines.launch

class ShituShoutuFragment : BaseFragment() {

    /**
     * Kept across onCreateView calls so the same view tree and list are returned instead of being
     * rebuilt.
     */
    private var mBinding: FragmentShituShoutuBinding? = null

    private val mViewModel: ShituListViewModel by viewModels()

    private var mAdapter: ShoutuListAdapter? = null

    /**
     * One-based page number shared by the request methods and the list collector.
     */
    private var mCurrentPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup and the first request run only on the first call; later calls return the cached
        // root without a new request.
        if (mBinding == null) {
            mBinding = FragmentShituShoutuBinding.inflate(inflater, container, false)
            observeFlowData()
            initView()
            refreshData()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.btnBack?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        mBinding?.refreshLayout?.apply {
            // Both gestures start enabled. The listeners send refresh to page 1 and
            // load-more to the next page.
            setEnableRefresh(true)
            setLoadMoreEnable(true)
            setListener({
                refreshData()
            }, {
                loadData()
            })
        }

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = ShoutuListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setListener(object : ShoutuListAdapter.ShoutuActionListener {
            override fun onAvatarClick(data: ShituOpeListBean) {
                // For example, in_room_id 0 and room_id 42 give liveId 42, while both being 0 fall
                // through to the profile branch.
                val inRoomId = data.in_room_id
                // Prefer the room the member is currently in, then their own room
                val liveId = when {
                    inRoomId > 0 -> inRoomId.toInt()
                    data.room_id > 0 -> data.room_id
                    else -> 0
                }
                // A positive id opens the live room tagged with the entry source
                // shitu_shoutu_list; otherwise the member profile opens, and nothing happens when
                // the member id is null or blank.
                if (liveId > 0) {
                    Router.build("/friend/live")
                        .withObject("live_params", LiveParamsBean().apply {
                            room_id = liveId
                            n_type = 1
                            enter_type = "shitu_shoutu_list"
                        })
                        .navigate()
                } else {
                    val id = data.member?.id
                    if (!id.isNullOrBlank()) {
                        Router.build("/member/info")
                            .withObject("id", id)
                            .navigate()
                    }
                }
            }

            override fun onActionClick(data: ShituOpeListBean) {
                // Only rows with status 1 send an apply request; taps on rows with other statuses
                // are ignored.
                if (data.status == 1) {
                    mViewModel.applyShoutu(data.member?.id ?: "")
                }
            }

        })
    }

    private fun observeFlowData() {
        lifecycleScope.launch {
            launch {
                mViewModel.shituListData.collect {
                    // Both finish calls run on every emission, since an emission does not say
                    // whether it answered a refresh or a load-more.
                    mBinding?.refreshLayout?.apply {
                        finishRefresh()
                        finishLoadMore()
                    }

                    // The counter is read when the result arrives, so page 1 replaces the list and
                    // any higher page is appended.
                    if (mCurrentPage == 1) {
                        mAdapter?.setData(it?.list)
                    } else {
                        mAdapter?.addData(it?.list)
                    }
                    // The empty view follows the adapter's whole list, not just this page, so an
                    // empty later page leaves existing rows visible.
                    if (mAdapter?.getDataList().isNullOrEmpty()) {
                        mBinding?.emptyView?.visibility = View.VISIBLE
                    } else {
                        mBinding?.emptyView?.visibility = View.GONE
                    }
                }
            }
            launch {
                mViewModel.messageData.collect {
                    // Values rejected by isNullString are ignored; any other value is passed to
                    // the adapter as a row id to mark.
                    if (!it.isNullString()) {
                        mAdapter?.markStatusById(it)
                    }
                }
            }
        }
    }

    private fun refreshData() {
        // Reset to 1 so the next emission replaces the list rather than appending to it.
        mCurrentPage = 1
        mViewModel.getShituListData(mCurrentPage)
    }

    private fun loadData() {
        // Advanced before the request so the collector appends the result.
        mCurrentPage++
        mViewModel.getShituListData(mCurrentPage)
    }

}
