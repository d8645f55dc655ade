/*
 * A no-argument callback that closes the current screen by navigating up.
 */
package com.cyrerex.member.fragment

import app.navigation.DefaultNavigator

object ClosePopupAction : () -> Unit {
    override fun invoke() {
        DefaultNavigator.navigateUp()
    }
}
