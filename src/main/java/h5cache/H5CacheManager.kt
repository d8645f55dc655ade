package h5cache

import app.env.AppInfo
import app.kit.JsonUtils
import com.daltavia.feature.webview.local.H5CacheConfigBean
import prefs.PrefsHolder
import java.io.File

/** The locally cached H5 bundle: its stored config and the folder it unpacks to. */
object H5CacheManager {
    private const val KEY_CONFIG = "h5_cache_config"

    fun cacheConfig(): H5CacheConfigBean? =
        JsonUtils.fromJson(PrefsHolder.prefs().getString(KEY_CONFIG), H5CacheConfigBean::class.java)

    fun cacheDir(config: H5CacheConfigBean): File = File(AppInfo.requireContext().filesDir, "h5cache/${config.version}")
}
