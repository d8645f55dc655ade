/*
 * Updates the fragment's honor-title section from the result of a Retrofit call; invoke only hands
 * off to onTitlesLoaded. If the fragment's context is not alive, nothing is touched. If the
 * processed list is empty, the section is hidden. Otherwise the section is shown, the adapter is
 * set up once and given the data, and the entry click listener is attached.
 */
package com.cyrerex.member.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import app.kit.AppContextUtils
import collections.CollectionUtils
import presenter.ListUtils
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.core.common.api.ResponseBaseBean

class HonorTitlesCallback(private val fragment: JhMemberMineFragment) : Function2<Call<ResponseBaseBean<TitleBeanResponse>>, TitleBeanResponse?, Unit> {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<TitleBeanResponse>>,
        response: TitleBeanResponse?
    ) {
        onTitlesLoaded(apiCall, response)
    }

    private fun onTitlesLoaded(apiCall: Call<ResponseBaseBean<TitleBeanResponse>>, response: TitleBeanResponse?) {
        // If AppContextUtils reports the fragment's context as not alive, the method returns
        // before any binding view is touched.
        if (AppContextUtils.isContextAlive(fragment.context).not()) return
        // A null response or a null item_list both become an empty list.
        val titles: List<SyviNexContentBean> = response?.item_list ?: ListUtils.emptyList()
        // The chunked value, not the raw titles, is what the emptiness check below tests and what
        // the adapter receives.
        val shownTitles = CollectionUtils.chunk(titles, 3)
        if (shownTitles.isEmpty()) {
            fragment.mBinding?.honorTitleLayout?.let { ViewUtils.hide(it) }
            return
        }
        fragment.mBinding?.honorTitleLayout?.let { ViewUtils.show(it) }
        // The adapter and horizontal LinearLayoutManager are wired only while no adapter exists.
        // Later loads reuse that adapter and only call setData.
        if (fragment.mHonorTitleAdapter == null) {
            fragment.mHonorTitleAdapter = JhMemberMineFragment.MineHonorTitleAdapter(HonorTitleItemClick(fragment))
            fragment.mBinding?.honorTitleList?.layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
            fragment.mBinding?.honorTitleList?.adapter = fragment.mHonorTitleAdapter
        }
        fragment.mHonorTitleAdapter?.setData(shownTitles)
        // A new listener is set on every non-empty load, replacing the previous one.
        fragment.mBinding?.honorTitleEntry?.setOnClickListener(HonorTitleClickListener())
    }
}
