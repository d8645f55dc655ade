/*
 * Opens the photo picker and turns the picked items into existing local files. It then uploads
 * them one at a time by recursion on an index. Each step waits for the previous upload's callback
 * before it starts. The host fragment is checked again before each step, because callbacks and
 * delayed posts can arrive after it has been detached.
 */
package velvidor

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.liveroom.PhotoUploader
import com.velneto.core.uikit.picker.PickerDelegateFragment
import logging.Logger2
import java.io.File

/**
 * 餐厅相册选图上传：打开相册多选（最多 [MAX_PICK] 张），
 * 对选中的本地文件逐张 [PhotoUploader.uploadFile]（间隔 [INTERVAL_MS] ms），每张成功后回调 [pickAndUpload] 的 onUploaded。
 */
internal object RestaurantAlbumHelper {

    private const val LOG = "JhRestaurantAlbumHelper"
    private const val MAX_PICK = 9
    private const val INTERVAL_MS = 500L

    /**
     * Delayed steps are posted to the main looper, so the next upload starts on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun pickAndUpload(host: Fragment, onUploaded: (String) -> Unit) {
        if (!host.isAdded) {
            Logger2.warn(LOG, "pickAndUpload skip: host not added")
            return
        }
        Logger2.info(LOG, "pickAndUpload max=$MAX_PICK intervalMs=$INTERVAL_MS")
        PickerDelegateFragment.Builder()
            .setAutoConvert(true)
            .setAutoCompress(true)
            .setMaxSelectCount(MAX_PICK)
            .setListener { items ->
                if (items.isNullOrEmpty()) {
                    Logger2.info(LOG, "pick cancelled")
                    return@setListener
                }
                // An item is dropped if its path is null, its file does not exist, or building the
                // File throws.
                val files = items.mapNotNull { it.path?.let { p -> runCatching { File(p).takeIf { f -> f.exists() } }.getOrNull() } }
                if (files.isEmpty()) {
                    Logger2.warn(LOG, "pick fail: no valid files size=${items.size}")
                    return@setListener
                }
                Logger2.info(LOG, "pick ok count=${files.size}")
                uploadSequentially(host, files, 0, onUploaded)
            }
            .attachTo(host)
    }

    private fun uploadSequentially(
        host: Fragment,
        files: List<File>,
        index: Int,
        onUploaded: (String) -> Unit
    ) {
        // This check is repeated on every step, because a posted step may run after the fragment
        // has left.
        if (!host.isAdded) {
            Logger2.warn(LOG, "uploadSequentially skip: host not added index=$index")
            return
        }
        // This ends the recursion, including when a failed last upload asks for index files.size.
        if (index >= files.size) return
        val file = files[index]
        PhotoUploader.uploadFile(file) { url ->
            if (!host.isAdded) {
                Logger2.warn(LOG, "uploadSequentially abort: host gone index=$index")
                return@uploadFile
            }
            val next = index + 1
            // A failed upload skips onUploaded and moves to the next file at once, with no delay.
            if (url.isNullOrEmpty()) {
                Logger2.warn(LOG, "upload fail index=$index name=${file.name}")
                // 失败时立即尝试下一张
                uploadSequentially(host, files, next, onUploaded)
                return@uploadFile
            }
            Logger2.info(LOG, "upload ok index=$index")
            onUploaded(url)
            // With 3 files, success at index 0 posts index 1 after 500 ms. Success at index 2
            // posts nothing, so the chain stops.
            if (next < files.size) {
                mainHandler.postDelayed({ uploadSequentially(host, files, next, onUploaded) }, INTERVAL_MS)
            }
        }
    }
}
