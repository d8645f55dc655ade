/*
 * Holds string content by id in one process-wide ArrayMap. Putting an existing id overwrites its
 * content, and get or remove return null for an unknown id.
 */
package app.friends

import android.util.ArrayMap

/**
 * 字符串缓存
 */
object StringCache {
    private var entries: ArrayMap<String, String> = ArrayMap()

    // 检查存放
    fun containsId(id: String): Boolean {
        return entries.containsKey(id)
    }

    fun getContent(id: String): String? {
        return entries[id]
    }

    fun putContent(id: String, content: String) {
        entries[id] = content
    }

    fun removeContent(id: String): String? {
        return entries.remove(id)
    }
}
