/*
 * Click handler that opens the garden dialog route when a member is present. It passes the
 * member's id as encrypted_user_id and its member_id as member_id.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class GardenHeaderClickListener(private val member: Member?) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        member?.let {
            // A null member, or a member whose id is null, makes the click do nothing.
            if (member.id != null) {
                Router.build("/cyrerex/garden/dialog")
                    .withParam("encrypted_user_id", member.id)
                    .withParam("member_id", member.member_id)
                    .navigate()
            }
        }
    }
}
