/*
 * Vertical, non-reversed layout manager for the conversation list that pins horizontal scrolling
 * off and vertical scrolling on.
 */
package com.cydanix.msg.msg_api.conversation

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.msg.msg_api.conversation.adapter.ScrollLinearLayoutManager

class TabConversationListFragmentLayoutManager(context: Context) : ScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = true
}
