/*
 * Loads the blocked members page by page into members. The first page is requested in
 * onCreateView, and later pages are requested when the list is scrolled to the bottom. The loading
 * and hasMore flags keep requests one at a time and stop paging after an empty page. Unblocking
 * calls changeBlockState("cancel", id) and removes the row only on success. Every change ends in
 * refresh, which rebinds the list and toggles the empty notice. Retrofit runs these callbacks on
 * the main thread on Android, so they touch the views directly.
 */
package com.cydanix.member.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.member.block.BlockApi
import app.navigation.DefaultNavigator
import com.cydanix.member.common.view.MemberTitleBar
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import imageload.ImageLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The members I blocked, page by page; "移除" unblocks one and drops it from the list. */
class BlackListFragment : BaseFragment() {
    private val members = ArrayList<BlockMemberWrapper>()
    /**
     * Created on first use, which is the first load.
     */
    private val api by lazy { HttpClientManager.create(BlockApi::class.java) }
    /**
     * The next page to ask for. It advances only after a non-empty page arrives.
     */
    private var page = 1
    private var loading = false
    private var hasMore = true
    /**
     * Assigned before the first load call, so any later refresh finds it set.
     */
    private lateinit var empty: TextView
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_member_black_list, container, false)
        view.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle("黑名单").leftImage.setOnClickListener { DefaultNavigator.back() }
        empty = view.findViewById(R.id.tv_empty)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. This fires on every scroll event
                // there, and the guard in load drops the repeats.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
        load()
        return view
    }

    private fun load() {
        // Skips the call while a request is in flight or after an empty page.
        if (loading || !hasMore) return
        loading = true
        api.loadBlockList(page).enqueue(object : Callback<List<BlockMemberWrapper>> {
            override fun onResponse(call: Call<List<BlockMemberWrapper>>, response: Response<List<BlockMemberWrapper>>) {
                loading = false
                // An HTTP error leaves page and hasMore as they were, so the next bottom scroll
                // asks for the same page again.
                if (!response.isSuccessful) {
                    refresh()
                    return
                }
                val added = response.body().orEmpty()
                // An empty or null body ends paging. For example, if page 3 returns nothing,
                // hasMore becomes false, page stays 3 and no further request is made.
                hasMore = added.isNotEmpty()
                if (hasMore) page++
                members.addAll(added)
                refresh()
            }

            override fun onFailure(call: Call<List<BlockMemberWrapper>>, t: Throwable) {
                loading = false
                refresh()
            }
        })
    }

    private fun unblock(item: BlockMemberWrapper) {
        // With no member or no id, no request is sent.
        val id = item.member?.id ?: return
        api.changeBlockState("cancel", id).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (!response.isSuccessful) {
                    ToastUtils.show("移除失败")
                    return
                }
                // Removes the first entry equal to item. page is not changed.
                members.remove(item)
                refresh()
                ToastUtils.show("已移除")
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                ToastUtils.show("移除失败")
            }
        })
    }

    /**
     * Rebinds every row, since a removal or an appended page can shift positions.
     */
    private fun refresh() {
        adapter.notifyDataSetChanged()
        empty.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member_black_list, parent, false)) {}

        override fun getItemCount() = members.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = members[position]
            ImageLoader.load(holder.itemView.findViewById<ImageView>(R.id.iv_avatar), item.member?.avatar, isCircle = true)
            holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = item.member?.nickname
            // Set on each bind, so a recycled row unblocks the item it currently shows.
            holder.itemView.findViewById<View>(R.id.btn_action).setOnClickListener { unblock(item) }
        }
    }

    companion object {
        fun newInstance() = BlackListFragment()
    }
}
