/*
 * Shows a list of friends' current statuses as RecyclerView cards and lets the user like or unlike
 * each status's moment. onCreateViewHolder inflates a card, onBindViewHolder hands its FriendState
 * to initItem, and initItem fills the views and wires the buttons. A like click calls
 * praiseMoment, changes the FriendState in place when the request succeeds, and redraws through
 * updateLikeView. One isRequesting flag is shared by every row, and currentMember is read once
 * when the adapter is built.
 */
package com.daltavia.business.moment.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorbero.EventTracker
import app.moment.api.MomentApi
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.databinding.ItemFriendStateDetailBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.common.bean.Moment
import sensorevent.MomentClickEvent
import httpcall.enqueueResult
import imageload.loadImage
import app.auth.HttpClientManager
import resources.R
import router.Router
import app.session2.MemberSession

class FriendStateDetailAdapter(
    private var friendStates: List<FriendState>?,
    private var sensorsPageTitle: String?
) :
    RecyclerView.Adapter<FriendStateDetailAdapter.FriendStateDetailViewHolder>() {
    /**
     * Compared with each row's uid in initItem to decide whether that row gets the change-state
     * controls.
     */
    private var currentMember: Member? = MemberSession.getInstance().getCurrentMember()

    // Set while a like request is running; further like clicks are ignored until it finishes
    private var isRequesting = false

    /**
     * Holders are recycled, so each view that depends on the row, including visibility, is set
     * again on every bind.
     */
    private fun initItem(holder: FriendStateDetailViewHolder, state: FriendState, position: Int) {
        holder.mBinding.tvNickname.text = state.nick_name
        holder.mBinding.ivStateBg.loadImage(state.current_state?.state_bg)
        holder.mBinding.ivStateIcon.loadImage(state.current_state?.icon)
        holder.mBinding.cvAvatarBg.setColor(Color.WHITE).isFill(true).setWidth(0f).refresh()
        holder.mBinding.ivAvatar.loadImage(state.avatar_url, circle = true)
        holder.mBinding.tvTime.text = state.moment_detail?.time_desc
        holder.mBinding.tvContent.text = state.moment_detail?.content
        holder.mBinding.tvStateName.text = state.current_state?.name
        holder.mBinding.ivStateTagIcon.loadImage(state.current_state?.icon)

        updateLikeView(holder, state, position)

        val uid = state.uid
        // With no current member the right side is null, so only a row whose uid is also null
        // matches.
        if (uid == currentMember?.id) {
            holder.mBinding.changeStateHint.visibility = View.VISIBLE
            holder.mBinding.btnChangeState.visibility = View.VISIBLE
            holder.mBinding.btnChangeState.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.build("/moment/publish_status")
                        .track(
                            "common_refer_page",
                            "moment_type"
                        )
                        .start()
                }
            })
        } else {
            // Both views are hidden again here because the recycled holder may have shown them for
            // the member's own row.
            holder.mBinding.changeStateHint.visibility = View.GONE
            holder.mBinding.btnChangeState.visibility = View.GONE
        }

        // Registering a new listener on each bind replaces the one from the holder's previous row.
        holder.mBinding.ivLike.setOnClickListener { v ->
            val like = !(state.moment_detail?.is_like ?: false)
            val action = if (like) "like" else "cancel"
            // The flag is adapter-wide, so a pending request on one card also blocks likes on
            // every other card.
            if (isRequesting) {
                return@setOnClickListener
            }
            isRequesting = true
            praiseMoment(state.moment_detail?.moment_id, action) { momentRsp ->
                var count: Int = state.moment_detail?.like_count ?: 0
                count += if (like) 1 else -1
                count = if (count < 0) 0 else count
                // update
                state.moment_detail?.is_like = like
                state.moment_detail?.like_count = count
                // force refresh
                if (friendStates?.getOrNull(holder.adapterPosition) === state) {
                    updateLikeView(holder, state, position)
                }
            }
            // Sent on each accepted click, before the server answers.
            EventTracker.track(
                MomentClickEvent(
                    sensorsPageTitle,
                    state.moment_detail?.moment_id,
                    state.moment_detail?.exptRecomId,
                    state.uid,
                    state.moment_detail?.member?.getShadowId()
                )
            )
        }
    }

    private fun updateLikeView(
        holder: FriendStateDetailViewHolder,
        state: FriendState,
        position: Int
    ) {
        holder.mBinding.cvLikeBg.setWidth(0f).setColor(Color.parseColor("#1A000000"))
            .isFill(true).refresh()
        holder.mBinding.ivLike.setImageResource(if (state.moment_detail?.is_like == true) R.drawable.aj_icon_praised else R.drawable.aj_icon_praise_black)
        // A missing count would show as the text "null", but the next step hides the view in that
        // case.
        holder.mBinding.tvLikeCount.text = state.moment_detail?.like_count.toString()
        holder.mBinding.tvLikeCount.visibility = if ((state.moment_detail?.like_count
                ?: 0) <= 0
        ) View.GONE else View.VISIBLE
    }

    private fun praiseMoment(
        momentId: String?,
        action: String?,
        callback: (momentRsp: Moment?) -> Unit
    ) {
        // Only onSuccess runs the callback. All three outcomes clear isRequesting so likes can be
        // sent again.
        HttpClientManager.create(MomentApi::class.java)
            .likeMoment(momentId, action, null)
            .enqueueResult {
                onSuccess { _, rsp ->
                    isRequesting = false
                    callback(rsp)
                }
                onError { _, _ -> isRequesting = false }
                onFailure { _, _ -> isRequesting = false }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendStateDetailViewHolder {
        val binding = ItemFriendStateDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FriendStateDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendStateDetailViewHolder, position: Int) {
        // A null list binds nothing.
        friendStates?.get(position)?.let { initItem(holder, it, position) }
    }

    /**
     * A null list counts as an empty list.
     */
    override fun getItemCount(): Int = friendStates?.size ?: 0

    inner class FriendStateDetailViewHolder(val mBinding: ItemFriendStateDetailBinding) :
        RecyclerView.ViewHolder(mBinding.root)

}
