/*
 * Shows one friend-state card filled by the companion's bindFriendState, which
 * FriendStateDetailFragment's pager also uses for its pages. A count line is appended below when
 * mFriendNum is positive.
 */
package com.daltavia.business.moment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.FriendState
import com.mltech.cyrerex.R
import imageload.ImageLoader

/** One close friend's state up close (avatar, name, state, latest moment), and how many other friends have one. */
class FriendStateEmojiInteractFragment : BaseFragment() {
    var mFriendState: FriendState? = null
    /**
     * Zero or less adds no count line.
     */
    var mFriendNum = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.item_friend_state_card, container, false)
        bindFriendState(root, mFriendState)
        // The cast assumes the layout's root is a ViewGroup. The count text is appended after its
        // last child.
        if (mFriendNum > 0) {
            (root as ViewGroup).addView(TextView(root.context).apply { text = getString(R.string.friend_state_friend_num, mFriendNum) })
        }
        return root
    }

    companion object {
        /** Fills a friend-state card (item_friend_state_card) with [state]. */
        fun bindFriendState(card: View, state: FriendState?) {
            // Every field is read through state?, so a null state clears the texts and loads a
            // null avatar.
            ImageLoader.load(card.findViewById<ImageView>(R.id.friendStateAvatar), state?.avatar_url, isCircle = true)
            card.findViewById<TextView>(R.id.friendStateName).text = state?.nick_name
            card.findViewById<TextView>(R.id.friendStateText).text = state?.current_state?.name
            card.findViewById<TextView>(R.id.friendStateMoment).text = state?.moment_detail?.content
        }
    }
}
