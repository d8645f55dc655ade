package app.update

import app.env.AppInfo
import app.update.state.UpdateScene
import router.RouteRequest
import upgrade.UpdateChecker

/** Route actions of the app update module. */
object AppUpdateModule {
    /** Checks for a new version; "scene" auto is a silent check, anything else a user's own. */
    fun checkUpdateRoute(requireRoute: RouteRequest) {
        val scene = if (requireRoute.getString("scene") == UpdateScene.AUTO.scene) UpdateScene.AUTO else UpdateScene.MANUAL
        UpdateChecker.check(requireRoute.context ?: AppInfo.requireContext(), scene, scene == UpdateScene.MANUAL)
    }
}
