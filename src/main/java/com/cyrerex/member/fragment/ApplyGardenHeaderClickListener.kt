/*
 * Click handler that routes to the garden dialog with the captured member's identifiers.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

internal class ApplyGardenHeaderClickListener(
    private val member: Member?
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // Nothing navigates unless both the member and its id are non-null; the id is sent as
        // encrypted_user_id.
        val member = member ?: return
        val encryptedUserId = member.id ?: return
        Router.build("/cyrerex/garden/dialog")
            .withParam("encrypted_user_id", encryptedUserId)
            .withParam("member_id", member.member_id)
            .navigate()
    }
}
