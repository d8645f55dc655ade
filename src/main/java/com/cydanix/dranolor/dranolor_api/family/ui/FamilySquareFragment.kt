/*
 * Shows the family square, paged through FamilySquareViewModel. load() requests nextPage.
 * observe() collects the familyList and applyResult flows in lifecycleScope. Page 1 puts the
 * viewer's own family first, and later pages are appended. A successful application records the
 * family id in StringSetHolder.entries, a set shared outside this fragment, so that row reads 已申请
 * and no second request is sent.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySimpleListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilySimpleRowAdapter
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilySquareViewModel
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.uikit.containers.BaseFragment
import family.StringSetHolder
import kotlinx.coroutines.launch
import router.Router

/** 家族广场（/family/square）：家族列表分页，可申请加入或查看家族资料。 */
class FamilySquareFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment.
     */
    private val mViewModel by viewModels<FamilySquareViewModel>()
    private var mBinding: FragmentFamilySimpleListBinding? = null
    private var mine: DranoLorRoom? = null
    /**
     * Taken from the last response's page plus one.
     */
    private var nextPage = 1
    /**
     * Copied from the last response; once false, the scroll listener stops loading.
     */
    private var hasMore = true
    private var loading = false

    private val adapter = FamilySimpleRowAdapter<DranoLorRoom>(
        bind = {
            val action = when {
                // Checked in order: own family, then applied (server flag or the shared set), else
                // 申请加入.
                it.id == mine?.id -> "我的家族"
                it.has_apply_join || it.id in StringSetHolder.entries -> "已申请"
                else -> "申请加入"
            }
            Triple(it.family_avatar_url, it.title_theme, action)
        },
        onItemClick = {
            val route = if (it.ext?.isJhFamily() == true) "/self/create/family/info" else "/public/live/family/info"
            Router.build(route).withValue("room_id", it.id).navigate()
        },
        onActionClick = {
            when {
                // With an own family, every action tap only shows this toast, including the tap on
                // its own row.
                mine != null -> ToastUtils.showToast("你已有家族")
                // Sends a request only for rows not yet applied; a null id becomes an empty
                // string.
                !it.has_apply_join && it.id !in StringSetHolder.entries -> mViewModel.applyJoinFamily(it.id.orEmpty())
            }
        },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilySimpleListBinding.inflate(inflater, container, false)
            mBinding?.titleBar?.showTitleWithBack("家族广场")
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerView?.adapter = adapter
            mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && hasMore && !loading && !rv.canScrollVertically(1)) load()
                }
            })
            // The collectors start before the first request is sent.
            observe()
            load()
        }
        return mBinding?.root
    }

    private fun observe() {
        // The two child coroutines collect both flows at once and end when the fragment's
        // lifecycleScope is cancelled.
        lifecycleScope.launch {
            launch {
                mViewModel.familyList.collect { wrapper ->
                    loading = false
                    // A null wrapper only clears loading; hasMore and nextPage keep their values.
                    if (wrapper == null) return@collect
                    hasMore = wrapper.has_more
                    // E.g. a response for page 3 sets nextPage to 4.
                    nextPage = wrapper.page + 1
                    if (wrapper.page == 1) {
                        mine = wrapper.self
                        // self goes first and its duplicate is removed from the list, e.g. self 7
                        // with list ids 3, 7, 9 gives 7, 3, 9.
                        adapter.setData(listOfNotNull(wrapper.self) + wrapper.list.orEmpty().filter { it.id != wrapper.self?.id })
                    } else {
                        adapter.setData(wrapper.list, append = true)
                    }
                    mBinding?.layoutEmpty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
            launch {
                mViewModel.applyResult.collect { result ->
                    // state 1: application recorded; the row then shows as applied.
                    if (result?.state == 1) {
                        // A null family_id adds an empty string, and the rebind below shows the
                        // row as 已申请.
                        StringSetHolder.entries.add(result.family_id.orEmpty())
                        ToastUtils.showToast("申请成功")
                        adapter.notifyDataSetChanged()
                    } else {
                        // Any state other than 1, or a null result, shows the failure toast.
                        ToastUtils.showToast("申请失败")
                    }
                }
            }
        }
    }

    private fun load() {
        loading = true
        mViewModel.getFamilySquareList(nextPage, 0, false)
    }
}
