/*
 * Looks up the user id of the top normal conversation on the database executor. It passes that id,
 * or null when it is absent or blank, to the callback through runDelayed.
 */
package dorbero

import app.util.isNullString
import com.cydanix.msg.msg_common.database.AppDatabase
import task.TaskRunner.runDelayed

object CacheReader {
    fun read(onResult: (String?) -> Unit) {
        AppDatabase.manager.execute { db ->
            var conv: String? = null
            val raw = db.conversationDao().getTopNormalConversationUserIds(1)
            if (raw != null) {
                conv = raw.firstOrNull()
            }
            val result = if (conv == null || conv.isNullString()) null else conv
            runDelayed { onResult(result) }
        }
    }
}
