package env

import app.env.AppInfo

/** Where the app keeps its files. */
object StoragePaths {
    /** The app's cache directory (external when mounted, else internal), with a trailing slash. */
    fun getAppCachePath(): String {
        val ctx = AppInfo.requireContext()
        return (ctx.externalCacheDir ?: ctx.cacheDir).absolutePath + "/"
    }
}
