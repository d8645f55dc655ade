/*
 * Locates the PublicLiveFragment that other actions run against. Both fragment manager lookups use
 * the class's fully qualified name as the tag, so one added under another tag is found only
 * through the parent chain.
 */
package app.dranolor.bosom

import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment

// Searches the parent chain first, then the global and the activity fragment managers
internal fun Fragment.findPublicLiveFragment(): PublicLiveFragment? {
    var parent = parentFragment
    while (parent != null) {
        if (parent is PublicLiveFragment) return parent
        parent = parent.parentFragment
    }

    (DefaultNavigator.getFragmentManager()
        ?.findFragmentByTag(PublicLiveFragment::class.java.name) as? PublicLiveFragment)
        ?.let { return it }

    // Returns null when the fragment has no activity and no earlier lookup matched.
    return activity
        ?.supportFragmentManager
        ?.findFragmentByTag(PublicLiveFragment::class.java.name) as? PublicLiveFragment
}
