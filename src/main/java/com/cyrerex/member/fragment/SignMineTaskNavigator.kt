/*
 * Singleton function object that navigates to the family task sign_mine_auto route.
 */
package com.cyrerex.member.fragment

import router.Router

object SignMineTaskNavigator : () -> Unit {
    override fun invoke() {
        Router.build("/cyrerex/family/task/sign_mine_auto").navigate()
    }
}
