/*
 * Fills the member page's honor title row from a title reply. It drops replies that reach a page
 * that is already gone and shows the row only when titles came back. It keeps one adapter on the
 * fragment, so later replies just replace its data.
 */
package com.cyrerex.member.fragment

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.AppContextUtils
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import com.cydanix.dress_up_mall.bean.TitleBeanResponse

/** Shows the member's honor titles in the header row; an empty list hides the row. A tap opens the title dialog on that title. */
internal class HonorTitleSuccessCallback(
    private val fragment: JhMemberInfoFragment
) : (Call<ResponseBaseBean<TitleBeanResponse>>, TitleBeanResponse?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<TitleBeanResponse>>, response: TitleBeanResponse?) {
        // Skips late replies once the page's context is gone.
        if (!AppContextUtils.isContextAlive(fragment.context)) return
        val binding = fragment.mBinding ?: return
        val titles = response?.item_list.orEmpty()
        binding.llHonorTitle.isVisible = titles.isNotEmpty()
        if (titles.isEmpty()) return
        // The adapter is built on the first non-empty reply only, so the layout manager and
        // adapter are set just once.
        val adapter = fragment.mHonorTitleAdapter ?: JhMemberInfoFragment.GuestHonorTitleAdapter { fragment.openHonorTitleDialog(it.id) }.also {
            fragment.mHonorTitleAdapter = it
            binding.rvHonorTitle.layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
            binding.rvHonorTitle.adapter = it
        }
        adapter.setData(titles)
    }
}
