/*
 * Forwards each Navigator call to one navigator bound at runtime, giving callers a single global
 * entry point. bindNavigator stores that target and applies settings to the shared Config. Before
 * binding, forwarded calls do nothing and return null or false, most of them after logging an
 * error with a stack trace. getNavigator instead reads the navigator from a NavHostActivity
 * context.
 */
package app.navigation

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.prompt.PromptThrottle
import com.daltavia.core.navigation.container.NavHostActivity

object DefaultNavigator : Navigator {

    /**
     * Null until bindNavigator runs; a later bind replaces it.
     */
    private var navigator: Navigator? = null

    private val TAG: String = DefaultNavigator::class.java.simpleName

    /**
     * Only logs when unbound and never throws, so callers still have to null-check the navigator.
     */
    fun ensureNavigator() {
        if (navigator == null) {
            logger.e(
                TAG,
                "mDefaultNavigator not init,stacktrace" + Log.getStackTraceString(Throwable())
            )
        }
    }

    fun getNavigator(context: Context): Navigator {
        logger.i(TAG, "getNavigator :: type = ${context.javaClass.name}")
        // Unchecked cast: a context that is not a NavHostActivity throws ClassCastException here.
        val activity = context as NavHostActivity
        return activity.navigator
    }

    /**
     * The block runs against the same config object on every bind, so settings from an earlier
     * bind stay unless the block overwrites them.
     */
    fun bindNavigator(navigator: Navigator, block: (Config.() -> Unit)?) {
        this.navigator = navigator
        block?.invoke(config)
    }

    override fun getFragmentManager(): FragmentManager? {
        ensureNavigator()
        return navigator?.getFragmentManager()
    }

    override fun navigateUp() {
        ensureNavigator()
        navigator?.navigateUp()
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        ensureNavigator()
        navigator?.setEntryPoint(fragment, addToBackStack, tag)
    }

    override fun showDialog(
        dialog: DialogFragment,
        manager: FragmentManager?,
        requestCode: Int,
        throttle: PromptThrottle?
    ) {
        ensureNavigator()
        navigator?.showDialog(dialog, manager, requestCode, throttle)
    }

    override fun navigate(builder: NavOptionsBuilder) {
        ensureNavigator()
        navigator?.navigate(builder)
    }

    /**
     * Unlike its siblings it skips ensureNavigator, so an unbound call is silently ignored.
     */
    override fun popBackStack(tag: String) {
        navigator?.popBackStack(tag)
    }

    override fun getCurrentFragment(): Fragment? {
        var fragment: Fragment? = null
        // Any exception thrown by the bound navigator is discarded and the result stays null, the
        // same as when unbound.
        try {
            navigator?.apply {
                fragment = getCurrentFragment()

            }
        } catch (e: Exception) {
        }
        return fragment
    }

    override fun isInBackStack(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean {
        ensureNavigator()
        return this.navigator?.isInBackStack(fragmentManager, fragment) ?: false
    }

    // The callers' other names for the calls above.
    fun currentFragment() = getCurrentFragment()
    fun topFragment() = getCurrentFragment()
    fun currentFragmentManager() = getFragmentManager()
    fun getBarFragmentManager() = getFragmentManager()
    fun goBack() = navigateUp()
    fun back() = navigateUp()
    fun closeCurrentPage() = navigateUp()
    /**
     * Goes through the interface's default navigate(fragment), which builds a NavOptionsBuilder
     * with addToBackStack true and comes back to the override above, so the unbound check still
     * applies.
     */
    fun showFragment(fragment: Fragment) = navigate(fragment)
    fun openFragment(fragment: Fragment) = navigate(fragment)
    fun show(dialog: DialogFragment, throttle: PromptThrottle? = null) = showDialog(dialog, throttle = throttle)
    fun showDialogFragment(dialog: DialogFragment) = showDialog(dialog)
    fun showDialogAction(dialog: DialogFragment) = showDialog(dialog)
    fun showDialogWithThrottle(dialog: DialogFragment, throttle: PromptThrottle?) = showDialog(dialog, throttle = throttle)
    fun navigateDialog(dialog: DialogFragment, promptThrottle: PromptThrottle? = null) = showDialog(dialog, throttle = promptThrottle)

    /** A dialog is shown as a dialog, any other fragment opened as a page. */
    fun navigateTo(fragment: Fragment, manager: FragmentManager? = null) =
        if (fragment is DialogFragment) showDialog(fragment, manager) else navigate(fragment)

    class Config {
        var enabled: Boolean = true

        fun isDialogEnabled() = enabled
    }

    val config = Config()
}
