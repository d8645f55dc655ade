/*
 * Downloads a zip of Spine animation files, checks it against the MD5 from the app configuration,
 * unpacks it into the app's files directory and stores the URL in preferences, then builds
 * SpineDrawable instances from those files or from packaged assets. requestDrawable hands out a
 * copy of a cached drawable, or queues the callback. Only the first queued caller starts a
 * background thread running loadAsync, which builds one drawable, caches it, drains the queue and
 * posts the results to the main executor. prepareResources picks between reusing local files and
 * calling downloadFile. The loading flag and pendingCallbacks are changed only while holding the
 * pendingCallbacks lock.
 */
package app.core

import app.env.AppInfo
import app.kit.FileUtils
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import io.tallavel.ZipUtils
import logging.Logger2
import prefs.PrefsHolder
import spine.SpineDrawable
import java.io.File

/**
 * Spine 资源加载工具（单例，回调式接口）
 *
 * - 下载并解压 Spine 资源，回调返回 atlas 与 skel 的本地路径
 * - 创建 SpineDrawable，本地资源不可用时回退到打包的 asset
 */
object SpineLoader {

    private val TAG = SpineLoader::class.java.simpleName
    /**
     * Preferences key holding the URL of the last download whose MD5 check and unzip both
     * succeeded; hasDownloadUrl and prepareResources read it.
     */
    private const val DOWNLOAD_URL_KEY = "sp_key_spine_resource_download_url"

    /** 首次加载缓存 */
    @Volatile
    private var cachedDrawable: SpineDrawable? = null

    /**
     * Set to true only by the download callback in prepareResources after a success, and nothing
     * in this object resets it.
     */
    private var initialized = false

    /** 异步加载标记 */
    @Volatile
    private var loading = false

    /** 异步加载回调队列 */
    private val pendingCallbacks = mutableListOf<(SpineDrawable?) -> Unit>()

    /**
     * 异步加载 Spine Drawable
     */
    private fun loadAsync() {
        // Runs on the thread started by requestDrawable. The cache is set before the queue is
        // drained, so a requestDrawable arriving from then on is served a copy from the cache
        // instead of joining a queue that is being emptied.
        try {
            Logger2.info(TAG, "开始异步加载Spine资源")
            val drawable = loadDrawable()
            // 保存缓存引用
            cachedDrawable = drawable

            // 通知所有等待的回调
            val callbacksToNotify = synchronized(pendingCallbacks) {
                // Snapshotting, clearing and resetting loading under the same lock that
                // requestDrawable uses means no callback is lost. A callback added after this
                // block sees loading false and can start a new load.
                val list = pendingCallbacks.toList()
                pendingCallbacks.clear()
                loading = false
                list
            }

            // 回调通知回到主线程
            val app = AppInfo.requireContext()
            // The cached instance itself is never passed to a callback; notifyCallbacks builds a
            // separate drawable for each callback from it.
            app.mainExecutor.execute { notifyCallbacks(callbacksToNotify, drawable) }
            Logger2.info(TAG,"Spine资源异步加载完成，通知${callbacksToNotify.size}个回调")
        } catch (e: Exception) {
            // On failure cachedDrawable keeps its old value, so the next requestDrawable call
            // starts another load.
            Logger2.error(TAG, "异步加载Spine资源失败: ${e.message}")

            // 失败时也通知等待的回调
            val callbacksToNotify = synchronized(pendingCallbacks) {
                val list = pendingCallbacks.toList()
                pendingCallbacks.clear()
                loading = false
                list
            }
            // 回到主线程回调，返回 null 表示失败
            val app = AppInfo.requireContext()
            app.mainExecutor.execute { notifyFailed(callbacksToNotify) }
        }
    }

    /**
     * 通知所有回调，为每个回调创建独立的Drawable副本
     */
    private fun notifyCallbacks(callbacksToNotify: List<(SpineDrawable?) -> Unit>, baseDrawable: SpineDrawable) {
        // Each new drawable shares the base's atlas and skeletonData. The catch also covers the
        // callback's own call, so a callback that throws is called once more with null, and the
        // loop then goes on to the next callback.
        for (callback in callbacksToNotify) {
            try {
                // 为每个回调创建独立的Drawable实例
                val independentDrawable = SpineDrawable(baseDrawable.atlas, baseDrawable.skeletonData)
                callback(independentDrawable)
            } catch (e: Exception) {
                Logger2.error(TAG, "创建Spine Drawable回调失败: ${e.message}")
                callback(null)
            }
        }
    }

    /**
     * 通知所有回调失败状态
     */
    private fun notifyFailed(callbacksToNotify: List<(SpineDrawable?) -> Unit>) {
        // Null tells every queued caller that loading failed.
        for (callback in callbacksToNotify) {
            callback(null)
        }
    }

    /**
     * Returns without ever invoking the callback when the URL is null or empty. The callback's
     * second argument is the task URL and its third is the downloaded file's absolute path.
     */
    fun downloadFile(fileUrl: String?, destDir: String, callback: (success:Boolean, zipPath:String?, urlPath:String?) -> Unit) {
        if (fileUrl == null || fileUrl.isEmpty()) return
        //准备资源目录
        val dir = File(destDir)
        if (!dir.exists()) dir.mkdirs()
        //开始下载
        val task = DownloadTask.Builder(fileUrl, File(destDir))
            .setMinIntervalMillisCallbackProcess(1000)
            .setPriority(15)
            .setConnectionCount(1)
            .build()
        // Every listener method except taskEnd only logs.
        val listener = object : DownloadListener {
            override fun taskStart(task: DownloadTask) {
                Logger2.info(TAG, "taskStart::" + task.id)
            }

            override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String?, MutableList<String?>?>) {
                Logger2.info(TAG, "connectTrialStart::" + task.id)
            }

            override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: MutableMap<String?, MutableList<String?>?>) {
                Logger2.info(TAG, "connectTrialEnd::" + task.id)
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String?, MutableList<String?>?>) {
                Logger2.info(TAG, "connectStart::" + task.id)
            }

            override fun connectEnd(task: DownloadTask, responseCode: Int, retryCount: Int, responseHeaderFields: MutableMap<String?, MutableList<String?>?>) {
                Logger2.info(TAG, "connectEnd::" + task.id)
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                Logger2.info(TAG, "fetchStart::" + task.id)
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                Logger2.info(TAG, "fetchProgress::" + task.id)
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, fetchBytes: Long) {
                Logger2.info(TAG, "fetchEnd::" + task.id)
            }

            // Success needs both the COMPLETED cause and an MD5 match against
            // spine_pet_config.md5, which is empty when no config is present. On success the zip
            // is unpacked into destDir and then deleted. On failure the downloaded file is deleted
            // and the callback gets false.
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                //下载文件结束
                val isDownloadSuccess = cause === EndCause.COMPLETED //是否下载成功
                var isZipSuccess = true
                val config = ConfigManager.moduleConfigLive.get() as AppConfiguration?
                val spineConfig = config?.spine_pet_config
                val md5 = spineConfig?.md5 ?: ""
                val downloadFile = task.file
                //校验的文件地址
                val downloadFilePath = downloadFile?.absolutePath
                //md5是否校验成功
                val isMD5Check = FileUtils.checkMd5(md5,downloadFilePath?:"")
                var isSuccess = isDownloadSuccess && isMD5Check
                if(isSuccess){
                    // If the task has no file at this point, taskEnd returns and the callback is
                    // never invoked.
                    val zipPath = task.file?.absolutePath ?: return
                    //解压路径
                    val resultPair = ZipUtils.unzip(zipPath,destDir)
                    //解压结束
                    isZipSuccess = resultPair.first

                    //删除下载的资源文件
                    FileUtils.deleteFile(File(zipPath))
                    // isDownloadSuccess and isMD5Check are already true on this branch, so the
                    // result equals isZipSuccess.
                    isSuccess = isSuccess && isZipSuccess && isMD5Check
                    if(isSuccess){
                        // Saving the URL here is what lets prepareResources skip later downloads
                        // of the same URL.
                        PrefsHolder.shared.putString(DOWNLOAD_URL_KEY, fileUrl)
                    }
                    callback.invoke(isSuccess, task.url, task.file?.absolutePath)
                    Logger2.info(this@SpineLoader.TAG,
                        "taskEnd::"+task.id+",isDownloadSuccess::"+ isDownloadSuccess + ","+
                                "isZipSuccess::"+ isZipSuccess + "," +
                                "isSuccess::"+ isSuccess
                    )
                }else{
                    //删除下载的资源文件
                    task.file?.let {
                        FileUtils.deleteFile(File(it.absolutePath))
                    }
                    callback.invoke(false, task.url, task.file?.absolutePath)
                }
            }

            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                Logger2.info(TAG, "downloadFromBeginning::" + task.id)
            }

            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                Logger2.info(TAG, "downloadFromBreakpoint::" + task.id)
            }
        }
        DownloadTask.enqueue(arrayOf(task), listener)
    }

    /**
     * 异步获取 Spine Drawable
     *
     * - 已有缓存时直接返回一份副本
     * - 否则加入等待队列，在后台线程加载后回调
     */
    fun requestDrawable(callback: (SpineDrawable?) -> Unit) {
        // 若已创建，复制一份返回
        cachedDrawable?.let {
            // The copy shares atlas and skeleton data with the cached drawable. If building it
            // throws, the request falls through to the queue and a fresh load.
            try {
                val copy = SpineDrawable(it.atlas, it.skeletonData)
                callback(copy)
                return
            } catch (e: Exception) {
                Logger2.error(TAG, "创建Spine Drawable副本失败: ${e.message}")
                // 继续异步加载
            }
        }

        // 启动异步加载
        synchronized(pendingCallbacks) {
            // The callback is queued before loading is checked, so either the load already running
            // or the one started below will drain it. For example, three calls during one load
            // give one thread and three callbacks, each with its own drawable.
            pendingCallbacks.add(callback)
            if (!loading) {
                loading = true
            } else {
                // 已经在加载中，直接返回
                Logger2.info(TAG, "Spine资源正在加载中，加入等待队列")
                // Only the caller that flipped loading to true goes on to start the thread.
                return
            }
        }

        // 在后台线程异步加载
        Thread { loadAsync() }.start()
    }

    /**
     * 准备资源（优先本地缓存；未缓存或url变化则下载 zip 并解压）。
     * 完成后通过回调返回 atlas 与 skel 的本地绝对路径。
     */
    fun prepareResources(
               cb: (success:Boolean, atlasPath: String?, skelPath: String?) -> Unit) {
        // Order of decisions: no URL in the config gives failure; initialized gives the fixed
        // paths; a stored URL equal to the config URL also gives the fixed paths, without checking
        // that the files exist; otherwise a download starts. For example, with "u1" stored and
        // "u1" configured the result is an immediate success, while a config of "u2" triggers a
        // download.
        val config = ConfigManager.moduleConfigLive.get() as AppConfiguration?
        val spineConfig = config?.spine_pet_config
        val downloadUrl = spineConfig?.download_url ?: null
        if (downloadUrl.isNullOrEmpty()) {
            // 无下载地址时返回失败
            cb(false, null, null)
            return
        }
        val destDir = SpineDirectory.spineDirPath
        // Once a download in this process has succeeded, the fixed paths are returned without
        // consulting prefs again.
        if (initialized) {
            // 已初始化
            cb(true, destDir + File.separator + "cat.atlas", destDir + File.separator + "cat.skel")
            return
        }
        val readUrl = PrefsHolder.shared.getString(DOWNLOAD_URL_KEY, "")
        if (readUrl.isNotEmpty() && readUrl == downloadUrl) {
            cb(true, destDir + File.separator + "cat.atlas", destDir + File.separator + "cat.skel")
        } else {
            // The fixed atlas and skel paths are passed even when success is false, so callers
            // must check success. If the URL is empty the download returns without calling back,
            // so cb is never invoked.
            downloadFile(downloadUrl, destDir,callback = { success, zipPath, urlPath ->
                cb(success, destDir + File.separator + "cat.atlas", destDir + File.separator + "cat.skel")
                if (success) initialized = true
            })
        }
    }

    /**
     * Returns null when the downloaded atlas is not on disk.
     */
    fun getAtlasFile(): File? {
        //本地下载的atlas文件路径
        val atlasFile = File(SpineDirectory.spineDirPath + File.separator + "cat.atlas")
        //如果没有找到，返回null
        if (!atlasFile.exists()) return null
        return atlasFile
    }

    fun getSkelFile(): File? {
        //本地下载的skel文件路径
        val skelFile   = File(SpineDirectory.spineDirPath + File.separator + "cat.skel")
        //如果没有找到，返回null
        if (!skelFile.exists()) return null
        return skelFile
    }

    /**
     * Starts resource preparation and only logs the outcome.
     */
    fun initResources() {
        prepareResources { success, atlas, skel ->
            Logger2.info(TAG, "init getResource::success::"+success+",altas::" + atlas + ",skel::" + skel)
        }
    }

    /**
     * True as soon as any URL has been stored, whether or not it matches the current config URL.
     */
    fun hasDownloadUrl(): Boolean {
        val prefs = PrefsHolder.shared.getString(DOWNLOAD_URL_KEY, "")
        return prefs.length > 0
    }

    /**
     * Runs synchronously on the caller's thread. Downloaded files are used only when a URL is
     * stored and both files exist. Any exception from fromFile falls back to the packaged
     * cat.atlas and cat.skel. Exceptions from fromAsset reach the caller, and loadAsync catches
     * them.
     */
    fun loadDrawable() : SpineDrawable {
        //是否有下载地址
        val hasDownloadUrl = hasDownloadUrl()
        //本地下载的atlas文件路径
        val atlasFile: File? = getAtlasFile()
        //本地下载的skel文件路径
        val skelFile: File? = getSkelFile()
        //优先从下载好的本地文件创建
        val drawable = if (hasDownloadUrl && atlasFile != null && skelFile != null) {
                try {
                    SpineDrawable.fromFile(atlasFile, skelFile)
                }catch (e:Exception){
                    Logger2.error(TAG,"从文件加载Spine失败，使用Asset: ${e.message}")
                    // 回退到打包的 asset
                    SpineDrawable.fromAsset("cat.atlas", "cat.skel", AppInfo.requireContext())
                }
            } else {
                // 回退到打包的 asset
                SpineDrawable.fromAsset("cat.atlas", "cat.skel", AppInfo.requireContext())
            }
        return drawable
    }

    /**
     * Spine 本地目录
     */
    object SpineDirectory {
        /**
         * Recomputed from the context's filesDir on every access, so AppInfo must already hold a
         * context.
         */
        val spineDirPath: String
            get() {
                val context = AppInfo.requireContext()
                return context.filesDir.absolutePath + File.separator + "spine"
            }
    }

}
