/*
 * Collects the options for one navigate(builder) call through chained setters, each of which
 * mutates this instance and returns it. Navigators can read the properties, but only those setters
 * can write them.
 */
package app.navigation

import androidx.fragment.app.Fragment

class NavOptionsBuilder {
    var enabled: Boolean = true
        private set
    var addToBackStack: Boolean = true
        private set
    var clearStack: Boolean = false
        private set
    /**
     * Null means no animation was set; setAnimations fills all four together.
     */
    var enterAnim: Int? = null
        private set
    var exitAnim: Int? = null
        private set
    var popEnterAnim: Int? = null
        private set
    var popExitAnim: Int? = null
        private set

    /**
     * Stays null unless setFragment is called, as Navigator.navigate(fragment) does.
     */
    var fragment: Fragment? = null
        private set
    var tag: String? = null
        private set

    /**
     * Defaults to STANDARD unless setMode chooses SINGLE_INSTANCE.
     */
    var mode: NavigationMode = NavigationMode.STANDARD
        private set

    fun setEnabled(enable: Boolean): NavOptionsBuilder {
        this.enabled = enable
        return this
    }

    fun setAddToBackStack(addToBackStack: Boolean): NavOptionsBuilder {
        this.addToBackStack = addToBackStack
        return this
    }

    fun setClearStack(clearStack: Boolean): NavOptionsBuilder {
        this.clearStack = clearStack
        return this
    }

    fun setAnimations(
        enter: Int,
        exit: Int,
        popEnter: Int,
        popExit: Int
    ): NavOptionsBuilder {
        this.enterAnim = enter
        this.exitAnim = exit
        this.popEnterAnim = popEnter
        this.popExitAnim = popExit
        return this
    }

    fun setFragment(fragment: Fragment): NavOptionsBuilder {
        this.fragment = fragment
        return this
    }

    fun setMode(mode: NavigationMode): NavOptionsBuilder {
        this.mode = mode
        return this
    }
}
