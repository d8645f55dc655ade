/*
 * Lists the member's mounts in a two-column grid and wears or takes them off through one endpoint,
 * passing the adapter's action code straight through. After each successful action, the whole
 * owned list is fetched again, so the worn marker comes from the server rather than from a local
 * change.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import com.cydanix.dress_up_mall.adapter.SyviNexMountAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request
import syvinex.api.AssetApi

/**
 * "My dress-up" tab: the mounts the member owns (member-asset/v1/mount/own_list), worn (action type 1) or taken
 * off (type 2) through member-asset/v1/mount/action.
 */
class SyviNexMountFragment : BaseFragment() {

    /**
     * Built with false, where the mall passes true; kept as a field so the grid and load share one
     * instance across view rebuilds.
     */
    private val adapter = SyviNexMountAdapter(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 2)
        list.adapter = adapter
        // Codes other than 1 and 2 are ignored, and the same code picks the success or failure
        // message.
        adapter.setOnActionListener { action, _, gift ->
            if (action == 1 || action == 2) {
                HttpClientManager.getService(AssetApi::class.java).actionMount(action, gift.id).request {
                    onSuccess { _, _ ->
                        ToastUtils.show(if (action == 1) "佩戴成功" else "摘下成功")
                        load()
                    }
                    onError { _, _ -> ToastUtils.show(if (action == 1) "佩戴失败" else "摘下失败") }
                }
            }
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    private fun load() {
        HttpClientManager.getService(AssetApi::class.java).getOwnMountList().request {
            onSuccess { _, response ->
                val gifts = response?.gift_list
                // An item with no mount data counts as not worn.
                gifts?.forEach { it.selected = it.mount?.is_using == true }
                adapter.updateGifts(gifts, true)
            }
        }
    }

    companion object {
        /** [from] 1: opened in "my dress-up", the only caller. */
        fun newInstance(from: Int) = SyviNexMountFragment()
    }
}
