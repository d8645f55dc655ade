/*
 * Keeps downloaded and preset web game bundles on disk under one base folder, with subfolders for
 * temp files, downloads and per-version game installs. Zip bundles are unpacked by
 * extractBundleAsync. An install counts only once a boolean flag is set in private shared
 * preferences, keyed by the absolute path of the version's web-mobile/index.html plus
 * "_installed". Version lookup, patch lookup and skip decisions all read that flag, and deleteGame
 * clears a game's flags by path prefix. Deleting game folders and installing preset bundles run
 * under one mutex, so those operations don't overlap.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.telnolio.playlink.core.GameBundleInfo
import com.telnolio.playlink.core.GameBundleStatus
import com.telnolio.playlink.models.GamePackage
import game.logging.Logger
import utils.replaceFilter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Construction does disk work: the init block builds the folder tree and prunes the temp folder.
 */
internal class StorageManager(
    private val appContext: Context,
    private val logger: Logger
) {

    /**
     * Chosen once per instance; every folder and every install flag key is derived from it, so a
     * different root no longer matches existing flags.
     */
    private val rootDir = resolveBaseDir(appContext)
    private val tempDir = File(rootDir, "temp")
    private val downloadDir = File(rootDir, "downloads")
    private val gamesDir = File(rootDir, "games")
    private val prefs: SharedPreferences = appContext.getSharedPreferences("playlink_storage", Context.MODE_PRIVATE)
    /**
     * Shared by cleanOldVersions, deleteGame and installGameBundle. Mutex is not reentrant, so
     * code holding it must not call any of those three.
     */
    private val installMutex = Mutex()

    init {
        ensureDirectoriesAndClean()
    }

    /**
     * Folder failures are only logged inside ensureDirectory, so the instance is built even if a
     * folder could not be made.
     */
    private fun ensureDirectoriesAndClean() {
        ensureDirectory(rootDir)
        ensureDirectory(downloadDir)
        ensureDirectory(gamesDir)
        ensureDirectory(tempDir)
        cleanOldTempFiles()
    }

    /**
     * Returns <base>/playlink. The base is the internal files dir from API 23 on, the external app
     * files dir on older devices with mounted external storage, and internal storage otherwise.
     */
    private fun resolveBaseDir(context: Context): File {
        return when {
            // API 23 及以上使用内部存储
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                File(context.filesDir, "playlink")
            }
            // 旧版本在外部存储已挂载时使用外部存储
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED -> {
                File(context.getExternalFilesDir(null), "playlink")
            }
            else -> File(context.filesDir, "playlink")
        }
    }

    private fun cleanOldTempFiles() {
        // 24*60*60*1000 = 86,400,000 ms, so a file modified more than a day before now is removed.
        val oneDayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000 // 24 hours ago
        try {
            // Only top-level plain files go; subfolders stay, and a null listFiles result skips
            // the loop. Files from createTempFile live in downloads, not here.
            tempDir.listFiles()?.forEach { file ->
                if (file.isFile && file.lastModified() < oneDayAgo) {
                    if (file.delete()) {
                        logger.i("StorageManager", "Deleted old temp file: ${file.absolutePath}")
                    } else {
                        logger.e("StorageManager", "Failed to delete old temp file: ${file.absolutePath}")
                    }
                }
            }
        } catch (e: Exception) {
            logger.e("StorageManager", "Error cleaning up temp directory: ${e.message}, $e")
        }
    }

    /**
     * True when the path is already a folder or mkdirs made it; false, with a log, when a
     * non-folder sits there or creation fails. Callers choose what false means: extractBundleAsync
     * throws, getGameDirectory ignores it.
     */
    private fun ensureDirectory(file: File): Boolean {
        if (file.exists()) return if (file.isDirectory) true else {
            logger.e("StorageManager", "Path exists but is not a directory: ${file.absolutePath}")
            false
        }
        val created = file.mkdirs()
        if (!created) {
            logger.w("StorageManager", "Failed to create directory: ${file.absolutePath}")
            return false
        }
        return true
    }

    fun getGameDirectoryPath(gamePackage: GamePackage): String {
        return getGameDirectory(gamePackage).absolutePath
    }

    /**
     * Builds games/<gameId>/v<versionPath>_<versionCode>, e.g. gameId "g1", versionPath "1.2",
     * versionCode 15 gives games/g1/v1.2_15. The folder is created as a side effect, so
     * getIndexPath and markInstalled create it too.
     */
    fun getGameDirectory(gamePackage: GamePackage): File {
        val target = File(
            gamesDir,
            gamePackage.gameId + File.separator + "v" + gamePackage.versionPath + "_" + gamePackage.versionCode
        )
        ensureDirectory(target)
        return target
    }

    /**
     * Returns a File in downloads named <8 UUID chars>_<filtered name>, e.g. "ab12cd34_game.zip".
     * Nothing is created on disk, and the random prefix keeps two downloads of one name apart.
     */
    fun createTempFile(fileName: String): File {
        val sanitizedFileName = fileName.replaceFilter()
        // Add a unique prefix to the filename to avoid collisions
        val prefix = UUID.randomUUID().toString().take(8) // 使用前8个字符作为前缀
        val uniqueFileName = "${prefix}_${sanitizedFileName}"
        return File(downloadDir, uniqueFileName)
    }

    /**
     * 在 IO 线程删除文件或目录（包括目录内容）
     */
    private suspend fun deleteFileOrDirectory(target: File): Boolean = withContext(Dispatchers.IO) {
        // A missing target counts as deleted. Otherwise deleteRecursively returns false if any
        // part could not be removed.
        if (!target.exists()) return@withContext true
        target.deleteRecursively()
    }

    /**
     * 删除该游戏当前版本以外的版本目录
     */
    suspend fun cleanOldVersions(gamePackage: GamePackage) = withContext(Dispatchers.IO) {
        installMutex.withLock {
            // Only the folder getGameDirectory would build is kept. Every other subfolder of the
            // game is deleted, including patch folders named v<patchVersion>. The block returns
            // true whatever the deletes report.
            val currentVersionDir = "v${gamePackage.versionPath}_${gamePackage.versionCode}"
            File(gamesDir, gamePackage.gameId).listFiles()
                ?.filter { it.isDirectory && it.name != currentVersionDir }
                ?.forEach { oldDir ->
                    if (deleteFileOrDirectory(oldDir)) {
                        logger.i("StorageManager", "Deleted old version: ${oldDir.absolutePath}")
                    } else {
                        logger.e("StorageManager", "Failed to delete old version: ${oldDir.absolutePath}")
                    }
                }
            true
        }
    }

    /**
     * 删除该游戏的全部文件及安装标记
     */
    suspend fun deleteGame(gamePackage: GamePackage) = withContext(Dispatchers.IO) {
        installMutex.withLock {
            // Flag keys begin with an index path inside this folder. The trailing separator
            // removes exactly this game's flags, not those of a game whose id merely starts the
            // same way.
            val gameDir = File(gamesDir, gamePackage.gameId)
            val gamePrefix = gameDir.absolutePath + File.separator
            val editor = prefs.edit()
            prefs.all.keys.filter { it.startsWith(gamePrefix) }.forEach { editor.remove(it) }
            // apply() writes asynchronously; the function's value is the folder delete result.
            editor.apply()
            deleteFileOrDirectory(gameDir)
        }
    }

    /**
     * 将 zip 包解压到目标目录，并回调解压进度
     */
    suspend fun extractBundleAsync(
        zipFile: File,
        targetDir: File,
        onProgress: suspend (progress: Float) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!ensureDirectory(targetDir)) {
                throw IOException("Failed to create directory: ${targetDir.absolutePath}")
            }
            // The separator is added so a sibling such as target2 cannot pass the prefix test
            // below.
            val targetPath = targetDir.canonicalPath + File.separator
            // The entry count is read up front for progress; coerceAtLeast(1) avoids dividing by
            // zero for an empty archive.
            val totalEntries = ZipFile(zipFile).use { it.size() }.coerceAtLeast(1)
            var extractedEntries = 0
            ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val outFile = File(targetDir, entry.name)
                    // 防止条目路径跳出目标目录
                    if (!outFile.canonicalPath.startsWith(targetPath)) {
                        throw IOException("Invalid zip entry: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        ensureDirectory(outFile)
                    } else {
                        outFile.parentFile?.let { ensureDirectory(it) }
                        // copyTo stops at the current entry's end; an existing file is
                        // overwritten.
                        FileOutputStream(outFile).use { zip.copyTo(it) }
                    }
                    extractedEntries++
                    onProgress(extractedEntries.toFloat() / totalEntries)
                    entry = zip.nextEntry
                }
            }
        }
    }

    /**
     * The path is returned only when index.html exists as a file, and it is the base of the
     * install flag key.
     */
    fun getIndexPath(gamePackage: GamePackage): String? {
        val gameFile = getGameDirectory(gamePackage)
        val indexFile = File(gameFile, ("web-mobile" + File.separator + "index.html"))
        return if (indexFile.exists() && indexFile.isFile) {
            indexFile.absolutePath
        } else {
            null
        }
    }

    /**
     * Returns the first patchList entry, in list order, whose folder
     * games/<gameId>/v<patchVersion> holds a flagged index.html. It returns null when patchPath or
     * patchList is null or empty, or nothing matches.
     */
    fun findInstalledPatch(gamePackage: GamePackage): InstalledPatch? {
        val patchPath = gamePackage.patchPath
        if (patchPath.isNullOrEmpty()) {
            return null
        }
        val patchList = gamePackage.patchList
        if (patchList.isNullOrEmpty()) {
            return null
        }
        for (patchVersion in patchList) {
            val gameVersionDir = File(gamesDir, gamePackage.gameId + File.separator + "v$patchVersion")
            val indexFile = File(gameVersionDir, ("web-mobile" + File.separator + "index.html"))
            if (indexFile.exists() && indexFile.isFile) {
                if (prefs.getBoolean("${indexFile.absolutePath}_installed", false)) {
                    // For example, patchPath "base/", versionName "1.2", versionCode 15 and patch
                    // 3 give base/1.2_15/web-mobile-patch_3.zip; trimEnd avoids a double slash.
                    return InstalledPatch(
                        patchVersion,
                        "${patchPath.trimEnd('/')}/${gamePackage.versionName}_${gamePackage.versionCode}/web-mobile-patch_$patchVersion.zip",
                        gameVersionDir
                    )
                }
            }
        }
        return null
    }

    fun hasOldVersions(gamePackage: GamePackage): Boolean {
        // This local shadows the field. The result is true if any subfolder other than the current
        // version exists, installed or not.
        val gamesDir = File(this.gamesDir, gamePackage.gameId)
        return if (gamesDir.exists() && gamesDir.isDirectory) {
            gamesDir.listFiles()
                ?.filter { it.isDirectory && it.name != "v${gamePackage.versionPath}_${gamePackage.versionCode}" }
                ?.isNotEmpty()
                ?: false
        } else false
    }

    fun markInstalled(gamePackage: GamePackage) {
        // No flag is set when index.html is missing, so such a version never counts as installed.
        getIndexPath(gamePackage)?.let { path ->
            prefs.edit().putBoolean("${path}_installed", true).apply()
        }
    }

    /**
     * Scans folders named v…_<code> and takes the number after the last underscore, e.g. v1.2_15
     * gives 15. It keeps those whose index.html is flagged and returns the highest, or null.
     */
    private fun getInstalledVersion(gameId: String): Int? {
        val gameDir = File(gamesDir, gameId)
        if (!gameDir.exists() || !gameDir.isDirectory) return null

        return gameDir.listFiles()?.filter { it.isDirectory }?.mapNotNull {  versionDir ->
            val versionStr = versionDir.name
            if (versionStr.startsWith("v") && versionStr.contains("_")) {
                val versionCode = versionStr.substringAfterLast("_").toIntOrNull()
                if (versionCode != null) {
                    val indexFile = File(versionDir, ("web-mobile" + File.separator + "index.html"))
                    if (indexFile.exists()
                        && prefs.getBoolean("${indexFile.absolutePath}_installed", false)
                    ) {
                        versionCode
                    } else null
                } else null
            } else null
        }?.maxOrNull()
    }

    /**
     * The callback runs later on the handler's thread; a null callback drops the status.
     */
    private fun postStatus(
        callback: ((gameId: String, status: GameBundleStatus) -> Unit)?,
        handler: Handler, gameId: String,
        status: GameBundleStatus
    ) {
        callback?.let { installCallback ->
            handler.post { installCallback(gameId, status) }
        }
    }

    /**
     * 将asset中的zip文件复制到缓存目录
     */
    private fun copyAssetToCache(assetPath: String): java.io.File? {
        // The name carries the current time in milliseconds, so each call writes a new file. Any
        // error during the copy yields null.
        val cacheFile = java.io.File(appContext.cacheDir, "game_bundle_${System.currentTimeMillis()}")
        
        // 如果缓存文件已存在，直接返回
        if (cacheFile.exists()) {
            return cacheFile
        }
        
        return try {
            appContext.assets.open(assetPath).use { inputStream ->
                cacheFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            cacheFile
        } catch (e: Throwable) {
            null
        }
    }

    // ===== 预置游戏包安装 =====
    /**
     * 批量安装APP包中的预置游戏包
     * @param callback 状态回调（可选）
     */
    suspend fun installGameBundle(
        bundles: List<GameBundleInfo>,
        callback: ((gameId: String, status: GameBundleStatus) -> Unit)? = null
    ) {
        // Bound to the main looper, so status callbacks reach the caller on the main thread
        // whichever dispatcher runs this.
        val handler = Handler(Looper.getMainLooper())
        // The lock is held for the whole batch, so bundles install one at a time and deletes wait
        // for the batch.
        installMutex.withLock {
            bundles.forEach { bundle ->
                runCatching {
                    if (!bundle.isValid()) {
                        PlayLinkComponents.getInstance().logger.w(
                            "StorageManager",
                            "预置包入参异常 " + " - gameId:" + bundle.validGameId
                        )
                        postStatus(callback, handler, bundle.validGameId ?: bundle.gameId, GameBundleStatus.FAILED)
                        return@runCatching
                    }
                    val bundleGameId = bundle.validGameId ?: return@runCatching
                    val bundleGameVersion = bundle.validVersionCode ?: return@runCatching
                    val installedVersion = getInstalledVersion(bundleGameId)
                    // With version 15 installed, bundle 15 is SKIPPED and bundle 16 installs.
                    // Anything equal to or older than the highest flagged version is skipped.
                    if (installedVersion != null && bundleGameVersion <= installedVersion) {
                        // 没有必要安装
                        PlayLinkComponents.getInstance().logger.i("StorageManager", "预置包无需安装 " + " - gameId:" + bundleGameId)
                        postStatus(
                            callback, handler, bundleGameId, GameBundleStatus.SKIPPED
                        )
                        return@runCatching
                    }
                    // Folder and flag both derive from this package, so the new version lands
                    // beside older ones rather than over them.
                    val gamePackage = GamePackage(bundleGameId, "", bundle.versionName, bundleGameVersion, "")
                    val targetDir = getGameDirectory(gamePackage)

                    val cachedZip = copyAssetToCache(bundle.zipAssetPath)
                    if (cachedZip != null) {
                        try {
                            // Progress is ignored here. The copy is deleted even if extraction
                            // throws, and onFailure then reports FAILED.
                            extractBundleAsync(cachedZip, targetDir) {}
                        } finally {
                            cachedZip.delete()
                        }
                        // The flag is set only after extraction returns, so getInstalledVersion
                        // never counts a partial extraction.
                        markInstalled(gamePackage)
                        PlayLinkComponents.getInstance().logger.i(
                            "StorageManager",
                            "预置包安装成功 " + " - gameId:" + bundleGameId + "- versionName:" + bundle.versionName
                        )
                        postStatus(callback, handler, bundleGameId, GameBundleStatus.SUCCESS)
                    } else {
                        PlayLinkComponents.getInstance().logger.w(
                            "StorageManager",
                            "预置包安装失败 " + " - gameId:" + bundleGameId + "- versionName:" + bundle.versionName
                        )
                        postStatus(callback, handler, bundleGameId, GameBundleStatus.FAILED)
                    }
                }.onFailure {
                    PlayLinkComponents.getInstance().logger.w(
                        "StorageManager",
                        "预置包安装异常 " + " - gameId:" + bundle.validGameId + "- versionName:" + bundle.versionName
                    )
                    postStatus(callback, handler, bundle.validGameId ?: bundle.gameId, GameBundleStatus.FAILED)
                }
            }
        }
    }
}
