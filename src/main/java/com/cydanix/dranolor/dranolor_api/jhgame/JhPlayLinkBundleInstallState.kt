/*
 * Tracks whether one PlayLink game bundle, described by its spec, is installed, and lets
 * coroutines wait for that outcome. An outside caller reports the result through
 * applyInstallStatus. That call stores the status and completes every pending CompletableDeferred
 * that awaitReady parked in the shared waiter list. ensureTargetPackageReady runs under a mutex on
 * the IO dispatcher. It checks for web-mobile/index.html under a versioned directory and, once a
 * status is known, re-extracts the bundled zip asset if that file is missing. It then records
 * Skipped, unless a status is already set, and releases any remaining waiters.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import android.content.Context
import app.dranolor.bosom.JhPlayLinkBundleSpec
import task.TaskRunner
import logging.Logger2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream

class JhPlayLinkBundleInstallState(
    val spec: JhPlayLinkBundleSpec,
) {
    sealed interface InstallStatus {
        val statusName: String

        object Success : InstallStatus {
            override val statusName: String = "success"
        }

        object Skipped : InstallStatus {
            override val statusName: String = "skipped"
        }

        object Failed : InstallStatus {
            override val statusName: String = "failed"
        }

        object Timeout : InstallStatus {
            override val statusName: String = "timeout"
        }
    }

    /**
     * Pending awaitReady callers, completed and cleared whenever a status is recorded. The
     * copy-on-write list lets the notifier iterate while waiters add or remove themselves.
     */
    private val waiters = CopyOnWriteArrayList<CompletableDeferred<InstallStatus>>()

    /**
     * Null until applyInstallStatus or markSkipped sets it. Volatile so that awaitReady's unlocked
     * reads see writes from other threads.
     */
    @Volatile
    private var installStatus: InstallStatus? = null

    /**
     * Serializes ensureTargetPackageReady calls so that two extractions never delete and rewrite
     * the same directory at once.
     */
    private val mutex = Mutex()

    private val logTag: String
        get() = spec.logTag

    /**
     * Returns the recorded status at once if there is one. It returns Skipped without waiting if
     * fastIfTargetReady is set and the index file already exists. Otherwise it waits up to
     * timeoutMs and returns Timeout if no status arrives in time.
     */
    suspend fun awaitReady(
        timeoutMs: Long = 15_000L,
        fastIfTargetReady: Boolean = false,
        context: Context? = null,
    ): InstallStatus {
        val current = installStatus
        if (current != null) {
            return current
        }
        if (fastIfTargetReady && context != null && isTargetReady(context)) {
            return InstallStatus.Skipped
        }
        val deferred = CompletableDeferred<InstallStatus>()
        waiters += deferred
        // The status may have been set before this waiter was registered.
        val completedStatus = installStatus
        if (completedStatus != null && !deferred.isCompleted) {
            deferred.complete(completedStatus)
        }
        // The finally block removes this waiter on every path, including timeout and cancellation,
        // so the list does not keep abandoned deferreds.
        return try {
            withTimeoutOrNull(timeoutMs) { deferred.await() } ?: InstallStatus.Timeout
        } finally {
            waiters -= deferred
        }
    }

    /**
     * Returns true when index.html exists, either already or after a forced extraction from
     * assets. It returns false while no install status is known, when the asset path is blank, or
     * when extraction fails.
     */
    suspend fun ensureTargetPackageReady(context: Context): Boolean {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                val appContext = context.applicationContext
                val targetDir = targetDir(appContext)
                val readyIndex = File(targetDir, "web-mobile${File.separator}index.html")
                if (readyIndex.isFile) {
                    markInstalled(appContext, readyIndex)
                    markSkipped()
                    Logger2.d(logTag, "target package ready path=${readyIndex.absolutePath}")
                    return@withContext true
                }
                // Forced extraction is left to the pending install. This path returns false until
                // a status has been recorded.
                if (installStatus == null) {
                    Logger2.d(
                        logTag,
                        "ensure skip force extract: PlayLink install still pending dir=${targetDir.absolutePath}",
                    )
                    return@withContext false
                }
                if (spec.zipAssetPath.isBlank()) {
                    Logger2.e(logTag, "ensureTargetPackageReady failed: zipAssetPath blank")
                    return@withContext false
                }

                Logger2.d(
                    logTag,
                    "target package missing, force extract from assets dir=${targetDir.absolutePath}",
                )
                try {
                    // Clears any partial content first, so files from an earlier failed run do not
                    // mix with the new extraction.
                    if (targetDir.exists()) {
                        targetDir.deleteRecursively()
                    }
                    // mkdirs returns false when the directory already exists, so the isDirectory
                    // check keeps that case from being treated as a failure.
                    if (!targetDir.mkdirs() && !targetDir.isDirectory) {
                        throw IllegalStateException("mkdir failed: ${targetDir.absolutePath}")
                    }
                    // The asset is copied to a timestamped cache file first, because extractZip
                    // reads from a File rather than from an asset stream.
                    val zipFile = File(
                        appContext.cacheDir,
                        "jh_${spec.bundleId}_bundle_${System.currentTimeMillis()}.zip",
                    )
                    try {
                        appContext.assets.open(spec.zipAssetPath).use { input ->
                            zipFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                        extractZip(zipFile, targetDir)
                    } finally {
                        zipFile.delete()
                    }
                    // Extraction can succeed without the zip containing web-mobile/index.html.
                    // That case is reported as a failure instead of marking the package ready.
                    if (!readyIndex.isFile) {
                        throw IllegalStateException("index.html missing after extract")
                    }
                    markInstalled(appContext, readyIndex)
                    markSkipped()
                    Logger2.d(logTag, "force extract success path=${readyIndex.absolutePath}")
                    true
                } catch (t: Throwable) {
                    Logger2.e(logTag, "ensureTargetPackageReady failed: ${t.message}")
                    false
                }
            }
        }
    }

    fun isTargetReady(context: Context): Boolean {
        return File(targetDir(context), "web-mobile${File.separator}index.html").isFile
    }

    /**
     * The directory is versioned. For example, bundleId abc, versionName 1.2 and versionCode 5
     * give filesDir/playlink/games/abc/v1.2_5.
     */
    fun targetDir(context: Context): File {
        return File(
            context.applicationContext.filesDir,
            "playlink${File.separator}games${File.separator}${spec.bundleId}${File.separator}v${spec.versionName}_${spec.versionCode}",
        )
    }

    /**
     * Builds a gameList object with a single entry keyed by the bundle id, holding that game's id,
     * name and version fields.
     */
    fun getGameMetaJson(): JSONObject {
        return JSONObject()
            .put(
                "gameList",
                JSONObject()
                    .put(
                        spec.bundleId,
                        JSONObject()
                            .put("gameId", spec.bundleId)
                            .put("name", spec.name)
                            .put("versionName", spec.versionName)
                            .put("versionCode", spec.versionCode)
                            .put("downloadUrl", ""),
                    ),
            )
    }

    /**
     * The preference key is the file's absolute path followed by _installed, stored in the
     * playlink_storage preferences.
     */
    private fun markInstalled(context: Context, file: File) {
        val sp = context.getSharedPreferences("playlink_storage", Context.MODE_PRIVATE)
        sp.edit().putBoolean("${file.absolutePath}_installed", true).apply()
    }

    /**
     * Reports for other game ids are ignored. Status names are matched case-sensitively, so any
     * value other than SUCCESS or SKIPPED, including lowercase success, becomes Failed. Each call
     * overwrites a previously stored status.
     */
    fun applyInstallStatus(gameId: String, statusName: String) {
        if (gameId != spec.bundleId) {
            return
        }
        val installStatus = when (statusName) {
            "SUCCESS" -> InstallStatus.Success
            "SKIPPED" -> InstallStatus.Skipped
            else -> InstallStatus.Failed
        }
        // The status is stored before waiters are notified. A waiter that registers during the
        // loop, or just before clear removes it, still finds the status on its own re-check in
        // awaitReady.
        this.installStatus = installStatus
        waiters.forEach { waiter ->
            if (!waiter.isCompleted) {
                waiter.complete(installStatus)
            }
        }
        waiters.clear()
        // Logging is handed to a background task, so the caller only does the status update and
        // the waiter completion.
        TaskRunner.executeBack {
            Logger2.d(logTag, "notifyInstalled: status=$statusName result=${installStatus.statusName}")
        }
    }

    /**
     * Does nothing if a status is already known, so a reported Success or Failed is never replaced
     * by Skipped.
     */
    private fun markSkipped() {
        if (installStatus != null) {
            return
        }
        installStatus = InstallStatus.Skipped
        waiters.forEach { waiter ->
            if (!waiter.isCompleted) {
                waiter.complete(InstallStatus.Skipped)
            }
        }
        waiters.clear()
    }

    /**
     * Streams each zip entry into destDir using an 8 KB buffer. An IOException or
     * IllegalStateException aborts the whole extraction.
     */
    @Throws(IOException::class)
    private fun extractZip(zipFile: File, destDir: File) {
        val buf = ByteArray(8 * 1024)
        ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zis ->
            var entry = zis.nextEntry
            while (entry != null) {
                // Skips macOS resource-fork metadata: the __MACOSX folder and any path segment
                // that starts with ._.
                if (entry.name.startsWith("__MACOSX/") || entry.name.contains("/._")) {
                    zis.closeEntry()
                    entry = zis.nextEntry
                    continue
                }
                val outFile = File(destDir, entry.name)
                val destPath = destDir.canonicalPath
                val outPath = outFile.canonicalPath
                // Rejects entries whose canonical path falls outside destDir. For example, an
                // entry named ../x resolves to destDir's parent and throws. The separator suffix
                // stops a sibling such as dest2 from passing a plain prefix check against dest.
                if (!outPath.startsWith(destPath + File.separator) && outPath != destPath) {
                    throw IllegalStateException("zip slip: ${entry.name}")
                }
                if (entry.isDirectory) {
                    if (!outFile.exists() && !outFile.mkdirs()) {
                        throw IllegalStateException("mkdir failed: ${outFile.absolutePath}")
                    }
                } else {
                    outFile.parentFile?.let { parent ->
                        if (!parent.exists() && !parent.mkdirs()) {
                            throw IllegalStateException("mkdir parent failed: ${parent.absolutePath}")
                        }
                    }
                    FileOutputStream(outFile).use { fos ->
                        var len: Int
                        // ZipInputStream.read returns -1 at the end of the current entry, so each
                        // file receives only its own bytes.
                        while (zis.read(buf).also { len = it } > 0) {
                            fos.write(buf, 0, len)
                        }
                    }
                }
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }
    }

    companion object
}
