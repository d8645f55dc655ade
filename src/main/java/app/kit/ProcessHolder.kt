package app.kit

import android.app.Application
import android.os.Build
import java.io.File

/**
 * The name of the process this code runs in.
 */
object ProcessHolder {
    private var name: String? = null

    fun currentProcessName(): String? {
        name?.let { return it }
        val n = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
        else runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
        name = n?.takeIf { it.isNotEmpty() }
        return name
    }
}
