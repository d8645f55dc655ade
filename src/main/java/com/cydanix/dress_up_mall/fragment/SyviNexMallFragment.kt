/*
 * Shows the shop's mounts in a two-column grid, with one adapter kept for the fragment's life.
 * load fetches the shop list when the view is created and again after each successful purchase,
 * each time as a full refresh.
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
 * The dress-up mall (/member/dress_up/mall, opened by SyviNexMallClickListener): the mounts on sale
 * (member-asset/v1/mount/shop_list), bought through member-asset/v1/mount/buy.
 */
class SyviNexMallFragment : BaseFragment() {

    private val adapter = SyviNexMountAdapter(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 2)
        list.adapter = adapter
        // Only action 4 buys: the gift's id is sent with a second argument of 0, and other actions
        // do nothing here.
        adapter.setOnActionListener { action, _, gift ->
            if (action == 4) {
                HttpClientManager.getService(AssetApi::class.java).buyMount(gift.id, 0).request {
                    onSuccess { _, _ ->
                        ToastUtils.show("购买成功")
                        load()
                    }
                    // Shows the server's error text when present, else a generic failure message.
                    onError { _, result -> ToastUtils.show(result.error ?: "购买失败") }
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
        HttpClientManager.getService(AssetApi::class.java).getMountShopList().request {
            // A null response passes null gifts to the adapter as a refresh.
            onSuccess { _, response -> adapter.updateGifts(response?.gift_list, true) }
        }
    }
}
