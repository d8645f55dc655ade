/*
 * Lists masters page by page from ShituListViewModel into a BaishiListAdapter, using the shoutu
 * layout's binding. Pull-to-refresh reloads page 1, and load-more asks for the page after the last
 * one requested. Each list reply replaces or extends the adapter's items and toggles the empty
 * view. Tapping a row opens the member's profile, and tapping apply sends an application. A
 * non-blank message from the model is then handed to the adapter to mark a member as applied.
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
import app.navigation.DefaultNavigator
import app.util.isNullString
import com.cydanix.member.shitu.adapter.BaishiListAdapter
import com.cydanix.member.shitu.bean.ShituOpeListBean
import com.cydanix.member.shitu.databinding.FragmentShituShoutuBinding
import com.cydanix.member.shitu.viewmodel.ShituListViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import router.Router

/** 拜师: the masters I may apply to, page by page; the mirror of [ShituShoutuFragment] on the same layout. */
class ShituBaishiFragment : BaseFragment() {

    private var mBinding: FragmentShituShoutuBinding? = null
    private val mViewModel: ShituListViewModel by viewModels()
    private val mAdapter = BaishiListAdapter()
    /**
     * Page last requested, one-based. The list collector reads it to choose between replacing and
     * appending, so load sets it before sending the request.
     */
    private var mCurrentPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentShituShoutuBinding.inflate(inflater, container, false)
            observeFlowData()
            initView()
            load(1)
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.btnBack?.setOnClickListener { DefaultNavigator.navigateUp() }
        // The first lambda is refresh and the second is load-more. For example, after page 2 was
        // requested, load-more asks for page 3.
        mBinding?.refreshLayout?.setListener({ load(1) }, { load(mCurrentPage + 1) })
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.setActionListener(object : BaishiListAdapter.BaishiActionListener {
            override fun onItemClick(data: ShituOpeListBean) {
                val id = data.member?.id
                // A missing or blank id opens nothing.
                if (!id.isNullOrBlank()) Router.build("/member/info").withParam("id", id).navigate()
            }

            override fun onApplyClick(data: ShituOpeListBean) {
                // A missing member id is sent as an empty string.
                mViewModel.applyBaishi(data.member?.id ?: "")
            }
        })
    }

    private fun observeFlowData() {
        lifecycleScope.launch {
            launch {
                mViewModel.shituListData.collect {
                    // Stops both indicators on every reply, a null one included.
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    // Page 1 replaces the items and later pages append; a null list is passed on
                    // as it is.
                    if (mCurrentPage == 1) mAdapter.setData(it?.list) else mAdapter.addData(it?.list)
                    // Judged on the adapter's whole list after the merge, so an empty later page
                    // keeps the empty view hidden when earlier pages had rows.
                    mBinding?.emptyView?.visibility = if (mAdapter.items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            launch {
                mViewModel.messageData.collect {
                    if (!it.isNullString()) mAdapter.markMemberApplied(it)
                }
            }
        }
    }

    private fun load(page: Int) {
        mCurrentPage = page
        mViewModel.getShituListData(page)
    }
}
