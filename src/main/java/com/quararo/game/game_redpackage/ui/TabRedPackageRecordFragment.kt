/*
 * Paged list of red-package records. The fragment requests pages from its own view model and
 * receives the results by collecting recordListFlow. mPageIndex is the cursor: refresh resets it
 * to 1, load-more reuses it, and each non-empty page advances it. The adapter is told whether the
 * arriving page is page 1. The empty view follows the adapter's total contents, not only the
 * latest page.
 */
package com.quararo.game.game_redpackage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quararo.game.game_redpackage.databinding.FragmentTabRedpackageRecordBinding
import com.quararo.game.game_redpackage.ui.adapter.RedPackageRecordListAdapter
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import lifecycle.launchWithLifecycle

class TabRedPackageRecordFragment() : BaseFragment() {

    private val mViewModel by lazy {
        ViewModelProvider(this).get(MyRedPackageViewModel::class.java)
    }


    var mBinding: FragmentTabRedpackageRecordBinding? = null
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and advances only after a
     * non-empty page arrives.
     */
    private var mPageIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so views are set up and the flow collected only on
        // the first call. Later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentTabRedpackageRecordBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = RedPackageRecordListAdapter()
        // The first listener restarts from page 1. The second asks for the current mPageIndex,
        // which already points past the last loaded page.
        binding.refreshView.setListener({
            mPageIndex = 1
            startLoading()
        }, {
            startLoading()
        })
    }

    private fun initData() {
        launchWithLifecycle(this) {
            launch {
                mViewModel.recordListFlow()
                    .collect {
                        val binding = mBinding
                        if (binding != null) {
                            endLoading()
                            val adapter =
                                binding.recyclerView.adapter as? RedPackageRecordListAdapter
                            adapter?.updateData(it?.record_list ?: emptyList(), mPageIndex == 1)
                            // Example: page 1 returns records, so mPageIndex becomes 2 and the
                            // next load-more asks for page 2. An empty page leaves it unchanged,
                            // so the same page is requested again.
                            if (it?.record_list?.isNotEmpty() == true) {
                                mPageIndex++
                            }
                            // The empty view is shown only while the adapter holds no records
                            binding.emptyView.visibility =
                                if (adapter?.dataList?.isNotEmpty() == true) View.GONE else View.VISIBLE
                        }
                    }
            }
        }
        // Sends the initial request for page 1 after the collector has been launched.
        startLoading()
    }

    private fun endLoading() {
        val binding = mBinding ?: return
        binding.refreshView.stopRefreshAndLoadMore()
        binding.loadingView.hide()
    }

    private fun startLoading() {
        mViewModel.loadRecordList(mPageIndex)
        mBinding?.loadingView?.show()
    }

}
