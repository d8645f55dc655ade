/*
 * Runs a report form. It loads the reasons for report_content_category from ReportApi into a
 * single-choice list, counts typed characters against 300, and lets the user pick photos or one
 * video into a four-column grid. On submit it needs a checked reason. A first video larger than 35
 * MiB is compressed on a worker thread and handed to VideoCompressSuccessHandler; anything else
 * goes straight to reportImpl. reportImpl builds multipart form fields plus one file part per
 * existing media file and posts them, with each reply routed to a handler class holding this
 * fragment.
 */
package com.cydanix.feature.report

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.cydanix.feature.report.adapter.ReportCenterNewAdapter
import com.cydanix.feature.report.adapter.ReportPhotoAdapter
import com.cydanix.feature.report.api.ReportApi
import com.cydanix.feature.report.databinding.ReportCenterFragmentBinding
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.photo.album.AlbumLauncher
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import compress.CompressTask
import httpcall.enqueueBaseResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import task.TaskRunner
import java.io.File

/** 举报中心: pick one reason, describe it, attach photos or one video, submit. */
open class ReportCenterFragment : BaseFragment(), ReportCenterNewAdapter.ItemSelectListener {

    /**
     * Kept after the view is destroyed: onCreateView reuses it, so a recreated view is the same
     * view tree.
     */
    var binding: ReportCenterFragmentBinding? = null
    /**
     * Sent as target_id. The report_* fields below go out under report[...] keys with the same
     * names.
     */
    var mTargetId: String = ""
    var report_source: String = ""
    var report_source_id: String = ""
    var report_content_category: String = ""
    var report_meta_id: String = ""
    /**
     * Shared by reference with mReasonAdapter. Each entry's isChecked marks the chosen reason, and
     * reportImpl sends the first checked entry's cid.
     */
    val mReportList = ArrayList<ReportData>()
    private var mReasonAdapter: ReportCenterNewAdapter? = null
    private var mPhotoAdapter: ReportPhotoAdapter? = null
    /**
     * Remembered so initView can detach the previous watcher before adding a new one.
     */
    private var contentWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so anything it assigns to this fragment's fields is set by
        // the time loadReportList and submit read them.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the binding is never cleared, a second onCreateView returns the same root
        // instead of inflating again.
        if (binding == null) {
            binding = ReportCenterFragmentBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadReportList()
    }

    private fun initView() {
        // Either early return leaves the form unwired, with no adapters, listeners or counters.
        val context = this.context ?: return
        val viewBinding = binding ?: return
        viewBinding.ivBack.setOnClickListener { DefaultNavigator.navigateUp() }
        // The adapter receives mReportList itself, so the flag changes made by onItemSelected show
        // once notifyData runs.
        mReasonAdapter = ReportCenterNewAdapter(context, this).apply { setReportList(mReportList) }
        viewBinding.rvReason.layoutManager = LinearLayoutManager(context)
        viewBinding.rvReason.adapter = mReasonAdapter
        // With the binding reused, initView can run again on the same EditText. Dropping the old
        // watcher keeps exactly one watcher updating the counter.
        contentWatcher?.let { viewBinding.etContent.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads binding at call time. For example, five typed characters show 5/300.
                binding?.tvCount?.text = "${s.length}/$MAX_TEXT"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }
        contentWatcher = watcher
        viewBinding.etContent.addTextChangedListener(watcher)
        // Tapping the add tile opens the photo-or-video choice dialog.
        mPhotoAdapter = ReportPhotoAdapter(context, this).apply {
            setListener(object : ReportPhotoAdapter.PhotoActionListener {
                override fun onAddClick() = showMediaChoice()
                override fun onDeleteClick(position: Int) {}
            })
        }
        viewBinding.rvPhoto.layoutManager = GridLayoutManager(context, 4)
        viewBinding.rvPhoto.adapter = mPhotoAdapter
        // Starts the media counter at 0/9 before anything is picked.
        setSelectedCount(0)
        viewBinding.submitButton.setOnClickListener { submit() }
    }

    private fun loadReportList() {
        // The success, API-error and failure paths each go to their own handler class, which keeps
        // a reference to this fragment.
        HttpClientManager.create(ReportApi::class.java).getReportList(report_content_category).enqueueBaseResult(false) {
            onSuccess(ReportListLoadedHandler(this@ReportCenterFragment))
            onError(ReportListApiErrorHandler(this@ReportCenterFragment))
            onFailure(ReportListFailureHandler(this@ReportCenterFragment))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyData() {
        // Re-sets the same list, then redraws every row, since a selection can change the checked
        // state of any number of rows.
        mReasonAdapter?.setReportList(mReportList)
        mReasonAdapter?.notifyDataSetChanged()
    }

    /** Only one reason can be checked. */
    override fun onItemSelected(position: Int) {
        // Only the tapped row ends up checked. With four reasons and position 2, the flags become
        // false, false, true, false; a position outside the list clears them all.
        mReportList.forEachIndexed { index, data -> data.isChecked = index == position }
        notifyData()
    }

    @SuppressLint("SetTextI18n")
    fun setSelectedCount(count: Int) {
        // For example, three picked items show 3/9.
        binding?.tvPhotoCount?.text = "$count/$MAX_MEDIA"
    }

    private fun showMediaChoice() {
        val items = arrayOf("选择照片", "选择视频")
        val choice = MediaChoiceHandler(OpenAlbumAction(this), ChooseVideoAction(this))
        // The ?: return leaves showMediaChoice before any dialog is built when no context is
        // attached. The tapped label, not its index, is what reaches MediaChoiceHandler.
        AlertDialog.Builder(context ?: return).setItems(items) { _, which -> choice(items[which]) }.show()
    }

    fun openPhotoAlbum() {
        val activity = activity ?: return
        // Already selected non-video items are passed back as the album's preselection, capped at
        // MAX_MEDIA. A null adapter gives an empty preselection.
        val selected = mPhotoAdapter?.getSelectedMedia()?.filter { !isVideo(it) } ?: emptyList()
        AlbumLauncher.openAlbum(activity, selected, PictureMimeType.ofImage(), MAX_MEDIA) { medias -> onMediaPicked(medias) }
    }

    fun chooseVideo() {
        val activity = activity ?: return
        // Single pick with nothing preselected.
        AlbumLauncher.openAlbumSingle(activity, emptyList(), PictureMimeType.ofVideo()) { medias -> onMediaPicked(medias) }
    }

    private fun onMediaPicked(medias: List<LocalMedia>) {
        // The picked list goes to the adapter as a fresh mutable copy, and the counter shows its
        // size.
        mPhotoAdapter?.bindData(medias.toMutableList())
        setSelectedCount(medias.size)
    }

    /**
     * Used both to drop videos from the photo preselection and, in reportImpl, to pick the file
     * path and the part name.
     */
    private fun isVideo(media: LocalMedia) = PictureMimeType.getMimeType(media.mimeType) == 2

    private fun submit() {
        val context = this.context ?: return
        // A reason is required; text and attachments are not.
        if (mReportList.none { it.isChecked }) {
            ToastUtils.showToast("请选择举报原因")
            return
        }
        val medias = mPhotoAdapter?.getSelectedMedia() ?: ArrayList()
        val first = medias.firstOrNull()
        // Only the first selected item is tested below, against 35L * 1024 * 1024 = 36,700,160
        // bytes. A 41,943,040-byte video is compressed first; a 31,457,280-byte one is sent as is.
        val path = first?.path
        // A video over 35M is compressed first; VideoCompressSuccessHandler then submits it.
        if (first != null && path != null && isVideo(first) && File(path).length() > 35L * 1024 * 1024) {
            ToastUtils.showToast("视频文件过大，开始压缩")
            binding?.loadingView?.show("正在压缩视频中，请稍后...")
            // VideoCompressSuccessHandler takes this callback but never calls it.
            val unused = object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {}
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {}
            }
            // Compression blocks, so it runs on TaskRunner's worker. The handler is then posted to
            // the UI thread with the form values captured at tap time.
            TaskRunner.execute {
                val out = CompressTask.createVideoCompressTask(context, path).apply { outputDir = context.cacheDir.path }.compress()
                TaskRunner.runOnUiThread(VideoCompressSuccessHandler(this, out, first, medias, unused, report_source,
                    report_source_id, report_content_category, report_meta_id, mTargetId))
            }
            // Returning here keeps the uncompressed video from also being sent by the call below.
            return
        }
        // Passing null content makes reportImpl read the text typed in etContent.
        reportImpl(medias, null, report_source, report_source_id, report_content_category, report_meta_id, mTargetId)
    }

    /** Sends the report; a null [content] takes the text typed in the form. */
    fun reportImpl(
        medias: List<LocalMedia>?, content: String?, reportSource: String, reportSourceId: String,
        reportContentCategory: String, reportMetaId: String, targetId: String,
    ) {
        val viewBinding = binding ?: return
        // The message mentions uploading when there are attachments and submitting otherwise.
        viewBinding.loadingView.show(if (medias.isNullOrEmpty()) "正在提交中，请稍后..." else "正在上传附件中，请稍后...")
        // Blocks further taps while the request is out; the click listener itself stays set.
        viewBinding.submitButton.isClickable = false
        // The form fields come first. With no checked reason, report[report_category] is sent as
        // an empty string.
        val parts = arrayListOf(
            MultipartBody.Part.createFormData("target_id", targetId),
            MultipartBody.Part.createFormData("report[reason]", content ?: viewBinding.etContent.text.toString()),
            MultipartBody.Part.createFormData("report[report_category]", mReportList.firstOrNull { it.isChecked }?.cid ?: ""),
            MultipartBody.Part.createFormData("report[report_source]", reportSource),
            MultipartBody.Part.createFormData("report[report_source_id]", reportSourceId),
            MultipartBody.Part.createFormData("report[report_content_category]", reportContentCategory),
            MultipartBody.Part.createFormData("report[report_meta_id]", reportMetaId),
        )
        medias?.forEach { media ->
            val video = isVideo(media)
            // Images use compressPath when the picker compressed them, while videos always use
            // path. A null path skips only this item, since return@forEach leaves just this lambda
            // call.
            val file = File((if (!video && media.isCompressed) media.compressPath else media.path) ?: return@forEach)
            // Files no longer on disk are left out without notice.
            if (file.exists()) {
                val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // A video goes under videos and each image under images[], each carrying its file
                // name.
                parts.add(MultipartBody.Part.createFormData(if (video) "videos" else "images[]", file.name, body))
            }
        }
        HttpClientManager.create(ReportApi::class.java).addReport(parts).enqueueBaseResult(false) {
            onSuccess(ReportSubmitSuccessHandler(this@ReportCenterFragment))
            onError(ReportSubmitApiErrorHandler(this@ReportCenterFragment))
            onFailure(ReportSubmitFailureHandler(this@ReportCenterFragment))
        }
    }

    /**
     * MAX_TEXT is the denominator shown in tvCount. MAX_MEDIA is both the album's pick limit and
     * the denominator in tvPhotoCount.
     */
    private companion object {
        const val MAX_TEXT = 300
        const val MAX_MEDIA = 9
    }
}
