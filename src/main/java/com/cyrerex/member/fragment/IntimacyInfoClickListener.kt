/*
 * Opens the couple-space dialog when clicked, passing the member's id and the id of the member's
 * cp partner.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class IntimacyInfoClickListener(
    private val member: Member
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // target_id is null when the member has no cp or the cp has no member; intimacy_relation
        // is always 1.
        Router.buildRoute("/open/dialog/cp/space")
            .addParam("target_id", member.cp?.member?.id)
            .addParam("member_id", member.id)
            .addParam("intimacy_relation", 1)
            .go()
    }
}
