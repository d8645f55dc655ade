/*
 * Click listener, filtered through NoDoubleClickListener, that routes to "/chat/send_miss_you" via
 * Router.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class SendMissYouClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        Router.build("/chat/send_miss_you").navigate()
    }
}
