/*
 * Lists the rooms for the party tab and pages through them with FamilyApi.getMemberLiveRooms. The
 * host calls bindData with the room id before the view exists. onViewCreated resets paging and
 * requests page 1, and reaching the end of the list requests the next page. Page 1 replaces the
 * rows and later pages append them, until the response's has_more is not true. A room tap opens
 * /friend/live with a LiveParamsBean.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.family.adapter.NewFamilyMemberRoomListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyRoomListBean
import com.daltavia.core.uikit.containers.BaseFragment
import family.api.FamilyApi
import httpcall.request
import router.Router

/** The family page's party tab: the rooms its members are live in, page by page as the list scrolls to its end. */
class FamilyPartyRoomFragment : BaseFragment() {
    /**
     * While this is null, load() returns without sending a request.
     */
    private var roomId: String? = null
    private var page = 1
    private var hasMore = true
    private var loading = false
    private val adapter = NewFamilyMemberRoomListAdapter(mutableListOf())

    /**
     * Must be called before onViewCreated, or the first load does nothing. A later call alone
     * starts no request; the next end-of-list scroll does.
     */
    fun bindData(roomId: String?) {
        this.roomId = roomId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyPartyRoomFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // There is no direction check here; the guards in load() stop repeat or
                    // finished requests.
                    if (!recyclerView.canScrollVertically(1)) load()
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setClickListener(object : NewFamilyMemberRoomListAdapter.RoomClickListener {
            override fun onRoomClick(bean: FamilyPartyRoomListBean?) {
                val id = bean?.id ?: return
                Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                    room_id = id
                    n_type = 1
                    // The fallback 20001 is used when the bean has no room_type.
                    room_type = bean.room_type ?: 20001
                    come_from = "family_party"
                    enter_type = "family_party"
                }).navigate()
            }
        })
        // Reset on every view creation, so a recreated view starts again from page 1.
        page = 1
        hasMore = true
        load()
    }

    private fun load() {
        val id = roomId ?: return
        if (loading || !hasMore) return
        loading = true
        // The page is captured so the response is handled for the page it asked for. page advances
        // only on success, so a failed page is asked for again on the next scroll.
        val requested = page
        HttpClientManager.getService(FamilyApi::class.java).getMemberLiveRooms(id, requested).request {
            onSuccess { _, wrapper ->
                if (requested == 1) adapter.replaceData(wrapper?.list) else adapter.addData(wrapper?.list)
                // A missing has_more counts as false and ends paging.
                hasMore = wrapper?.has_more == true
                page = requested + 1
            }
            // The in-flight flag is cleared in onResult, separately from the success handler.
            onResult { loading = false }
        }
    }
}
