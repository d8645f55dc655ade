/*
 * Loads a saved publish draft from the default preferences once, when the cache is constructed,
 * and writes or clears it under the publish_storage key.
 */
package app.publish.storage

import android.text.TextUtils
import app.util.isNullString
import com.google.gson.Gson
import com.daltavia.business.moment.publish.ui.publish.bean.PublishStorageBean
import prefs.PrefsHolder
import java.io.File

class PublishStorageCache {
    var publishStorage: PublishStorageBean? = null
    val storageKey = "publish_storage"

    init {
        // one time initialize
        val storageString = PrefsHolder.getDefault().getString(storageKey)
        if (!TextUtils.isEmpty(storageString)) {
            // If parsing throws, the stored string is cleared and publishStorage stays null.
            try {
                publishStorage = Gson().fromJson(storageString, PublishStorageBean::class.java)
            } catch (e: Throwable) {
                clearStorage()
            }
        }

        // check the video file
        publishStorage?.apply {
            // A video path whose file no longer exists is cleared only in memory; the stored
            // string still holds it.
            if (!isNullString(videoPath) && !File(videoPath!!).exists()) {
                videoPath = null
            }
        }
    }

    fun clearStorage() {
        PrefsHolder.getDefault().putString(storageKey, null)
    }

    fun saveStorage(bean: PublishStorageBean?) {
        // A null bean is ignored rather than clearing the stored draft; clearStorage does that.
        if (bean == null) {
            return
        }
        PrefsHolder.getDefault().putString(storageKey, bean.toString())
    }
}
