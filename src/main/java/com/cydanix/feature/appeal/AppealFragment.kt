/*
 * Collects an appeal reason and optional photo or video attachments, then uploads them as one
 * multipart request. Typing in the reason field updates a counter and enables the submit button.
 * Submitting goes through submit(), which may first compress a large video, then reportImpl(),
 * which turns the attachments into form parts, then httpSubmit(), which sends them and swaps to
 * the success layout. The loading view and the clickability of the submit button are shared across
 * these steps and are reset on each failure path.
 */
package com.cydanix.feature.appeal

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import appeal.api.AppealApi
import media.bean.MediaBean
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.transTo
import com.cydanix.feature.appeal.adapter.MediaAdapter
import com.cydanix.feature.report.databinding.AppealMainFragmentBinding
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.photo.album.AlbumLauncher
import httpcall.ChatLogger
import httpcall.enqueueBaseResult
import java.io.File
import app.kit.KeyboardUtils
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import router.Router
import task.TaskRunner
import app.env.ToastUtils
import uikit.R as UIKit
import app.util.isNullString
import videocompressor.VideoCompressor

class AppealFragment : BaseFragment() {

    /**
     * Kept across view recreation: onCreateView only inflates when this is null, so a returning
     * fragment reuses the same views and listeners.
     */
    var binding: AppealMainFragmentBinding? = null
    private var mImageAdapter: MediaAdapter? = null
    private var reasonWatcher: TextWatcher? = null

    /**
     * Reason text, or "" when the field is empty; its length drives the counter and the enabled
     * state of the submit button.
     */
    private val editTextContent: String
        get() {
            val content = binding?.etReason?.text.toString()
            return if (!TextUtils.isEmpty(content)) {
                content
            } else ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = AppealMainFragmentBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the album launcher's state when the fragment is destroyed, not merely when its
        // view is destroyed.
        AlbumLauncher.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 提交申诉
     */
    private fun httpSubmit(content: String?, parts: ArrayList<MultipartBody.Part?>) {
        // Checked again here because reportImpl can also be called directly, without going through
        // submit().
        if (content == null || isNullString(content)) {
            ToastUtils.show("请输入申诉理由")
            return
        }
        // Before this call, reportImpl has shown the loading view and made the button unclickable,
        // so every callback below must hide the loader.
        HttpClientManager.create(AppealApi::class.java).addAppeal(parts).enqueueBaseResult(false) {
            // 申诉成功
            onSuccess { _, _ ->
                binding?.loadingView?.hide()
                // On success the form is hidden rather than re-enabled, so the button stays
                // unclickable and a second appeal cannot be sent from this screen.
                binding?.layoutContent?.visibility = View.GONE
                binding?.layoutSuccess?.visibility = View.VISIBLE

            }
            onFailure { _, result ->
                binding?.loadingView?.hide()
                // Restores the click that reportImpl disabled, so the user can retry after a
                // server-side failure.
                binding?.btnSubmit?.isClickable = true
                ChatLogger.logResult(context, result)
            }
            onError { _, exception ->
                binding?.loadingView?.hide()
                binding?.btnSubmit?.isClickable = true
                // Falls back to the generic message when there is no exception or the logger
                // yields nothing.
                val msg =
                    exception?.let { ChatLogger.errorMessage(context, it, "请求异常，请稍后重试") }
                        ?: "请求异常，请稍后重试"
                ToastUtils.show(msg)
            }
        }
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        // Without a context nothing is set up, including the submit listener.
        val context = this.context ?: return
        binding?.let { viewBinding ->
            viewBinding.btnSubmit.isEnabled = false
            viewBinding.ivBack.setOnClickListener {
                KeyboardUtils.hideKeyboard(viewBinding.etReason)
                DefaultNavigator.navigateUp()
            }
            // 图片列表
            val spanCount = 3
            val gridLayoutManager = GridLayoutManager(context, spanCount)
            mImageAdapter = MediaAdapter()
            viewBinding.rvMedia.layoutManager = gridLayoutManager
            viewBinding.rvMedia.adapter = mImageAdapter
            // Seeds the grid with a single viewType 1 entry, which the listener below treats as
            // the add tile; picked media use viewType 0.
            mImageAdapter?.bindData(mutableListOf(MediaBean().apply {
                viewType = 1
            }))
            // 上传附件监听
            mImageAdapter?.setMediaActionListener(object : MediaAdapter.MediaActionListener {
                override fun onAddClick() {
                    // 打开相册
                    openPhotoAlbum()
                }

                override fun onMediaClick(media: LocalMedia, position: Int) {
                    // 预览相册
                    val mActivity = activity ?: return
                    AlbumLauncher.openPreview(mActivity, media, position, false)
                }
            })
            // Because the binding survives view recreation, an older watcher is removed first so
            // that watchers do not pile up on the same EditText.
            reasonWatcher?.let { viewBinding.etReason?.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val length = editTextContent.length
                    // For example, 12 typed characters show "12/300"; this only displays the count
                    // and does not cap the input.
                    binding?.tvCount?.text = "$length/300"
                    binding?.btnSubmit?.isEnabled = length > 0
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable) {}

            }
            reasonWatcher = watcher
            viewBinding.etReason?.addTextChangedListener(watcher)
            // 提交
            viewBinding.btnSubmit?.setOnClickListener {
                submit()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun openPhotoAlbum() {
        // Up to 5 items, with compression and conversion done by the picker before the listener
        // runs.
        PickerDelegateFragment.Builder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(5)
            .setListener { result: List<PhotoPickerItem>? ->
                // 返回图片,更新适配器数据
                if (result.isNullOrEmpty()) {
                    ToastUtils.show(getString(UIKit.string.picker_empty_tip))
                    return@setListener
                }
                // Each pick replaces the adapter's whole list, so earlier selections are dropped
                // rather than merged.
                val selectList = result.transTo()
                val mediaList = arrayListOf<MediaBean>()
                selectList.forEach { media ->
                    val mediaBean = MediaBean()
                    mediaBean.viewType = 0
                    mediaBean.media = media
                    mediaList.add(mediaBean)
                }
                val mediaBean = MediaBean()
                mediaBean.viewType = 1
                // The add tile is appended last, so 3 picks give 4 entries, with the add tile in
                // the fourth slot.
                mediaList.add(mediaBean)
                mImageAdapter?.bindData(mediaList)
            }
            .attachTo(this)
    }

    /**
     * 实质举报
     */
    internal fun reportImpl(medias: List<LocalMedia>?, text: String) {
        binding?.also {
            // With no attachments, the message changes to the plain submitting text.
            if (medias?.size ?: 0 > 0) {
                it.loadingView.show("正在上传附件中，请稍后...")
            } else {
                it.loadingView.show("正在提交中，请稍后...")
            }
            // Blocks double submission until httpSubmit's callbacks or the catch below make the
            // button clickable again.
            it.btnSubmit.isClickable = false
            val requestBodyParts = arrayListOf<MultipartBody.Part?>()
            val list = medias
            if (!list.isNullOrEmpty()) {
                list.forEach { media ->
                    var path: String
                    var isVideo = false
                    // A mime category of 2 takes the video branch, which always uploads the
                    // original path; images prefer the compressed path when one exists.
                    if (PictureMimeType.getMimeType(media.mimeType) == 2) {
                        isVideo = true
                        path = media.getPath()
                    } else {
                        path = if (media.isCompressed) {
                            // 压缩后的文件
                            media.getCompressPath()!!
                        } else {
                            media.getPath()!!
                        }
                    }
                    // 转换文件路径
                    try {
                        val file = File(path)
                        // A missing file is skipped silently, so the request can go out with fewer
                        // attachments than were selected.
                        if (file.exists()) {
                            // 1.创建RequestBody，封装上传的文件类型以及文件
                            val requestBody: RequestBody =
                                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                            // 封装成MultipartBody.Part
                            val filePart: MultipartBody.Part? =
                                if (isVideo) {
                                    // Videos and images go under different form field names, and
                                    // the server must accept both.
                                    MultipartBody.Part.createFormData(
                                        "videos",
                                        file.name,
                                        requestBody
                                    )
                                } else {
                                    MultipartBody.Part.createFormData(
                                        "images[]",
                                        file.name,
                                        requestBody
                                    )
                                }
                            requestBodyParts.add(filePart)
                        }

                    } catch (e: Throwable) {
                        // Any error while building a part aborts the whole submission, undoes the
                        // loading state and shows the offending path.
                        ToastUtils.show("文件地址不合法,$path")
                        it.loadingView.hide()
                        it.btnSubmit.isClickable = true
                        return
                    }
                }
            }
            // Inserted at index 0 so that the reason part comes before all file parts.
            val params = MultipartBody.Part.createFormData("report[reason]", text)
            requestBodyParts.add(0, params)
            httpSubmit(text, requestBodyParts)
        }
    }

    /**
     * 点击提交申诉
     */
    private fun submit() {
        val context = this.context ?: return
        // Read directly from the field; an empty reason stops here, before any compression starts.
        val content = binding?.etReason?.text?.toString() ?: ""
        if (isNullString(content)) {
            ToastUtils.show("请输入申诉理由")
            return
        }

        // 非必填，也要做一次视频压缩
        val selectedMedia = mImageAdapter?.getSelectedMedia()
        // A fresh ArrayList, so clearing it after compression does not change the adapter's own
        // list.
        val medias = selectedMedia?.let { ArrayList(it) }
        val localMedia = medias?.getOrNull(0)
        // Only the first selected item decides whether the compression path is taken.
        if (PictureMimeType.getMimeType(localMedia?.mimeType ?: "") == 2) {
            // 第一个选择的是视频
            val videoPath = localMedia?.path
            if (videoPath == null || isNullString(videoPath)) {
                ToastUtils.show("必须上传图片或视频")
                return
            }
            val videoFile = File(videoPath)
            // 视频文件如果大于35M，压缩
            if (videoFile.exists() && videoFile.length() > 35 * 1024 * 1024) {
                ToastUtils.show("视频文件过大，开始压缩")
                binding?.loadingView?.show("正在压缩视频中，请稍后...")
                binding?.btnSubmit?.isClickable = false
                // Compression runs asynchronously, and its callback is moved to the UI thread
                // before touching any views.
                VideoCompressor().compressAsync(context, videoPath) { compressPath: String? ->
                    TaskRunner.runOnUiThread {
                        binding?.loadingView?.hide()
                        // 压缩完毕
                        if (compressPath != null) {
                            ToastUtils.show("视频压缩完成，开始上传视频")
                            // 替换成新本地文件的视频,直接上传
                            val newLocalMedia = LocalMedia()
                            newLocalMedia.path = compressPath
                            // Only the path and mime type carry over, so the new item keeps the
                            // video branch in reportImpl.
                            newLocalMedia.mimeType = localMedia?.mimeType
                            // Replaces the whole list with the compressed video, so any other
                            // selected attachments are not uploaded.
                            medias?.clear()
                            medias?.add(newLocalMedia)
                            reportImpl(medias, content)
                        } else {
                            // 压缩失败
                            ToastUtils.show("视频压缩失败, 请重新选择附件")
                            // On failure nothing is sent and the button becomes clickable again,
                            // so the user can pick different files.
                            binding?.btnSubmit?.isClickable = true
                        }
                    }
                }
            } else {
                // 直接上传图片+作文
                reportImpl(medias, content)
            }
        } else {
            // 直接上传图片+作文
            reportImpl(medias, content)
        }
    }

}
