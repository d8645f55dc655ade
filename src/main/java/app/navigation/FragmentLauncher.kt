package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import router.RouteRequest

/** Opens a Fragment by class name: "class_name" names it, the other parameters become its string arguments. */
object FragmentLauncher {
    fun startFragment(requireRoute: RouteRequest) {
        val name = requireRoute.getString("class_name") ?: return
        val fragment = runCatching { Class.forName(name).getDeclaredConstructor().newInstance() as? Fragment }.getOrNull() ?: return
        fragment.arguments = Bundle().apply {
            requireRoute.params.forEach { (k, v) -> if (k != "class_name" && v != null) putString(k, v.toString()) }
        }
        DefaultNavigator.navigate(fragment)
    }
}
