/*
 * Shows the publish page's template picker: text templates in a two-column grid, tree templates in
 * a vertical list and AI templates in a horizontal row. Picking a text or tree template hands it
 * back to the parent under TEMPLATE_BACK_KEY_RESULT_KEY and closes the page. Picking an AI
 * template opens an album or camera picker. The chosen images are compressed on a single worker
 * thread and uploaded as one multipart request, and the returned trace code is kept. The page then
 * waits for an AiImageEvent carrying the same trace. A main-thread handler hides the loading view
 * if that event takes longer than the configured timeout.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.cydanix.feature.config.bean.AppConfiguration
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.business.moment.publish.bean.MomentTemplateList
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.bean.MomentTreeTemplate
import com.daltavia.business.moment.publish.databinding.FragmentPublishTemplateBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishTemplateAiAdapter
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishTemplateTextAdapter
import com.daltavia.business.moment.publish.ui.publish.adapter.PublishTemplateTreeAdapter
import com.daltavia.business.moment.publish.util.MomentFileUtils
import com.daltavia.business.moment.publish.util.MomentImageDownloader
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.daltavia.feature.moment.common.bean.MomentAiImageResponse
import logger.LogUtils
import compress.CompressHelper
import compress.CompressTask
import app.storage.StorageDirs
import app.env.AppInfo
import app.env.ToastUtils
import eventbus.EventBusManager
import app.kit.AppContextUtils
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import app.moment.api2.MomentApi
import app.moment.callback2.MomentTemplateListener
import publish.PublishModule
import momentpublish.R
import app.util.isNullString
import cyvanex.ConfigManager
import task.TaskRunner
import router.Router
import event.AiImageEvent
import keyboard.TrackingHelper
import retrofit2.Call
import httpcall.HttpCallback
import httpcall.enqueueResult
import org.greenrobot.eventbus.Subscribe
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.ThreadMode
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 发布页模版内容
 */
class PublishTemplateFragment : BaseFragment() {

    /**
     * Inflated once and never cleared, so onCreateView returns the same root view on later calls
     * and initView runs only the first time.
     */
    private var mBinding: FragmentPublishTemplateBinding? = null
    /**
     * Also used as the name of the compress worker thread.
     */
    private val TAG = "PublishTemplateFragment"

    /**
     * onAiTemplate refuses to open the picker when this is zero or below.
     */
    var mMaxNum: Int = 9
    /**
     * Holds the image URIs of the current AI request; addMediaFiles clears and refills it, and the
     * compress tasks read it by index.
     */
    val mFileUriList: ArrayList<Uri> = arrayListOf()
    /**
     * Holds the last event response whose trace matched; the download task reads its URLs and
     * label from here.
     */
    private var mCurrentAiData: MomentAiImageResponse? = null
    /**
     * A tracking event is sent on a successful AI result only when this equals
     * "MomentAiTemplatePopManager".
     */
    var mScene: String? = null
    var mSelectAiTemplate: MomentAiTemplate? = null
    /**
     * Set from the upload response; onReceiveAiImageResponse drops any event whose trace_code
     * differs, and the timeout resets it to null.
     */
    var mCurrentAiTrace: String? = null
    /**
     * Each submit overwrites this, so it refers only to the most recently queued compress task.
     */
    private var compressFuture: Future<*>? = null
    /**
     * A single worker runs the submitted compress tasks one at a time in submission order, so the
     * task for the last index runs after all earlier tasks have added their parts to the shared
     * list.
     */
    private val compressExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { r ->
            Thread(r, TAG)
        }
    }

    /**
     * Only the AI timeout runnable is posted here, which is why stopAiLoading can clear every
     * callback with a null token.
     */
    private var mTimeoutHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Runs on the compress thread. Null or empty input gives "". An existing file of at most
     * MAX_IMAGE_SIZE is returned unchanged; for example, an 8,000,000-byte file passes through. A
     * larger or missing file goes to CompressHelper, whose return value is returned. Any exception
     * gives null, which the caller turns into "".
     */
    private fun compressImage(input: String?): String? {
        PublishModule.getLogger().i(TAG, "compressImage :: input = $input")
        if (input.isNullOrEmpty()) return ""
        return try {
            val file: File? = if (TextUtils.isEmpty(input)) {
                null
            } else {
                File(input)
            }
            val imageFileExist = file?.exists()
            val fileAbsolutePath = file?.absolutePath
            val fileLength = file?.length()
            PublishModule.getLogger().d(
                TAG,
                "compressImage :: imageFileExist = $imageFileExist, input = $fileAbsolutePath, fileLength = $fileLength"
            )
            // A file that does not exist is not returned early and falls through to decoding and
            // compression.
            if (file != null && file.exists() && file.length() <= MAX_IMAGE_SIZE) {
                PublishModule.getLogger().i(TAG, "compressImage :: image is less than 10M, skipped compress")
                return input
            }
            val decodeImage = BitmapFactory.decodeFile(input, BitmapFactory.Options())
            PublishModule.getLogger().i(TAG, "compressImage :: decodeImage = $decodeImage}")
            // The toast is posted through TaskRunner instead of being shown from the worker
            // thread, and only when the bitmap decoded and the fragment is still alive.
            if (AppContextUtils.isFragmentAlive(this) && decodeImage != null) {
                TaskRunner.postDelayed {
                    ToastUtils.show(R.string.moment_image_compressing)
                }
            }

            // The timestamp in the tag gives each call its own output directory.
            val output = StorageDirs.getDirForTag("image_compressed${System.currentTimeMillis()}")?.absolutePath
            PublishModule.getLogger().i(TAG, "compressImage :: output =$output")
            val compressTask = CompressTask.createVideoCompressTask(requireContext(), input)
                .apply {
                    outputDir = output
                }
            //此返回值为图片合成成功后的输出路径
            CompressHelper.compress(compressTask) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PublishModule.getLogger().e(TAG, "compressImage :: error, exp = ${e.message}")
            TaskRunner.postDelayed {
                // Liveness is checked again when the posted block runs, since the fragment may
                // have closed in the meantime.
                if (AppContextUtils.isFragmentAlive(this)) {
                    ToastUtils.show("获取图片信息出错")
                }
            }
            null
        }
    }

    /**
     * Called from the last compress task. An empty list ends loading at once because there is
     * nothing to send. On success only the trace is stored, and the loading view stays until a
     * matching event arrives, an error occurs or the timeout fires. A missing template sends label
     * id 0.
     */
    private fun createAiImageApi(list: ArrayList<MultipartBody.Part>?) {
        if (list.isNullOrEmpty()) {
            stopAiLoading()
            return
        }
        val requestApi = HttpClientManager.getService(MomentApi::class.java).createAiTemplatePic(mSelectAiTemplate?.label_id ?: 0, list)
        enqueueResult(requestApi) {
            onSuccess { _, response ->
                mCurrentAiTrace = response?.trace_code
            }
            onError { _, _ ->
                TaskRunner.postDelayed {
                    stopAiLoading()
                }
            }
            onFail { _, _ ->
                TaskRunner.postDelayed {
                    stopAiLoading()
                }
            }
        }
    }

    /**
     * Each list gets its own PickerResultHandler, but all of them act on this fragment's shared
     * fields.
     */
    private fun initView() {
        val binding = mBinding
        if (binding != null) {
            binding.aToolBarRl.setMiddleTitle("模板")
            binding.aToolBarRl.leftImg.setOnClickListener {
                DefaultNavigator.navigateUp()
            }
            // White loading text over black at alpha 0x80, about half opacity.
            binding.loadingView.setLoadingTextColor(Color.parseColor("#FFFFFF"))
            binding.loadingView.setLoadingBackgroundColor(Color.parseColor("#80000000"))
            binding.textRv.apply {
                layoutManager = GridLayoutManager(this@PublishTemplateFragment.context, 2)
                val listener = PickerResultHandler()
                adapter = PublishTemplateTextAdapter().apply {
                    setListener(listener)
                }
            }
            binding.treeRv.apply {
                layoutManager = LinearLayoutManager(this@PublishTemplateFragment.context)
                val listener = PickerResultHandler()
                adapter = PublishTemplateTreeAdapter().apply {
                    setListener(listener)
                }
            }
            binding.aiRv.apply {
                layoutManager = LinearLayoutManager(this@PublishTemplateFragment.context, RecyclerView.HORIZONTAL, false)
                val listener = PickerResultHandler()
                adapter = PublishTemplateAiAdapter().apply {
                    setListener(listener)
                }
            }
        }
        // Runs after the adapters are attached, because the success callback finds them by casting
        // the adapters.
        loadData()
        // While the loading view is visible, leaving asks for confirmation first; the pending
        // request and timeout are not cancelled here.
        setOnBackListener {
            if (mBinding?.loadingView?.visibility == View.VISIBLE) {
                DefaultNavigator.showDialog(
                    showTextHintDialog(
                        builder = {
                            message("正在生成中，确定要退出吗？")
                            positiveButton("确定") {
                                DefaultNavigator.navigateUp()
                            }
                            negativeButton("取消") {
                            }
                        }
                    )
                )
            } else {
                DefaultNavigator.navigateUp()
            }
        }
    }

    /**
     * Writes a JPEG at quality 100 next to the source by replacing the last four characters with
     * "jpg", so "a/b.webp" becomes "a/b.jpg" and "x.heic" becomes "x.jpg". If anything throws,
     * such as a null bitmap from an unreadable file, the original path is returned.
     */
    private fun jpgConverter(path: String): File {
        try {
            val bitmap = BitmapFactory.decodeFile(path)
            val fos = path.substring(0, path.length - 4) + "jpg"
            PublishModule.getLogger().d("图片新路径", fos)
            val file = File(fos)
            val bos = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
            return file
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.i(TAG, "jpgConverter::error::$e")

        }
        return File(path)
    }

    /**
     * text_list feeds the text grid and image_list feeds the tree list; errors and failures leave
     * both lists as they were.
     */
    private fun loadData() {
        HttpClientManager.getService(MomentApi::class.java).getTemplateList()?.enqueue(object : HttpCallback<MomentTemplateList>() {
            override fun onSuccess(call: Call<ResponseBaseBean<MomentTemplateList>>, data: MomentTemplateList?) {
                val binding = mBinding ?: return
                (binding.textRv.adapter as? PublishTemplateTextAdapter)?.setData(data?.text_list)
                (binding.treeRv.adapter as? PublishTemplateTreeAdapter)?.setData(data?.image_list)
            }

            override fun onError(call: Call<ResponseBaseBean<MomentTemplateList>>, result: ApiResult?) {
            }

            override fun onFail(call: Call<ResponseBaseBean<MomentTemplateList>>, t: Throwable) {
            }
        })
    }

    private fun startAiLoading() {
        // Paired with stopAiLoading, which also cancels any pending timeout so it cannot hide a
        // later request's loading or show its toast.
        mBinding?.loadingView?.show("生成中...")
    }

    private fun stopAiLoading() {
        mBinding?.loadingView?.hide()
        mTimeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Read from the current configuration snapshot on each access, and falls back to
     * DEFAULT_AI_TIME_OUT when the configuration or its setting is absent.
     */
    private val AI_TIME_OUT: Long
        get() {
            val configuration: AppConfiguration? = ConfigManager.getConfigurationSnapshot().get()
            return configuration?.ai_moment_template_setting?.ai_generate_timeout
                ?: DEFAULT_AI_TIME_OUT
        }

    /**
     * Arms the timeout, then queues one compress task per URI with a non-empty path. For example,
     * with three URIs, tasks 0, 1 and 2 each add a part to the shared list, and task 2 sends the
     * request with up to three parts. An empty URI list only shows a toast.
     */
    fun uploadAiImageRequest() {
        LogUtils.i(TAG, "uploadAiTextRequest")
        val list: ArrayList<MultipartBody.Part> = arrayListOf()
        val fileListSize = mFileUriList.size
        if (fileListSize > 0) {
            startAiLoading()
            // Any earlier timeout is removed before the new one is armed, so only one can be
            // pending.
            mTimeoutHandler.removeCallbacksAndMessages(null)
            // On timeout the loading view is hidden and the trace is cleared, so a later event for
            // this request no longer matches. Compression and the request keep running.
            mTimeoutHandler.postDelayed({
                mBinding?.loadingView?.hide()
                mCurrentAiTrace = null
                ToastUtils.show("生成时间过长，稍后系统将推送生成结果给您")
            }, AI_TIME_OUT)
            LogUtils.i(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}")
            mFileUriList.indices.forEach { index ->
                val path = mFileUriList[index].path
                if (path == null || isNullString(path)) {
                    return@forEach
                }
                PublishModule.getLogger().d("图片路径", mFileUriList[index].path)
                compressFuture = compressExecutor.submit {
                    LogUtils.i(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::i::$index")
                    val compressPath = compressImage(mFileUriList[index].path) ?: ""
                    val compressFile = when {
                        // The lowercased path is checked for "webp" or "heic" anywhere in it, and
                        // a match is converted to JPEG before upload.
                        compressPath.lowercase(Locale.ROOT).contains("webp") -> jpgConverter(compressPath)
                        compressPath.lowercase(Locale.ROOT).contains("heic") -> jpgConverter(compressPath)
                        else -> File(compressPath)
                    }
                    // A file that does not exist adds no part, and the request still goes out with
                    // the other parts.
                    if (compressFile.exists()) {
                        val mediaType = "multipart/form-data".toMediaTypeOrNull()!!
                        val fileBody = RequestBody.create(mediaType, compressFile)
                        val uploadName = MomentFileUtils.getUploadName(compressFile.name)
                        PublishModule.getLogger().i(TAG, "upLoadMoment :: compressImage fileName = $uploadName")
                        // The form field name carries the list index, for example
                        // "images[image2]".
                        val imageFileName = "images[image$index]"
                        list.add(MultipartBody.Part.createFormData(imageFileName, uploadName, fileBody))
                    }
                    if (index == mFileUriList.size - 1) {
                        LogUtils.i(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::end::createAiTextApi")
                        createAiImageApi(list)
                    }
                }
            }
        } else {
            ToastUtils.show("请选择图片")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.bind(this)
        // Registered in onCreate and unregistered in onDestroy, so events are still delivered
        // while the view is recreated.
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentPublishTemplateBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending timeout as well as hiding the loading view.
        stopAiLoading()
        EventBusManager.unregister(this)
    }

    /**
     * Receives adapter clicks. Text and tree templates are returned as a Serializable under
     * "template_data", and then the page closes. An AI template is stored and the image source
     * menu is shown.
     */
    private inner class PickerResultHandler : MomentTemplateListener {
        override fun onTreeTemplate(template: MomentTreeTemplate) {
            parentFragmentManager.setFragmentResult(
                TEMPLATE_BACK_KEY_RESULT_KEY,
                Bundle().apply {
                    putSerializable("template_data", template)
                }
            )
            DefaultNavigator.navigateUp()
        }

        override fun onTextTemplate(template: MomentTextTemplate) {
            parentFragmentManager.setFragmentResult(
                TEMPLATE_BACK_KEY_RESULT_KEY,
                Bundle().apply {
                    putSerializable("template_data", template)
                }
            )
            DefaultNavigator.navigateUp()
        }

        override fun onAiTemplate(template: MomentAiTemplate) {
            // Stored before the picker opens so that the upload and the returned result both use
            // this template's label_id.
            mSelectAiTemplate = template
            if (mMaxNum <= 0) {
                ToastUtils.show("最多添加9张图片，请删除后添加")
                return
            }
            // The album allows up to 9 images with auto compress and convert turned on; the camera
            // allows a single image.
            showSourceMenu(
                album = {
                    PickerDelegateFragment.Builder()
                        .setImageMode()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(9)
                        .setListener { items -> handlePickedPhotos(items) }
                        .attachTo(this@PublishTemplateFragment)
                },
                camera = {
                    PickerDelegateFragment.Builder()
                        .setImageMode()
                        .setMaxSelectCount(1)
                        .setListener { items -> handlePickedPhotos(items) }
                        .attachTo(this@PublishTemplateFragment)
                },
            )
        }

        /**
         * Items with an empty path are dropped. The mime type and duration are copied so that
         * addMediaFiles can detect videos.
         */
        private fun handlePickedPhotos(items: List<PhotoPickerItem>?) {
            if (items.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.moment_picker_empty))
                return
            }

            val result = ArrayList<LocalMedia>()
            for (item in items) {
                if (!isNullString(item.path)) {
                    val media = LocalMedia()
                    media.path = item.path
                    media.mimeType = item.mimeType
                    media.duration = item.duration
                    result.add(media)
                }
            }

            addMediaFiles(result)
        }

        /**
         * Replaces the previous selection. A compressed item contributes its compressPath, and
         * others contribute their path.
         */
        private fun addMediaFiles(files: List<LocalMedia>) {
            mFileUriList.clear()

            var isRequestNetwork = true

            for (file in files) {
                // 2 is the video type
                if (PictureMimeType.getMimeType(file.mimeType) == 2) {
                    isRequestNetwork = false
                    continue
                }
                if (file.isCompressed) {
                    Uri.fromFile(File(file.compressPath))?.let { mFileUriList.add(it) }
                } else {
                    Uri.fromFile(File(file.path))?.let { mFileUriList.add(it) }
                }
            }

            if (!isRequestNetwork) {
                ToastUtils.show("暂不支持视频处理")
            } else {
                uploadAiImageRequest()
            }
        }

        /**
         * The dialog reports the clicked label text, which is matched back against the same string
         * resources, so the two labels must differ.
         */
        private fun showSourceMenu(album: () -> Unit, camera: () -> Unit) {
            val labels = arrayListOf(getString(R.string.moment_menu_album), getString(R.string.moment_menu_camera))
            DefaultNavigator.showDialog(
                UikitBottomMenuDialog(
                    options = labels,
                    onOptionClick = { label ->
                        when (label) {
                            getString(R.string.moment_menu_album) -> album()
                            getString(R.string.moment_menu_camera) -> camera()
                        }
                    }
                )
            )
        }
    }

    /**
     * Delivered on the main thread. Events for other requests are ignored by comparing trace
     * codes. An empty URL list ends loading with a failure toast. Otherwise the images are
     * downloaded in a TaskRunner task and their paths are returned under "ai_image_files", with
     * the label under "ai_template_label" (-1 when no template is set).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAiImageResponse(event: AiImageEvent) {
        val response = event.response
        if (response?.trace_code != mCurrentAiTrace) return
        if (response?.image_urls.isNullOrEmpty()) {
            ToastUtils.show("AI生成图片失败")
            TaskRunner.postDelayed {
                stopAiLoading()
            }
            return
        }
        if (mScene == "MomentAiTemplatePopManager") {
            TrackingHelper.track(
                eventId = "ai_moment_template",
                eventTag = "ai_moment_picture",
                eventName = "generate"
            )
        }
        mCurrentAiData = response
        LogUtils.i(TAG, "onReceiveAiImageResponse::$mCurrentAiData")
        TaskRunner.post {
            val paths = MomentImageDownloader.downloadImages(context, mCurrentAiData?.image_urls, mCurrentAiData?.label_id)
            LogUtils.i(TAG, "onReceiveAiImageResponse::downloadImages::finish:paths = $paths")

            TaskRunner.postDelayed {
                stopAiLoading()
                // The images are handed back and the page closed only in the foreground. isAdded
                // guards parentFragmentManager, which throws once the fragment is detached.
                if (AppInfo.isDebugMode() && isAdded) {
                    parentFragmentManager.setFragmentResult(
                        TEMPLATE_BACK_KEY_RESULT_KEY,
                        Bundle().apply {
                            // Paths that are not an ArrayList are put as null.
                            putStringArrayList("ai_image_files", paths as? ArrayList<String>)
                            putInt("ai_template_label", mSelectAiTemplate?.label_id ?: -1)
                        }
                    )
                    DefaultNavigator.navigateUp()
                }
            }
        }
    }

    companion object {
        const val TEMPLATE_BACK_KEY_RESULT_KEY = "moment_template_back_key"
        /**
         * 15 * 1000 = 15,000 ms.
         */
        private const val DEFAULT_AI_TIME_OUT = 15 * 1000L
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes; compressImage returns files up to this size as they
         * are.
         */
        private const val MAX_IMAGE_SIZE = 10 * 1024 * 1024L
    }
}
