package com.daltavia.business.moment.publish.util

/** File names for moment uploads. */
object MomentFileUtils {
    /** [name] as sent in a multipart upload: every character other than ASCII letters, digits, '.', '_' and '-' becomes '_'. */
    @JvmStatic
    fun getUploadName(name: String): String = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
}
