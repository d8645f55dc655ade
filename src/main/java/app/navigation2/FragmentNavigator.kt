/*
 * Drives screen navigation inside one container of a single FragmentManager and shows dialogs over
 * it. navigate(builder) reads the options, sends a DialogFragment to showDialog, and then does one
 * of two things: it returns to an existing single-instance back-stack entry by popping down to it,
 * or it commits a replace or add transaction, clearing the stack first if asked. showDialog hands
 * dialogs to DialogShowManager when a throttle is given and DefaultNavigator.config allows
 * dialogs, and otherwise shows them directly. Every transaction is committed with
 * commitAllowingStateLoss, and back-stack lookups match entry names by substring.
 */
package app.navigation2

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.DefaultNavigator
import app.navigation.NavOptionsBuilder
import app.navigation.NavigationMode
import app.navigation.Navigator
import app.navigation.R
import app.navigation.logger
import app.prompt.PromptThrottle
import com.daltavia.core.navigation.manager.DialogShowManager

class FragmentNavigator(
    @param:IdRes private val rootContainerId: Int,
    private val fragmentManager: FragmentManager
) : Navigator {
    private val TAG = FragmentNavigator::class.java.simpleName

    init {
        fragmentManager.addOnBackStackChangedListener {
        }
    }

    override fun navigate(block: NavOptionsBuilder.() -> Unit) {
        super.navigate(block)
    }

    /**
     * Adds rather than replaces, so an existing fragment in the container stays; the fragment tag
     * is always the class name, while the back-stack name uses tag unless it is blank.
     */
    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        logger.i(TAG, "setEntryPoint :: fragment = ${fragment.javaClass.name}")
        fragmentManager.beginTransaction().apply {
            add(rootContainerId, fragment, fragment.javaClass.name)
            if (addToBackStack) addToBackStack(if (tag.isBlank()) fragment.javaClass.name else tag)
        }.commitAllowingStateLoss()
    }

    override fun showDialog(
        dialog: DialogFragment,
        fragmentManager: FragmentManager?,
        flags: Int,
        throttle: PromptThrottle?
    ) {
        // Both conditions must hold for the queued path; with a null throttle the dialog is always
        // shown at once below.
        if (throttle != null && DefaultNavigator.config.isDialogEnabled()) {
            DialogShowManager.addDialog(dialog, fragmentManager, flags, throttle)
        } else {
            logger.v(
                TAG,
                "showDialog :: dialog = ${dialog.javaClass.name}, fragmentManager = $fragmentManager"
            )
            // A null manager falls back to the one this navigator was built with.
            val fm = fragmentManager ?: this.fragmentManager
            val tag = dialog.javaClass.name
            // single-top: drop the previous instance instead of showing a new one
            if (flags == 256) {
                // The lookup uses the class name as tag, so any earlier instance of the same
                // dialog class counts as the previous one.
                val fragment = fm.findFragmentByTag(tag)
                if (fragment != null) {
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                    logger.v(TAG, "showDialog :: single top : found previous instance")
                    return
                }
                logger.v(TAG, "showDialog :: single top : no previous found")
            }
            dialog.show(fm, tag)
        }
    }

    override fun navigate(builder: NavOptionsBuilder) {
        val fragment = builder.fragment
        // An explicit tag wins; otherwise the fragment's class name is used, and with a null
        // fragment the tag becomes the empty string.
        val tag = builder.tag ?: fragment?.javaClass?.name.orEmpty()
        val clearStack = builder.clearStack
        val enableAnim = builder.enabled
        val addToBackStack = builder.addToBackStack
        val singleInstance = builder.mode == NavigationMode.SINGLE_INSTANCE
        logger.i(
            TAG,
            "navigate :: fragment = ${fragment?.javaClass?.name ?: "null"}, tag  = $tag, " +
                "enableAnim = $enableAnim, clearStack = $clearStack, addToBackStack = $addToBackStack"
        )

        // A dialog is shown as a dialog over the current page, not put in the page container.
        if (fragment is DialogFragment) return showDialog(fragment)

        // Single-instance only reuses an entry whose back-stack name equals tag exactly, unlike
        // the substring matching used by popBackStack and isInBackStack.
        if (singleInstance && (0 until fragmentManager.backStackEntryCount).any {
                fragmentManager.getBackStackEntryAt(it).name == tag
            }) {
            val fragmentFound = fragmentManager.findFragmentByTag(tag)
            // New arguments are copied onto the existing instance, and popBackStack with flag 0
            // pops only the entries above the named one, which stays on top.
            if (fragmentFound != null) fragmentFound.arguments = builder.fragment?.arguments
            fragmentManager.popBackStack(tag, 0)
        } else {
            // A null fragment is accepted only when an existing single-instance entry was found
            // above.
            if (fragment == null) throw IllegalArgumentException("Fragment is null")

            // The stack is cleared before the new transaction is built, so that the new fragment
            // lands on an emptied stack.
            if (clearStack) {
                this.clearStack()
            }

            fragmentManager.beginTransaction().also { ft ->
                if (enableAnim) {
                    val enterAnimRes = builder.enterAnim ?: R.anim.enter
                    // An exit animation of 0 means the outgoing fragment is not animated unless
                    // the builder sets one.
                    val exitAnimRes = builder.exitAnim ?: 0
                    val popEnterRes = builder.popEnterAnim ?: R.anim.pop_enter1
                    val popExitAnim = builder.popExitAnim ?: R.anim.pop_exit
                    ft.setCustomAnimations(enterAnimRes, exitAnimRes, popEnterRes, popExitAnim)
                }
                // With the stack cleared and no fragment attached, the fragment is added as the
                // root and never put on the back stack, even if addToBackStack is true.
                if (clearStack && fragmentManager.fragments.isEmpty()) {
                    ft.add(rootContainerId, fragment, tag)
                } else {
                    ft.replace(rootContainerId, fragment, tag)
                    if (addToBackStack) {
                        ft.addToBackStack(tag)
                    }
                }
            }.commitAllowingStateLoss()
        }

        logger.v(TAG, "navigate :: stack = $stackNames")
    }

    override fun isInBackStack(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean {
        val fm = fragmentManager ?: this.fragmentManager
        // This is true if a fragment of exactly that class is attached, or if any back-stack name
        // contains the class name.
        return fm.hasFragmentOf(fragment) || fm.hasBackStackEntry(fragment.name)
    }

    override fun getFragmentManager(): FragmentManager = fragmentManager

    override fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(rootContainerId)
    override fun popBackStack(tag: String) {
        val backStackCount = fragmentManager.backStackEntryCount
        if (backStackCount < 0) return
        // Entries are scanned from the bottom, and the first one whose name contains tag is popped
        // with flag 1 (inclusive), removing it and everything above it; an index that throws is
        // skipped.
        for (i in 0..backStackCount) {
            try {
                val backStackEntry = fragmentManager.getBackStackEntryAt(i)
                val hit = backStackEntry.name?.contains(tag) == true
                if (hit) {
                    fragmentManager.popBackStack(backStackEntry.id, 1)
                    break
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun navigate(fragment: Fragment, addToBackStack: Boolean) {
        super.navigate(fragment, addToBackStack)
    }

    override fun navigateUp() {
        try {
            // Pops only the top entry; any failure is logged instead of thrown.
            fragmentManager.popBackStack()
        } catch (e: Throwable) {
            logger.e(TAG, "popBack :: error = ${e.message}")
        }
    }

    private fun clearStack() {
        val backStackCount = fragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            try {
                val list = mutableListOf<String>()
                // This walks from the top entry down, popping each one inclusively by id; the pops
                // are queued, so the entry reads in this loop still see the original stack.
                for (i in backStackCount - 1 downTo 0) {
                    val entry = fragmentManager.getBackStackEntryAt(i)
                    fragmentManager.popBackStack(entry.id, 1)
                    list.add("${entry.name}(${entry.id})")
                }
                logger.v(TAG, "clearStack :: cleared = $list")
            } catch (e: Exception) {
                e.printStackTrace()
                logger.e(TAG, "clearStack :: error, exp = ${e.message}")
            }
        } else {
            logger.v(TAG, "clearStack :: empty stack")
        }
    }

    private fun FragmentManager.hasBackStackEntry(tag: String): Boolean {
        // A name counts as a hit when it contains tag as a substring, so a tag of "Home" also
        // matches "HomeDetail"; an index that throws is ignored.
        for (index in 0..backStackEntryCount) {
            try {
                getBackStackEntryAt(index).name?.apply {
                    val hit = contains(tag)
                    if (hit) return true
                }
            } catch (_: Exception) {
            }
        }
        return false
    }

    /**
     * Builds a log string such as "[a, b]" from the back-stack names, bottom first.
     */
    private val stackNames: String
        get() = (0 until fragmentManager.backStackEntryCount).map {
            fragmentManager.getBackStackEntryAt(it).name
        }.joinToString(", ", prefix = "[", postfix = "]")

    /**
     * This compares exact runtime classes, so subclasses of the given class do not match.
     */
    private fun FragmentManager.hasFragmentOf(fragment: Class<out Fragment>) =
        fragments.any { fragment == it.javaClass }
}
