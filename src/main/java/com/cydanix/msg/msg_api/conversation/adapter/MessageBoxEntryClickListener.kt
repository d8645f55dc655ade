/*
 * On a debounced tap, opens the message box list screen through Router without passing any
 * arguments.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class MessageBoxEntryClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        Router.build("/msg/message_box_list")
            .navigate()
    }
}
