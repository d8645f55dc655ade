/*
 * Opens the member title dialog on click and preselects the given title by its id.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.MemberTitleItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class MemberTitleClickListener(
    private val memberTitle: MemberTitleItem?
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // When the title is null, select_id is passed as null.
        Router.buildRoute("/member/dialog/show_member_title_dialog")
            .addParam("select_id", memberTitle?.id)
            .go()
    }
}
