package router

import app.navigation.DefaultNavigator

/** The screens in the nav host. */
object RouteStack {
    /** Takes the fragments of these class names (simple names) out of the nav host. */
    fun removeFragments(vararg names: String) {
        val fm = DefaultNavigator.getFragmentManager() ?: return
        val gone = fm.fragments.filter { it.javaClass.simpleName in names }
        if (gone.isNotEmpty()) fm.beginTransaction().apply { gone.forEach { remove(it) } }.commitAllowingStateLoss()
    }
}
