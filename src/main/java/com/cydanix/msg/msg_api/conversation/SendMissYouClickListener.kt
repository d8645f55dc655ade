/*
 * Click handler that opens the /chat/send_miss_you route through the router, with no parameters,
 * each time onNoDoubleClick fires.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.getRouter

internal class SendMissYouClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        getRouter("/chat/send_miss_you").go()
    }
}
