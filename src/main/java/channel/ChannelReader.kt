package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the distribution channel the package was built for from its manifest meta-data
 * ("CHANNEL"); null when the package names none.
 */
object ChannelReader {
    fun readChannel(context: Context): String? = runCatching {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("CHANNEL")?.toString()
    }.getOrNull()
}
