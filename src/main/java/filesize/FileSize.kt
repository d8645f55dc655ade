package filesize

import app.kit.FileUtils
import java.io.File

/** The size in bytes of the file at [path]; 0 when there is none. */
fun FileUtils.getLength(path: String?): Long = if (path.isNullOrEmpty()) 0L else File(path).length()
