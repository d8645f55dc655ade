package com.cyrerex.member.fragment

import com.daltavia.core.router.callback.RouterCallback
import router.Router

class CpGiftInfoAction(private val fragment: JhNoClickMemberInfoFragment) : () -> Unit {
    /**
     * Runs only after getCpGiftInfo delivers gift info; if the route's result is not a
     * RouterCallback, no refresh listener is set.
     */
    override fun invoke() = fragment.getCpGiftInfo { giftInfo ->
        val presenter = Router.build("/bind/cp/dialog")
            .withParam("target_member", fragment.mTargetMember)
            .withParam("gift_info", giftInfo)
            .withParam("is_free", false)
            .create() as? RouterCallback<*>
        // Refresh the relation button once the bind dialog reports back
        presenter?.then { fragment.initRelationButton() }
    }
}
