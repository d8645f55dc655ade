/*
 * Lets a caller pick images or videos and get back PhotoPickerItem lists that point at copies in
 * the app cache. Builder configures one PickerDelegateFragment that has no view. On older SDK
 * levels it calls LegacyPicker directly; otherwise it adds the fragment to a FragmentManager, and
 * the fragment's onCreate at once registers and launches the system photo picker or a
 * PicResultContract fallback. Picked URIs flow through onUriSelected, which copies them on
 * Dispatchers.IO and, in image mode only, may compress them and convert HEIC to PNG. The list
 * returns as a fragment result under KEY_PICKER_RESULT to the listener set on the Builder.
 */
package com.velneto.core.uikit.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.UIAdapterCfgBean
import app.env.AppInfo
import app.env.ToastUtils
import app.kit.AppContextUtils
import app.kit.IOUtils
import app.kit.Md5Helper
import app.service.ServiceManager
import app.util.isNullString
import cyvanex.ConfigManager
import legacy.LegacyPicker
import analytics.Analytics
import compress.CompressHelper
import compress.CompressTask
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.xlog.Logger

/**
 * Has no view; it is added without a container only to own the activity-result launchers and the
 * coroutine that copies results, and it pops the back stack after a cancelled pick or, when
 * resumed, after delivering.
 */
class PickerDelegateFragment : Fragment() {

    /**
     * Launcher for the system photo picker; onCreate backs it with the single or multiple contract
     * depending on maxSelectCount.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var pickMediaLauncher2: ActivityResultLauncher<Int>? = null
    /**
     * Launcher for the PicResultContract fallback pickers; they take no input and are always
     * launched with null.
     */
    private var legacyPickMediaLauncher: ActivityResultLauncher<Void?>? = null

    companion object {
        const val TAG = "PickerDelegateFragment"
        const val KEY_PICKER_RESULT = "key_pick_photo"//KEY常量

        /** 只选择图片 默认 */
        const val SELECT_MODE_IMAGE = 0

        /** 只选择视频*/
        const val SELECT_MODE_VIDEO = 1

        /**图片和视频都支持*/
        const val SELECT_MODE_IMAGE_AND_VIDEO = 2

        /**
         * Process-wide value shared by every instance and sent only in the apmLog report; while
         * unset it is reported as the text "null".
         */
        private var memberId: String? = null; fun setMemberId(id: String?) { memberId = id}
    }

    /**
     * Fluent setup for one picker session. Each Builder owns exactly one fragment instance, so
     * mode, count and flags must be set here before attachTo or attachToFragmentManager, which
     * start the session.
     */
    class Builder {
        val fragment = PickerDelegateFragment()
        /**
         * lateinit: it must be set before any result arrives, otherwise reading it throws
         * UninitializedPropertyAccessException; the LegacyPicker callbacks catch that, while
         * inside deliverResult it propagates.
         */
        private lateinit var listener: (List<PhotoPickerItem>) -> Unit
        /**
         * The list is stored under the same key that serves as the request key; a missing list
         * becomes an empty one.
         */
        private fun deliverResult(requestKey: String, result: Bundle) {
            val photos = result.getParcelableArrayList<PhotoPickerItem>(requestKey)
            listener(photos.orEmpty())
        }
        fun setAutoCompress(autoCompress: Boolean): Builder {
            fragment.autoCompress = autoCompress
            return this
        }
        fun setAutoConvert(autoConvert: Boolean): Builder {
            fragment.autoConvert = autoConvert
            return this
        }

        /**
         * Registers deliverResult for KEY_PICKER_RESULT on this manager, tied to lifecycleOwner,
         * then replaces any earlier delegate with the same tag by this fragment in one
         * transaction. Committing starts the session, because the added fragment launches its
         * picker in onCreate. Any failure is only printed, and the Builder is still returned.
         */
        fun attachToFragmentManager(lifecycleOwner: LifecycleOwner,
                                    fragmentManager: FragmentManager): Builder {
            try {
                fragmentManager.setFragmentResultListener(KEY_PICKER_RESULT,
                    lifecycleOwner,
                    ::deliverResult)
                // Removing the old delegate first keeps at most one fragment with this tag in the
                // manager.
                var delegateFragment = fragmentManager.findFragmentByTag(KEY_PICKER_RESULT)
                val transaction = fragmentManager.beginTransaction()
                if (delegateFragment != null) {
                    transaction.remove(delegateFragment)
                }
                // Adding with a tag and no container gives a fragment with no view; the back stack
                // entry is what onUriSelected and the cancel paths remove with popBackStack.
                transaction
                    .add(fragment, KEY_PICKER_RESULT)
                    .addToBackStack(KEY_PICKER_RESULT)
                    .commit()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return this
        }

        fun setListener(listener: (List<PhotoPickerItem>) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun setImageMode(): Builder {
            fragment.selectMode = SELECT_MODE_IMAGE
            return this
        }

        fun setVideoMode(): Builder {
            fragment.selectMode = SELECT_MODE_VIDEO
            return this
        }

        /**
         * Chooses between LegacyPicker and the fragment flow by SDK level; nothing happens when
         * parentFragment is not added. On the legacy route the fragment is never attached, so
         * autoCompress, autoConvert and the temp-file copying of this class do not apply, and the
         * listener receives LegacyPicker's items directly.
         */
        fun attachTo(parentFragment: Fragment, containerId: Int = 0): Builder {
            try {
                if (parentFragment.isAdded) {
                    val config =
                        ConfigManager.getActiveConfig().get() as AppConfiguration?
                    val levelSdk = config?.ui_adapter_cfg?.pick_image_use_legacy_version ?: 29
                    if (Build.VERSION.SDK_INT <=
                        levelSdk
                    ) {
                        // A maxSelectCount of 1 or less means single pick; exceptions thrown by
                        // the listener are printed, not rethrown.
                        if (fragment.maxSelectCount <= 1) {
                            LegacyPicker.pickSingle(parentFragment, LegacyPicker.mimeTypeOf(fragment.selectMode)) {
                                try { listener(listOf(it))} catch (e: Exception) { e.printStackTrace() }
                            }
                        } else {
                            LegacyPicker.pickMultiple(parentFragment,
                                fragment.maxSelectCount,
                                LegacyPicker.mimeTypeOf(fragment.selectMode)) {
                                try { listener(it)} catch (e: Exception) { e.printStackTrace() }
                            }
                        }
                    } else {
                        // Results come back through the child fragment manager, scoped to
                        // parentFragment's lifecycle.
                        attachToFragmentManager(parentFragment, parentFragment.childFragmentManager)
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return this
        }

        fun setMaxSelectCount(maxSelectCount: Int): Builder {
            fragment.maxSelectCount = maxSelectCount
            return this
        }
    }

    /**
     * Read only by handlerImage, so these flags affect image mode alone.
     */
    private var autoCompress = false
    private var autoConvert = false

    /** 选择模式*/
    internal var selectMode = SELECT_MODE_IMAGE
    /**
     * Values above 1 switch onCreate to the multiple-pick contracts and cap how many URIs are
     * kept.
     */
    private var maxSelectCount = 1

    /**
     * Sends one analytics event per onCreate with photo-picker availability, the forced-fallback
     * flag, memberId and device model; any failure is swallowed so reporting cannot stop the
     * picker.
     */
    private fun apmLog(canUse: Boolean, needOld: Boolean) {
        try {
            val map = HashMap<String, String>()
            map["can_use_photo_picker"] = canUse.toString()
            map["need_use_old_picker"] = needOld.toString()

            map["memberId"] = memberId.toString()
            val model = Build.MODEL
            map["android_device_model"] = model

            Analytics.getInstance().report("/picker/use/log/", map)
        } catch (e: Throwable) {

        }

    }

    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row of a content query. It returns null
     * when the query gives no cursor, no rows or no such column, and use closes the cursor on
     * every path.
     */
    private fun Context.getFileNameFromUri(uri: Uri): String? {
        // 查询系统获取文件名（和系统文件管理器显示的一致）
        contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) cursor.getString(nameIndex) else null
            } else {
                null
            }
        }
        return null
    }

    // 缓存目录
    private fun getTempCacheDir(context: Context) = context.cacheDir.toString() +  "/picker/temp/"

    /**
     * Registers and launches exactly one picker as soon as the fragment is created, so selectMode
     * and maxSelectCount must already be set. The system photo picker is used when it is available
     * and the device model is not listed in useOldPickerDevices; otherwise a PicResultContract
     * picker matching mode and count is used. Any throwable is reported to analytics instead of
     * crashing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context nothing is registered or launched.
        val context = context ?: return
        try {
            val available = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
            val config = ConfigManager.getActiveConfig().get() as AppConfiguration?
            val map = config?.ui_adapter_cfg ?: UIAdapterCfgBean()
            // Missing config falls back to a default UIAdapterCfgBean, and a null device list
            // means no forced fallback.
            val forceUseOld = map.useOldPickerDevices?.contains(Build.MODEL) ?: false
            ttLog("fragment onCreate ${Build.MODEL} isPhotoPickerAvailable $available, needUseOldPicker:$forceUseOld")
            apmLog(available, forceUseOld)
            if (available && !forceUseOld) {
                if(maxSelectCount > 1){
                    // PickMultipleVisualMedia requires maxItems greater than 1, which this branch
                    // guarantees. take() still trims the list to maxSelectCount. A cancelled pick
                    // gives an empty list, and the fragment is popped.
                    pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxSelectCount)) { uris ->
                        onUriSelected(uris.take(maxSelectCount))
                    }
                }else{
                    // A cancelled pick gives null, which becomes an empty list. That produces no
                    // result, and the fragment is popped so it does not stay on the back stack.
                    pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                        onUriSelected(uri?.let { listOf(it) } ?: emptyList())
                    }
                }

                // Unknown modes request images only, the same as SELECT_MODE_IMAGE.
                val photoPickerRequest = when (selectMode) {
                    SELECT_MODE_IMAGE -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    SELECT_MODE_VIDEO -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    SELECT_MODE_IMAGE_AND_VIDEO -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                    else -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                }
                pickMediaLauncher?.launch(photoPickerRequest)
            } else {
                // The contract follows selectMode, with unknown modes treated as images.
                if(maxSelectCount > 1){
                    legacyPickMediaLauncher = when(selectMode) {
                        SELECT_MODE_VIDEO -> {
                            registerForActivityResult(PicResultContract.PickMultipleVideosOld()) { uris ->
                                if (uris.size > maxSelectCount) {
                                    // The fallback multi-pick contracts take no item limit, so
                                    // extra items are trimmed to maxSelectCount after a toast
                                    // stating the limit. Example: with maxSelectCount 3 and 5
                                    // videos chosen, the toast names 3 videos and only the first 3
                                    // go on.
                                    val typeName = when {
                                        SELECT_MODE_IMAGE == selectMode -> "图片"
                                        SELECT_MODE_VIDEO == selectMode -> "视频"
                                        else -> "文件"
                                    }
                                    ToastUtils.show("最多选择${maxSelectCount}个$typeName")
                                }
                                onUriSelected(uris.take(maxSelectCount))
                            }
                        }
                        SELECT_MODE_IMAGE_AND_VIDEO -> {
                            registerForActivityResult(PicResultContract.PickMultipleImageVideoOld()) { uris ->
                                if (uris.size > maxSelectCount) {
                                    val typeName = when {
                                        SELECT_MODE_IMAGE == selectMode -> "图片"
                                        SELECT_MODE_VIDEO == selectMode -> "视频"
                                        else -> "文件"
                                    }
                                    ToastUtils.show("最多选择${maxSelectCount}个$typeName")
                                }
                                onUriSelected(uris.take(maxSelectCount))
                            }
                        }
                        else -> {
                            registerForActivityResult(PicResultContract.PickMultipleImagesOld()) { uris ->
                                if (uris.size > maxSelectCount) {
                                    val typeName = when {
                                        SELECT_MODE_IMAGE == selectMode -> "图片"
                                        SELECT_MODE_VIDEO == selectMode -> "视频"
                                        else -> "文件"
                                    }
                                    ToastUtils.show("最多选择${maxSelectCount}个$typeName")
                                }
                                onUriSelected(uris.take(maxSelectCount))
                            }
                        }
                    }
                    legacyPickMediaLauncher?.launch(null)
                }else{
                    // A null URI means the pick was cancelled, so the fragment is popped directly
                    // instead of going through onUriSelected.
                    legacyPickMediaLauncher = when(selectMode) {
                        SELECT_MODE_VIDEO -> {
                            registerForActivityResult(PicResultContract.PickVideoOld()) { uri ->
                                if (uri != null) {
                                    onUriSelected(mutableListOf(uri))
                                } else parentFragmentManager.popBackStack()
                            }
                        }
                        SELECT_MODE_IMAGE_AND_VIDEO -> {
                            registerForActivityResult(PicResultContract.PickImageVideoOld()) { uri ->
                                if (uri != null) {
                                    onUriSelected(mutableListOf(uri))
                                } else parentFragmentManager.popBackStack()
                            }
                        }
                        else -> {
                            registerForActivityResult(PicResultContract.PickImageOld()) { uri ->
                                if (uri != null) {
                                    onUriSelected(mutableListOf(uri))
                                } else parentFragmentManager.popBackStack()
                            }
                        }
                    }
                    legacyPickMediaLauncher?.launch(null)
                }

            }
        } catch (t: Throwable) {
            Analytics.getInstance().reportError("/picker/delegate/fragment/", "exception" to t.stackTraceToString())
        }
    }

    /**
     * Writes an info line through the Logger service when one is registered; a missing service or
     * any error is ignored.
     */
    private fun ttLog(msg: String) {
        try { ServiceManager.getService(
            Logger::class.java)?.i(TAG, msg)
        }catch (e: Throwable){ }
    }

    /**
     * Reads METADATA_KEY_DURATION in milliseconds; an absent value or any failure gives 0, and the
     * retriever is released on every path.
     */
    private fun getVideoDuration(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val time =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            time?.toLong() ?: 0L // 单位：毫秒
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Copies and post-processes the chosen URIs off the main thread, then publishes them as the
     * fragment result. The result is set only when parentFragment passes
     * AppContextUtils.isFragmentAlive and at least one item survived. The work runs in
     * lifecycleScope, so it is cancelled if this fragment is destroyed first.
     */
    private fun onUriSelected(uris: List<Uri>) {
        // An empty list is a cancelled pick: the fragment is popped so it does not stay on the back stack.
        if (uris.isEmpty()) parentFragmentManager.popBackStack()
        lifecycleScope.launch {
            // Only SELECT_MODE_IMAGE goes through compression and conversion; every other mode
            // just copies files. An empty list passes through a handler and comes back empty, so
            // no result is set.
            withContext(Dispatchers.IO + SupervisorJob()) {
                when(selectMode) {
                    SELECT_MODE_IMAGE -> handlerImage(uris)
                    SELECT_MODE_VIDEO -> handlerVideo(uris)
                    SELECT_MODE_IMAGE_AND_VIDEO -> handlerImageAndVideo(uris)
                    else -> handlerOther(uris)
                }
            }.let { photos ->
                if (AppContextUtils.isFragmentAlive(parentFragment)) {
                    if (photos.isNotEmpty()) {
                        Bundle().let { bundle ->
                            bundle.putParcelableArrayList(KEY_PICKER_RESULT, photos)
                            setFragmentResult(KEY_PICKER_RESULT, bundle)
                        }
                        // When the fragment is not resumed at this point, it stays on the back
                        // stack after the result is set.
                        if (isResumed) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * 先把URI保存到文件，解码耗时比较多
     */
    @WorkerThread
    @Throws(IOException::class)
    private fun saveUriToTempFile(context: Context, uris: List<Uri?>): ArrayList<PhotoPickerItem> {
        // Returns one item per non-empty copy, carrying the absolute path, the resolver's MIME
        // type and, for video, the duration. An item whose open or copy fails is skipped, but
        // exceptions elsewhere, such as from getType, leave this method and are caught by the
        // handlers.
        if (uris.isEmpty()) return ArrayList<PhotoPickerItem>()
        val photoItems = ArrayList<PhotoPickerItem>()
        val usedNames = HashSet<String>()
        for (uri in uris) {
            // Null URIs and URIs with a null or empty path produce no item.
            if (uri == null || uri.path == null || uri.path!!.isEmpty()) continue
            val mimeType: String? = context.contentResolver.getType(uri)
            // 视频时长（毫秒）
            val duration =
                if (isVideoFile(context, uri)) getVideoDuration(context, uri) else 0L

            // 1. 尝试获取原始文件名（和系统文件管理器一致）
            var fileName = context.getFileNameFromUri(uri)

            // 2. 若未获取到文件名，用 URI 的 MD5 生成唯一名称（避免冲突）
            if (fileName == null || fileName.isNullString()) {
                // The fallback name depends only on the URI path, so the same URI always maps to
                // the same file name.
                fileName = Md5Helper.getStringMd5(uri.path)
                // 3. 补充 MIME 类型后缀（兜底）
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (extension != null) fileName += ".$extension"
            }
            // 创建临时文件目录
            val cacheDir = File(getTempCacheDir(context))
            if (!cacheDir.exists()) {
                cacheDir.mkdirs() // 递归创建所有父目录
            }
            // 4. 生成临时文件，只取文件名部分，防止写到缓存目录之外
            var tempName = File(fileName).name
            // usedNames spans only this call: a repeated name gets a numeric prefix, so three
            // files named a.jpg become a.jpg, 1_a.jpg and 2_a.jpg. A file of the same name left by
            // an earlier call is overwritten.
            var suffix = 1
            while (!usedNames.add(tempName)) tempName = "${suffix++}_" + File(fileName).name
            val tempFile = File(getTempCacheDir(context), tempName)
            // 写入文件内容
            try {
                // When openInputStream returns null nothing is written, so the length check below
                // drops the item; a failed copy deletes any partial file.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    FileOutputStream(tempFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } catch (e: Exception) {
                ttLog("copy $uri to temp file error: ${e.message}")
                tempFile.delete()
                continue
            }
            // 5. 文件有效性校验
            if (tempFile.length() > 0) {
                // A zero-length copy yields no item.
                val photoItem = PhotoPickerItem().apply {
                    this.path = tempFile.absolutePath
                    this.mimeType = mimeType
                    this.duration = duration
                }
                photoItems.add(photoItem)
            }
        }
        return photoItems
    }

    /**
     * Unregistering removes the launchers' callbacks from the registry once this fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        pickMediaLauncher?.unregister()
        pickMediaLauncher2?.unregister()
        legacyPickMediaLauncher?.unregister()
    }

    /**
     * An item that fails to open or copy is skipped; any other exception while saving empties
     * the whole batch, not just one item. Compression runs
     * before conversion, so the .heic check below sees the compressed path.
     */
    internal fun handlerImage(uris: List<Uri?>): ArrayList<PhotoPickerItem> {
        // Saving uses the fragment's context, so this must run while the fragment is attached; if
        // it is detached, requireContext throws and the batch comes back empty.
        var listMap = try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
        // Each item is compressed into cacheDir/compress; when compression throws, the item keeps
        // its temp-file path. Compressed items carry only path and MIME type, so any duration is
        // dropped, and the MIME type stays that of the source.
        listMap = if (autoCompress) {
            // 压缩流程
            val rs = ArrayList<PhotoPickerItem>()
            val context = AppInfo.requireContext()
            val compressOutputDir = File(context.cacheDir, "compress")
            if (!compressOutputDir.exists()) compressOutputDir.mkdirs()
            for (f in listMap) {
                val sourcePath = f.path
                if (!sourcePath.isNullOrEmpty() && !TextUtils.isEmpty(sourcePath)) {
                    var path: String? = sourcePath
                    try {
                        val task = CompressTask.create(context, sourcePath)
                        task.outputDir = compressOutputDir.absolutePath
                        path = CompressHelper.compress(task)
                    } catch (e: Exception) {
                        // 压缩失败兜底，沿用原文件
                        if (!path.isNullOrEmpty()) {
                            val photoItem = PhotoPickerItem()
                            photoItem.path = path
                            photoItem.mimeType = f.mimeType
                            rs.add(photoItem)
                        }
                        continue
                    }
                    // 正常处理,添加到 rs 中
                    if (!path.isNullOrEmpty()) {
                        val photoItem = PhotoPickerItem()
                        photoItem.path = path
                        photoItem.mimeType = f.mimeType
                        rs.add(photoItem)
                    }
                }
            }
            rs
        } else {
            listMap
        }
        // Only paths ending in .heic, in any letter case, are converted; every other item passes
        // through unchanged.
        return if (autoConvert) {
            // 格式转换处理流程
            val rs = ArrayList<PhotoPickerItem>()
            for (f in listMap) {

                // heic 需要转换成 png
                val sourcePath = f.path
                if (sourcePath.isNullOrEmpty() || TextUtils.isEmpty(sourcePath)) {
                    continue
                }
                if (sourcePath.endsWith(
                        ".heic",
                        true)) {
                    // 需要转换
                    var path: String? = sourcePath
                    var out: BufferedOutputStream? = null
                    try {
                        // If the file cannot be decoded, decodeFile yields null and the compress
                        // call throws, so the catch keeps the original HEIC item.
                        val bitmap =
                            BitmapFactory.decodeFile(sourcePath)
                        // The PNG is written beside the source with .png appended, so
                        // /cache/picker/temp/IMG_1.heic becomes IMG_1.heic.png, and the item's
                        // MIME type becomes image/png.
                        val outFile = File("$sourcePath.png")
                        out = BufferedOutputStream(FileOutputStream(outFile))
                        // 将 Bitmap 压缩为 PNG 格式并保存到文件
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        path = outFile.absolutePath
                    } catch (e: Exception) {
                        // 转换失败兜底，沿用原文件
                        if (!path.isNullOrEmpty()) {
                            val photoItem = PhotoPickerItem()
                            photoItem.path = path
                            photoItem.mimeType = f.mimeType
                            rs.add(photoItem)
                        }
                        continue
                    } finally {
                        IOUtils.closeQuietly(out,
                            TAG)
                    }
                    // 正常处理,添加到 rs 中
                    if (!path.isNullOrEmpty()) {
                        val photoItem = PhotoPickerItem()
                        photoItem.path = path
                        photoItem.mimeType = "image/png"
                        rs.add(photoItem)
                    }
                } else {
                    rs.add(f)
                }
            }
            rs
        } else {
            listMap
        }
    }

    /**
     * Only a resolver MIME type starting with lowercase video/ counts; an unknown type means no
     * duration is read.
     */
    private fun isVideoFile(context: Context, uri: Uri): Boolean {
        // 获取 MIME 类型字符串
        val mimeType = context.contentResolver.getType(uri)
        // 判断是否以 "video/" 开头（视频类型都遵循此规范）
        return mimeType != null && mimeType.startsWith("video/", ignoreCase = false)
    }

    /**
     * Video mode only copies to temp files, with no compression or conversion, and gives an empty
     * list on any exception while saving.
     */
    internal fun handlerVideo(uris: List<Uri?>): ArrayList<PhotoPickerItem> {
        val listMap = try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
        return listMap
    }

    /**
     * Works the same as handlerVideo; mixed picks are not compressed or converted even when the
     * flags are set.
     */
    internal fun handlerImageAndVideo(uris: List<Uri?>): ArrayList<PhotoPickerItem> {
        val listMap = try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
        return listMap
    }

    internal fun handlerOther(uris: List<Uri?>): ArrayList<PhotoPickerItem> {
        val listMap = try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
        return listMap
    }

    /**
     * Each override below calls super first and then forwards the lifecycle or visibility change
     * to FragmentTrackHelper for analytics auto-tracking.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
}
