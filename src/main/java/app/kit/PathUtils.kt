/*
 * Joins a base path with subdirectories using the platform separator. It drops null or blank parts
 * and trims separators from each part's ends.
 */
package app.kit

import java.io.File

object PathUtils {

    @JvmStatic
    fun joinPath(path: String?, vararg subDirs: String?): String {
        if (path.isNullOrBlank()) return ""
        val joined = subDirs.filter { !it.isNullOrBlank() }.filterNotNull().joinToString(File.separator) { it.trim(File.separatorChar) }
        return when {
            joined.isBlank() -> path
            // A trailing separator on the last argument is kept: joinPath("/a/", "b", "c/") gives
            // "/a/b/c/", while "c" gives "/a/b/c".
            subDirs.lastOrNull()?.endsWith(File.separator) == true -> {
                path.trimEnd(File.separatorChar) + File.separatorChar + joined + File.separatorChar
            }

            else -> {
                path.trimEnd(File.separatorChar) + File.separatorChar + joined
            }
        }
    }
}
