/*
 * Acts as an action that navigates up through DefaultNavigator when invoked.
 */
package com.cyrerex.member.fragment

import app.navigation.DefaultNavigator

object ResetSessionAction : () -> Unit {
    override fun invoke() = DefaultNavigator.navigateUp()
}
