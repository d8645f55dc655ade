/*
 * Click handler that opens the honor title route with no parameters.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class HonorTitleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        Router.build("/member/honor_title")
            .navigate()
    }
}
