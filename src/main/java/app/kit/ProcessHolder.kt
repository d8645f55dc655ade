package app.kit

import android.app.Application
import android.os.Build
import java.io.File

object ProcessHolder {
    @Volatile private var name: String? = null

    /** This process's name (e.g. "com.app" or "com.app:push"), read once. */
    @JvmStatic fun currentProcessName(): String? {
        name?.let { return it }
        val found = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else try {
            File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            null
        }
        name = found
        return found
    }
}
