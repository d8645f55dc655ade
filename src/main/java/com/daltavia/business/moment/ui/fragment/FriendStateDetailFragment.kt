/*
 * Builds a horizontal RecyclerView that a PagerSnapHelper snaps to one card at a time, binding
 * each page with FriendStateEmojiInteractFragment.bindFriendState. Both fields are set by the
 * injection before the view is created, and the list is read once per view.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.FriendState
import com.mltech.cyrerex.R

/** The close friends' states, one per page to swipe through, opened at [position]. */
class FriendStateDetailFragment : BaseFragment() {
    var friendStates: List<FriendState>? = null
    var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null list gives an empty pager.
        val states = friendStates.orEmpty()
        val pager = RecyclerView(inflater.context)
        pager.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = states.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_friend_state_card, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                FriendStateEmojiInteractFragment.bindFriendState(holder.itemView, states[position])
        }
        // position is clamped to the list, e.g. 7 with 3 states opens the last state, at index 2.
        // With no states the upper bound is raised to 0, so coerceIn does not throw.
        pager.scrollToPosition(position.coerceIn(0, (states.size - 1).coerceAtLeast(0)))
        return pager
    }
}
