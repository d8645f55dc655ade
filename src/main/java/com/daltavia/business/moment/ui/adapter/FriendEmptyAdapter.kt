/*
 * Binds a single empty-state row of the friends moment list to a CloseFriendMomentEmptyView and
 * reports two analytics popup events. onCreateView builds the view at full width. bindViewHolder
 * wires the view's action to the invite callback followed by the invite event, and requests the
 * no-moment event on every bind. The flags checked in the two show methods let each event through
 * only once per adapter instance. Events go to the IdentityManager service from AnalysisSdk and
 * are dropped if no service is returned.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalysisSdk
import app.recycler.ItemBinder
import analytics.IdentityManager
import events.InvitePopupEvent
import events.NoMomentPopupEvent
import com.daltavia.business.moment.view.CloseFriendMomentEmptyView
import com.daltavia.feature.moment.common.bean.FriendEmptyBean

/**
 * Adapter for friend empty state
 */
class FriendEmptyAdapter(
    private var context: Context,
    private var emptyData: FriendEmptyBean?,
    val inviteCallback: (() -> Unit)
) : ItemBinder<FriendEmptyBean, RecyclerView.ViewHolder>(emptyData) {

    /**
     * Per-instance guards so repeated binds and clicks track each popup event at most once;
     * nothing resets them.
     */
    private var noMomentPopupShown = false
    private var invitePopupShown = false


    override fun onCreateView(parent: ViewGroup): View {
        val view = CloseFriendMomentEmptyView(parent.context)
        // Full width and content height, so the empty view spans the list and sizes to its own
        // content.
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * The cast is a safe cast: if itemView is some other view, no click handler is set, but the
     * no-moment event is still requested.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as? CloseFriendMomentEmptyView)?.bindData(true) {
            inviteCallback.invoke()
            // The callback runs on every click, while the invite event is tracked only for the
            // first click.
            showInvitePopup("add_nomoment", "add_friends")
        }
        showNoMomentPopup("add_nomoment")
    }

    private fun showNoMomentPopup(popupType: String?) {
        if (noMomentPopupShown) return
        // The flag is set before the service lookup, so if no service is available the event is
        // lost and not retried later.
        noMomentPopupShown = true
        
        (AnalysisSdk.getService(IdentityManager::class.java))?.let {
            val event = NoMomentPopupEvent().apply {
                put("\$title", "friends_moment")
                put("common_popup_type", popupType)
            }
            it.track(event)
        }
    }

    private fun showInvitePopup(popupType: String?, buttonContent: String?) {
        if (invitePopupShown) return
        invitePopupShown = true
        
        (AnalysisSdk.getService(IdentityManager::class.java))?.let {
            val event = InvitePopupEvent().apply {
                put("\$title", "friends_moment")
                put("common_popup_type", popupType)
                put("common_popup_button_content", buttonContent)
            }
            it.track(event)
        }
    }
}
