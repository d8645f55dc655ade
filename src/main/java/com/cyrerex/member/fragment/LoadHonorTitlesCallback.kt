/*
 * Success callback for the honor title request that shows up to three titles in a horizontal list
 * or hides the row when none arrive. It creates the fragment's mHonorTitleAdapter once and then
 * reuses it, and an item click opens the fragment's honor title dialog for that id.
 */
package com.cyrerex.member.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.AppContextUtils
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import router.Router

internal class LoadHonorTitlesCallback(
    private val fragment: JhMemberInfoFragment
) : (Call<ResponseBaseBean<TitleBeanResponse>>, TitleBeanResponse?) -> Unit {
    private fun handleHonorTitles(
        call: Call<ResponseBaseBean<TitleBeanResponse>>,
        response: TitleBeanResponse?
    ) {
        // Skips all view work once the fragment's context is no longer alive.
        if (!AppContextUtils.isContextAlive(fragment.context)) {
            return
        }

        // A null response or a null item_list becomes an empty list, and five titles are cut to
        // the first three.
        val titles = (response?.item_list ?: emptyList()).take(3)
        if (titles.isEmpty()) {
            fragment.mBinding?.llHonorTitle?.let { ViewUtils.hide(it) }
            return
        }

        fragment.mBinding?.llHonorTitle?.let { ViewUtils.show(it) }
        // The adapter and the horizontal layout manager are set up only on the first non-empty
        // result; later results only call setData.
        if (fragment.mHonorTitleAdapter == null) {
            fragment.mHonorTitleAdapter = JhMemberInfoFragment.GuestHonorTitleAdapter { item ->
                fragment.openHonorTitleDialog(item.id)
            }
            fragment.mBinding?.rvHonorTitle?.layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
            fragment.mBinding?.rvHonorTitle?.adapter = fragment.mHonorTitleAdapter
        }

        fragment.mHonorTitleAdapter?.setData(titles)
        // Each call sets a new listener, which replaces the one from the previous call.
        fragment.mBinding?.honorTitleMore?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.build("/member/honor_title").navigate()
            }
        })
    }

    override fun invoke(
        call: Call<ResponseBaseBean<TitleBeanResponse>>,
        response: TitleBeanResponse?
    ) {
        handleHonorTitles(call, response)
    }
}
