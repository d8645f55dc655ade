/*
 * Click handler that opens the my-moment route, passing the uid from MemberSession as target_id.
 */
package com.cyrerex.member.fragment

import android.view.View
import app.session2.MemberSession
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class MyMomentClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        Router.build("/member/my_moment").withParam("target_id", MemberSession.getUid()).navigate()
    }
}
