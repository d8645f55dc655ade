package monitor

import android.content.Context
import com.daltavia.apm.core.config.ApmConfig
import java.util.concurrent.ConcurrentHashMap

/** The performance monitor's entry: its config, the reporting user and extra values sent along. */
object Analytics {
    var config = ApmConfig()
        private set
    private val extras = ConcurrentHashMap<String, String>()

    fun initialize(context: Context, init: ApmConfig.() -> Unit) {
        config = ApmConfig().apply(init)
    }

    fun setUserId(userId: String) {
        config.userId = userId
    }

    fun setExtra(key: String, value: String) {
        extras[key] = value
    }

    fun getExtras(): Map<String, String> = extras
}
