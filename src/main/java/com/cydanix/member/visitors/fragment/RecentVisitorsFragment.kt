/*
 * Shows profile visitors from a fragment-owned list, filled from
 * RecentVisitorsViewModel.recentVisitors. load() asks for the current page unless a request is
 * pending or the last page came back empty. It runs once when the view is ready and again whenever
 * the list can no longer scroll down. Each result clears the list on page 1, appends its rows and
 * advances the page if rows came in. loadStatus only ends the pending state. Tapping a row opens
 * that member's profile.
 */
package com.cydanix.member.visitors.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.viewmodel.RecentVisitorsViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import imageload.ImageLoader
import router.Router

/** "/member/visitors": the members who visited my profile, page by page as the list is scrolled to its end. */
class RecentVisitorsFragment : BaseFragment() {
    /**
     * Filled by RecentVisitorsFragmentInjection from the route's from_page variable.
     */
    var fromPage: String? = null

    private lateinit var viewModel: RecentVisitorsViewModel
    private val visitors = ArrayList<LikedMeMember>()
    /**
     * Next page to request, one-based; it advances only after a non-empty result.
     */
    private var page = 1
    private var loading = false
    private var hasMore = true
    /**
     * Identity of the last handled result. It starts as Unit so the first delivered value, even
     * null, differs. LiveData redelivers its latest value to a new observer when the view is
     * recreated, and this check keeps that value from being appended twice.
     */
    private var lastResult: Any? = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recent_visitors, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_back).setOnClickListener { activity?.onBackPressed() }
        val empty = view.findViewById<TextView>(R.id.tv_empty)
        val list = view.findViewById<RecyclerView>(R.id.rv_visitors)
        val adapter = VisitorAdapter()
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires whenever the bottom is reached; load() drops the call while a request is
                // pending or paging has ended.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
        viewModel = ViewModelProvider(this)[RecentVisitorsViewModel::class.java]
        viewModel.recentVisitors.observe(viewLifecycleOwner) { result ->
            if (result === lastResult) return@observe
            lastResult = result
            loading = false
            // page is still the page just requested, since it advances only further down. So page
            // 1 here means a fresh load that replaces the list.
            if (page == 1) visitors.clear()
            val added = result.orEmpty()
            // An empty page ends paging for this fragment. For example, if page 3 comes back
            // empty, page stays 3 and load() returns early from then on.
            hasMore = added.isNotEmpty()
            if (hasMore) page++
            visitors.addAll(added)
            adapter.notifyDataSetChanged()
            empty.visibility = if (visitors.isEmpty()) View.VISIBLE else View.GONE
        }
        // A status update leaves page and hasMore as they are, so the next scroll to the end asks
        // for the same page again.
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            loading = false
            empty.visibility = if (visitors.isEmpty()) View.VISIBLE else View.GONE
        }
        load()
    }

    private fun load() {
        if (loading || !hasMore) return
        loading = true
        viewModel.loadVisitors(page)
    }

    private inner class VisitorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_visitor, parent, false)) {}

        override fun getItemCount() = visitors.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val visitor = visitors[position]
            val item = holder.itemView
            ImageLoader.load(item.findViewById<ImageView>(R.id.iv_avatar), visitor.avatar, isCircle = true)
            item.findViewById<TextView>(R.id.tv_nickname).text = visitor.nickname
            item.findViewById<TextView>(R.id.tv_visit_time).text = visitor.visit_time
            item.setOnClickListener { Router.build("/member/info").withParam("id", visitor.id).navigate() }
        }
    }
}
