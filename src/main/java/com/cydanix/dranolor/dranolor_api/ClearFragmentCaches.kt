/*
 * Removes four known pages from the navigation back stack by their fully qualified class names
 * when invoked as a plain no-argument function.
 */
package com.cydanix.dranolor.dranolor_api

import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.cydanix.dranolor.dranolor_api.music.MusicSearchFragment

// Pops the live room and its music / matching pages off the navigation stack.
object ClearFragmentCaches : () -> Unit {
    override fun invoke() {
        // qualifiedName is null for local or anonymous classes, so each name is null-checked
        // before popping.
        listOf(
            PublicLiveFragment::class.qualifiedName,
            MusicPlayTabFragment::class.qualifiedName,
            MusicSearchFragment::class.qualifiedName,
            FindCpMatchingFragment::class.qualifiedName
        ).forEach { className ->
            if (className != null) {
                DefaultNavigator.popBackStack(className)
            }
        }
    }
}
