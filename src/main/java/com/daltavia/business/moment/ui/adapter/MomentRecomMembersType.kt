/*
 * Binds a recommended-members row that shows the wrapper's recom_list in a horizontal list. A tap
 * on a member either joins that member's live room or opens their info page. The "more" area
 * fetches a new set of members and writes it back into the same wrapper, then asks for this item
 * to be redrawn. That redraw runs bindViewHolder again, which rebuilds the list from the updated
 * recom_list. An empty result shows a toast and keeps the current members.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.api.MomentApi
import app.auth.HttpClientManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.MomentRecomMembersWrapper
import app.env.ToastUtils
import httpcall.request
import app.ids.LayoutIds
import app.ids3.ResourceIds
import app.recycler.ItemBinder
import router.Router
import app.session2.MemberSession

class MomentRecomMembersType constructor(
    data: MomentRecomMembersWrapper
) : ItemBinder<MomentRecomMembersWrapper, RecyclerView.ViewHolder>(data) {

    /**
     * This is the same object handed to the base class, so when loadMembers replaces recom_list
     * here, the next bind reads the new members.
     */
    private val wrapper: MomentRecomMembersWrapper? = data

    override fun getViewType(): Int = LayoutIds.itemMomentRecomMembers

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val list = wrapper?.recom_list
        val recyclerView = holder.itemView.findViewById<RecyclerView>(ResourceIds.recyclerView)
        // A fresh layout manager and adapter are set on every bind, so a redraw after
        // notifyItemChanged shows the replaced list rather than stale adapter data.
        recyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        val adapter = MomentMemberListAdapter(holder.itemView.context, list)
        recyclerView.adapter = adapter
        // 直播中的成员进入其直播间，否则打开成员资料页
        adapter.setOnMemberClickListener { member ->
            if (member != null && member.getMemberIsLiving() && member.id != MemberSession.getUid()) {
                Router.build("/live/join")
                    .withParam("live_params", LiveParamsBean().run {
                        // The room id comes from member_in_room and stays null if that field is
                        // missing.
                        room_id = member.member_in_room?.in_room_id
                        n_type = 1
                        room_type = 20001
                        enter_type = "moment_preview"
                        this
                    })
                    .navigate()
            } else {
                Router.build("/member/info")
                    .withParam("id", member?.id)
                    .navigate()
            }
        }
        holder.itemView.findViewById<LinearLayout?>(ResourceIds.moreLayout)?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The click goes through NoDoubleClickListener, so quick repeated taps do not
                // start several requests.
                loadMembers()
            }
        })
    }

    override fun onHolderAttached(holder: RecyclerView.ViewHolder) {
        super.onHolderAttached(holder)
    }

    override fun onHolderDetached(holder: RecyclerView.ViewHolder) {
        super.onHolderDetached(holder)
    }

    private fun loadMembers() {
        HttpClientManager.create(MomentApi::class.java)
            .getRecomMembersNormal().request {
                onSuccess { httpCall, response ->
                    val momentList = response?.moment_list
                    if (momentList != null) {
                        if (momentList.isEmpty()) {
                            ToastUtils.show("没有更多啦~")
                        } else {
                            // Each returned moment gives one member, in the same order, so the new
                            // list has as many entries as moment_list.
                            wrapper?.recom_list = momentList.map { it.member }
                            notifyItemChanged()
                        }
                    }
                }
            }
    }

}
