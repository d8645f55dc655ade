/*
 * Builds a click listener for an unfinished relation task. Tasks with an action first complete
 * their jump_url, then jump through RelationTaskJumpCallback; tasks without one open the relation
 * space.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util.isNullString
import jump.JumpUrlCompleteUtils

internal fun RelationTaskClickListener(
    unfinished: RelationSpaceTodayTaskItem,
    cardView: ConversationHeaderCardView,
    intimacyRelation: Int
): NoDoubleClickListener = object : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        val action = unfinished.action
        // The jump runs inside the callback handed to completeUrl, not directly in this branch.
        if (!isNullString(action)) {
            val completeUrl: (completeUrl: String?) -> Unit =
                RelationTaskJumpCallback(
                    action = action,
                    cardView = cardView,
                    item = unfinished,
                )
            JumpUrlCompleteUtils.completeUrl(unfinished.jump_url, cardView.conversation?.user?.id, completeUrl)
        } else {
            // Without an action, the card opens its relation space at intimacyRelation.
            cardView.enterRelationSpace(intimacyRelation)
        }
    }
}
