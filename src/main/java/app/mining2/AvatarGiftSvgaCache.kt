/*
 * Keeps avatar gift SVGA files in a local cache under the app's files directory.
 * prefetchAvatarGift starts a download through LiveVolumeController. listAvatarGiftFiles returns
 * cached names newest first, and readSvgaFile returns one file's bytes as Base64 inside a JSON
 * result whose code is 0 on success. Prefetch calls for the same name share one pendingCallbacks
 * entry, which finishLoad settles once, from either the download result or the timeout.
 * pendingCallbacks has no locking; finishLoad reaches it through mainHandler except when
 * downloadSvga throws.
 */
package app.mining2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import assets.AssetUtils
import live.LiveVolumeController
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * 头像礼物 SVGA 动画的本地缓存：预下载、列出与读取 files/svga_res 下的文件。
 */
internal object AvatarGiftSvgaCache {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by the trimmed file name. A key is present only while a download is in flight, and its
     * list collects every caller waiting on it.
     */
    private val pendingCallbacks = mutableMapOf<String, MutableList<(Boolean) -> Unit>>()
    /**
     * Only the digit group is passed on as the avatar id, so "avatar_gift_id_42.svga" gives "42".
     */
    private val avatarGiftPattern = Regex("^avatar_gift_id_([0-9]+)\\.svga$")

    /** 预下载：已缓存，或下载成功且本地文件存在时 true；文件名不匹配、下载失败或 90s 超时后 false。同一文件并发只下载一次。 */
    fun prefetchAvatarGift(context: Context, svgaFileName: String?, callback: (Boolean) -> Unit) {
        val safeName = svgaFileName?.trim().orEmpty()
        val m = avatarGiftPattern.matchEntire(safeName)
        if (m == null) {
            callback(false)
            return
        }
        val avatarId = m.groupValues[1]
        val relativePath = "$SVGA_RES_DIR${File.separator}$safeName"
        if (!AssetUtils.findLocalPath(context, relativePath).isNullOrEmpty()) {
            callback(true)
            return
        }
        // A repeated call for a name still loading joins the existing list instead of starting
        // another download and timeout.
        pendingCallbacks[safeName]?.let { callbacks ->
            callbacks.add(callback)
            return
        }
        val callbacks = mutableListOf(callback)
        pendingCallbacks[safeName] = callbacks
        // The timeout and the download both pass this same list to finishLoad. Whichever runs
        // first removes the entry, and the later one returns early.
        mainHandler.postDelayed({ finishLoad(safeName, callbacks, context, relativePath, false) }, PREFETCH_TIMEOUT_MS)
        try {
            LiveVolumeController.getInstance().downloadSvga(avatarId, true) { ok ->
                mainHandler.post { finishLoad(safeName, callbacks, context, relativePath, ok) }
            }
        } catch (e: Exception) {
            // Runs on the caller's thread. The timeout posted earlier later finds the entry gone
            // and does nothing.
            finishLoad(safeName, callbacks, context, relativePath, false)
        }
    }

    fun listAvatarGiftFiles(context: Context, limit: Int, svgaPrefixRaw: String?): JSONObject {
        val dir = File(svgaResDir(context))
        // A blank or null prefix falls back to avatar_gift_id_, so other SVGA files in the folder
        // are left out by default.
        val prefix = svgaPrefixRaw?.takeIf { it.isNotBlank() } ?: AVATAR_GIFT_PREFIX
        val list = if (!dir.isDirectory) {
            emptyList()
        } else {
            dir.listFiles()
                ?.filter { it.isFile && it.length() > 0 && it.name.endsWith(".svga", ignoreCase = true) }
                ?.filter { it.name.startsWith(prefix) }
                ?.sortedByDescending { it.lastModified() }
                ?.map { it.name }
                .orEmpty()
        }
        val root = JSONObject()
        root.put("code", 0)
        root.put("msg", "ok")
        root.put("baseDir", dir.absolutePath)
        root.put("prefix", prefix)
        val arr = JSONArray()
        // A limit of zero or below is raised to 1, so at most one name is returned rather than
        // none.
        list.take(limit.coerceAtLeast(1)).forEach { arr.put(it) }
        root.put("files", arr)
        return root
    }

    fun readSvgaFile(context: Context, svgaNameRaw: String?): JSONObject {
        val svgaName = svgaNameRaw?.trim().orEmpty()
        // Rejecting ".." and separators keeps the lookup to a single file directly inside
        // svga_res.
        if (svgaName.isEmpty() || svgaName.contains("..") || svgaName.contains(File.separator)) {
            val root = JSONObject()
            root.put("code", 1)
            root.put("msg", "invalid svgaName")
            return root
        }
        val relativePath = "$SVGA_RES_DIR${File.separator}$svgaName"
        val abs = AssetUtils.findLocalPath(context, relativePath)
        if (abs.isNullOrEmpty()) {
            val root = JSONObject()
            root.put("code", 2)
            root.put("msg", "file not found")
            root.put("svgaName", svgaName)
            root.put("baseDir", svgaResDir(context))
            return root
        }
        return try {
            val bytes = File(abs).readBytes()
            val root = JSONObject()
            root.put("code", 0)
            root.put("msg", "ok")
            root.put("svgaName", svgaName)
            root.put("absPath", abs)
            root.put("size", bytes.size)
            // NO_WRAP keeps the encoded text free of line breaks.
            root.put("base64", Base64.encodeToString(bytes, Base64.NO_WRAP))
            root
        } catch (e: Exception) {
            val root = JSONObject()
            root.put("code", 3)
            root.put("msg", e.message ?: "read failed")
            root.put("svgaName", svgaName)
            root
        }
    }

    fun svgaResDir(context: Context): String =
        "${context.filesDir.absolutePath}${File.separator}$SVGA_RES_DIR"

    private fun finishLoad(
        fileName: String,
        callbacks: List<(Boolean) -> Unit>,
        context: Context,
        relativePath: String,
        downloadSuccess: Boolean
    ) {
        // 仅处理仍在等待中的这一批回调，超时与下载结果只会生效一次
        if (pendingCallbacks[fileName] !== callbacks) return
        pendingCallbacks.remove(fileName)
        // A download reported as successful still yields false if the file cannot be found
        // afterwards. A timeout always yields false.
        val hasLocalFile = downloadSuccess && !AssetUtils.findLocalPath(context, relativePath).isNullOrEmpty()
        callbacks.forEach { it(hasLocalFile) }
    }

    private const val SVGA_RES_DIR = "svga_res"
    private const val AVATAR_GIFT_PREFIX = "avatar_gift_id_"
    private const val PREFETCH_TIMEOUT_MS = 90_000L
}
