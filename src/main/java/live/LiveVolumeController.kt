/*
 * Keeps a gift id to url map in the "gift_res" preferences and downloads each url's file with
 * OkHttp. downSingleGiftRes registers the url and passes on to downSingleGiftResById. That method
 * answers at once from the failure set or from a file already on disk; otherwise it joins a
 * download already pending for the id or starts a new one. While inactive, the id is parked in
 * waiting until setActive(true). finish records the outcome and calls every joined callback once.
 * By-id calls need the url registered first, or they answer false.
 */
package live

import android.content.Context
import android.os.Looper
import app.env.AppInfo
import app.gift.resdownload.GiftResDownloader
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's gift resource store: each gift id's effect file (its url registered through
 * [downSingleGiftRes]) is downloaded into files/svga_res under the url's file name. Downloads run
 * while the app is in the foreground ([setActive]); a download that failed is not tried again
 * until forced or [resetVolume].
 */
object LiveVolumeController : GiftResDownloader {
    /**
     * Subdirectory of filesDir; every path built here puts the file name under it.
     */
    private const val DIR = "svga_res"
    private const val DEFAULT_MAX = 3
    /**
     * OkHttp runs at most this many calls at once until setMaxConcurrentDownloads changes it.
     */
    private val client = OkHttpClient().also { it.dispatcher.maxRequests = DEFAULT_MAX }
    /**
     * Gift id to the callbacks waiting on its download; an entry exists from the first request
     * until finish removes it, parked ids included.
     */
    private val pending = ConcurrentHashMap<String, MutableList<(Boolean) -> Unit>>()
    /**
     * Ids requested while inactive; only the keys matter.
     */
    private val waiting = ConcurrentHashMap<String, Boolean>()
    /**
     * Ids whose last download failed; non-forced requests for them answer false without any
     * network call.
     */
    private val failed = ConcurrentHashMap.newKeySet<String>()
    /**
     * Volatile so that a change made by setActive is seen by threads calling
     * downSingleGiftResById.
     */
    @Volatile private var active = true

    /**
     * Fetched anew on each access through the app context.
     */
    private val prefs get() = AppInfo.requireContext().getSharedPreferences("gift_res", Context.MODE_PRIVATE)

    /**
     * Each of these accessors returns the same object.
     */
    @JvmStatic fun getInstance() = this
    @JvmStatic fun getStore() = this
    @JvmStatic fun loader() = this
    @JvmStatic fun getGiftResDownloader() = this
    @JvmStatic fun getVolumeController() = this
    @JvmStatic val downloader get() = this

    /**
     * A null or unregistered id gives null.
     */
    private fun urlOf(giftId: String?): String? = giftId?.let { prefs.getString(it, null) }
    /**
     * For .../gifts/a.svga?v=2 the query is dropped first, giving a.svga.
     */
    private fun fileName(url: String) = url.substringBefore('?').substringAfterLast('/')

    /** The gift's file, relative to the files dir ("svga_res/<name>"), registered or not yet downloaded. */
    @JvmStatic fun resolvePath(giftId: String): String? = getValue(giftId)?.let { "$DIR/$it" }

    /** The gift's file name in svga_res. */
    @JvmStatic fun getValue(giftId: String): String? = urlOf(giftId)?.let(::fileName)?.takeIf { it.isNotEmpty() }

    /**
     * Returns the registered url itself, not a file path.
     */
    @JvmStatic fun getMountPageVideoUrl(giftId: String): String? = urlOf(giftId)

    /**
     * Non-null only when the file exists on disk as a regular file.
     */
    override fun getGiftResPath(giftId: String): String? =
        resolvePath(giftId)?.takeIf { File(AppInfo.requireContext().filesDir, it).isFile }

    override fun isGiftDownloaded(giftId: String) = getGiftResPath(giftId) != null

    /**
     * A given url wins over the registered one; with neither, the answer is false.
     */
    override fun needDownload(gift_id: String?, url: String?): Boolean {
        val u = url ?: urlOf(gift_id) ?: return false
        return !File(AppInfo.requireContext().filesDir, "$DIR/${fileName(u)}").isFile
    }

    override fun needDownloadBean(downloadBean: GiftResCompatDownloadBean?) =
        needDownload(downloadBean?.gift_id, downloadBean?.url)

    override fun downSingleGiftRes(bean: GiftResCompatDownloadBean?, forceDownload: Boolean, callback: ((Boolean) -> Unit)?) {
        val id = bean?.gift_id
        val url = bean?.url
        // An incomplete bean answers false and registers nothing.
        if (id.isNullOrEmpty() || url.isNullOrEmpty()) {
            callback?.invoke(false)
            return
        }
        // Must come before the next line, which looks the url up by id; apply updates the
        // in-memory map at once.
        prefs.edit().putString(id, url).apply()
        downSingleGiftResById(id, forceDownload, callback)
    }

    @JvmStatic fun downloadSvga(giftId: String, forceDownload: Boolean, callback: (Boolean) -> Unit) =
        downSingleGiftResById(giftId, forceDownload, callback)

    @JvmStatic fun setVolume(giftId: String, forceDownload: Boolean, callback: (Boolean?) -> Unit) =
        downSingleGiftResById(giftId, forceDownload) { callback(it) }

    /** Downloads on this thread, or in the background when called on the main thread; true once the file is there. */
    @JvmStatic fun downloadSync(giftId: String, forceDownload: Boolean): Boolean {
        // On the main thread nothing blocks: the download starts without a callback and the result
        // is only whether the file is there now.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            downSingleGiftResById(giftId, forceDownload)
            return isGiftDownloaded(giftId)
        }
        val lock = Object()
        var result: Boolean? = null
        // Blocks until a callback arrives, which, while inactive, waits for setActive(true); the
        // loop guards against spurious wakeups.
        downSingleGiftResById(giftId, forceDownload) { ok -> synchronized(lock) { result = ok; lock.notifyAll() } }
        synchronized(lock) { while (result == null) lock.wait() }
        return result!!
    }

    override fun downSingleGiftResById(giftId: String, forceDownload: Boolean, callback: ((Boolean) -> Unit)?) {
        val url = urlOf(giftId)
        if (url == null || (!forceDownload && giftId in failed)) {
            callback?.invoke(false)
            return
        }
        if (!forceDownload && isGiftDownloaded(giftId)) {
            callback?.invoke(true)
            return
        }
        val callbacks = mutableListOf<(Boolean) -> Unit>().also { if (callback != null) it.add(callback) }
        // A second request for an id in flight joins its list; for ids "7", "7" only one call is
        // made and both callbacks get the same result. A forced request joins too.
        pending.putIfAbsent(giftId, callbacks)?.let { joined ->
            synchronized(joined) {
                // Same lock as finish: if the list was already removed, the download has ended, so
                // the request is retried from the top.
                if (pending[giftId] === joined) {
                    callback?.let { joined.add(it) }
                    return
                }
            }
            return downSingleGiftResById(giftId, forceDownload, callback)
        }
        // A parked request keeps its callbacks in pending until setActive(true) starts it.
        if (active) start(giftId, url) else waiting[giftId] = true
    }

    private fun start(giftId: String, url: String) {
        val target = File(AppInfo.requireContext().filesDir, "$DIR/${fileName(url)}")
        client.newCall(Request.Builder().url(url).tag(giftId).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(giftId, false)

            override fun onResponse(call: Call, response: Response) {
                // Writes to a .tmp file and then renames it, so a partial file never sits at the
                // path isGiftDownloaded checks; an HTTP error, an exception or a failed rename
                // gives false.
                val ok = response.use { r ->
                    r.isSuccessful && runCatching {
                        target.parentFile?.mkdirs()
                        val tmp = File(target.path + ".tmp")
                        tmp.outputStream().use { out -> r.body!!.byteStream().copyTo(out) }
                        tmp.renameTo(target)
                    }.getOrDefault(false)
                }
                finish(giftId, ok)
            }
        })
    }

    private fun finish(giftId: String, ok: Boolean) {
        // Updated before the callbacks run, so a callback that retries sees the new state.
        if (ok) failed.remove(giftId) else failed.add(giftId)
        val callbacks = pending[giftId] ?: return
        // Removes only this list, copies it under its lock and invokes the callbacks outside the
        // lock, on the thread that called finish.
        synchronized(callbacks) { pending.remove(giftId, callbacks); callbacks.toList() }.forEach { it(ok) }
    }

    /** In the background no download starts; requests wait and start when the app is active again. */
    @JvmStatic fun setActive(isActive: Boolean) {
        active = isActive
        // An id whose url was cleared while it waited finishes with false.
        if (isActive) waiting.keys.toList().forEach { id -> waiting.remove(id); urlOf(id)?.let { start(id, it) } ?: finish(id, false) }
    }

    /** Cancels the downloads in flight; their callers get false. */
    @JvmStatic fun release() {
        // Cancelled calls reach onFailure, so they are also marked failed.
        client.dispatcher.cancelAll()
    }

    /** Forgets earlier failures, so each gift may be downloaded again. */
    @JvmStatic fun resetVolume() {
        failed.clear()
    }

    override fun clearDownloadCache() {
        val dir = File(AppInfo.requireContext().filesDir, DIR)
        // Deletes the file of each registered url, then drops every registration, so by-id calls
        // answer false until ids are registered again.
        prefs.all.values.forEach { (it as? String)?.let { u -> File(dir, fileName(u)).delete() } }
        prefs.edit().clear().apply()
        failed.clear()
    }

    override fun setMaxConcurrentDownloads(max: Int) {
        // Values below 1, such as 0, become 1.
        client.dispatcher.maxRequests = max.coerceAtLeast(1)
    }
}
