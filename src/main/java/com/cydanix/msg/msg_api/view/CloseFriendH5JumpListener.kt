/*
 * Click handler that forwards a banner tap to the card view's openCloseFriendIntimacyH5; the
 * clicked view argument is not used.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 关系横幅点击：打开密友亲密度 H5
 */
class CloseFriendH5JumpListener(
    private val cardView: ConversationHeaderCardView
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        cardView.openCloseFriendIntimacyH5()
    }
}
