/*
 * Click handler that opens the relation space for the card view's bannerJumpIntimacyRelation,
 * always passing the fixed argument 2.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

class SpaceJumpListener(
    private val cardView: ConversationHeaderCardView
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        cardView.enterRelationSpace(cardView.bannerJumpIntimacyRelation, 2)
    }
}
