package com.cyrerex.member.fragment

import presenter.AuthPresenter
import router.Router

class CpGiftInfoAction(private val fragment: JhNoClickMemberInfoFragment) : () -> Unit {
    /**
     * Runs only after getCpGiftInfo delivers gift info; if the route's result is not an
     * AuthPresenter, no refresh listener is set.
     */
    override fun invoke() = fragment.getCpGiftInfo { giftInfo ->
        val presenter = Router.build("/bind/cp/dialog")
            .withParam("target_member", fragment.mTargetMember)
            .withParam("gift_info", giftInfo)
            .withParam("is_free", false)
            .create() as? AuthPresenter
        // Refresh the relation button once the bind dialog reports back
        presenter?.setRefreshListener { fragment.initRelationButton() }
    }
}
