/*
 * Builds the moment editor in code: a text input, a horizontal list of picked media, a template
 * link, a publish button and, for photo or video pages, camera and album buttons. imageSizes holds
 * one size per pick at the same index as mSelectedImages; the album callback rebuilds it, while
 * removeSelectedImage and changeSelectImagePosition adjust it. publish turns the picks into
 * multipart parts and a JSON size list. While a request is in flight the publishing flag blocks
 * another publish, album picks and reordering, and dims the button.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.moment.api.MomentPublishApi
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishSelectedImagesAdapter
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.photo.album.AlbumLauncher
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import router.Router
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Route /moment/publish: write a moment's text and publish it (moment/v1/moments). Opened with
 * [type] "photo" or "video" it also offers the camera (/moment/shot) and the album, whose picks are
 * listed ([MomentPublishSelectedImagesAdapter]: preview, delete, drag to reorder) and published with it.
 */
class PublishMomentFragment : BaseFragment() {
    val TITLE_CREATE_MOMENT = "发布动态"
    /**
     * Read by publish, drag moves, chooseMorePhotos and notifyPublishButtonState, and cleared in
     * both request callbacks.
     */
    private var publishing = false
    /**
     * Read once in onCreateView, so it must be set before the view is created; only photo and
     * video add the camera and album buttons.
     */
    var type: String? = null

    /** The picked photos/videos in the order they are published, and each one's size (image_sizes). */
    val mSelectedImages = ArrayList<LocalMedia>()
    private val imageSizes = ArrayList<JsonObject>()
    private var imagesView: RecyclerView? = null
    private var imagesAdapter: MomentPublishSelectedImagesAdapter? = null
    private var input: EditText? = null
    private var publishView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A text template picked on /moment/publish/template becomes the moment's text.
        parentFragmentManager.setFragmentResultListener(PublishTemplateFragment.TEMPLATE_BACK_KEY_RESULT_KEY, this) { _, result ->
            (result.getSerializable("template_data") as? MomentTextTemplate)?.text_template?.let { input?.setText(it); notifyPublishButtonState() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local shadows the field; the publish click reads it directly.
        val input = EditText(requireContext()).apply { hint = "分享你的新鲜事…"; minLines = 4 }
        this.input = input
        val adapter = MomentPublishSelectedImagesAdapter(this)
        imagesAdapter = adapter
        imagesView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            isVisible = false
            // Dragging works along the horizontal axis (START/END); the swipe directions are 0, so
            // onSwiped is never reached.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.START or ItemTouchHelper.END, 0) {
                override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                    // Returning false while a request is in flight keeps the picks in the order
                    // being sent.
                    if (publishing) return false
                    adapter.onItemMove(from.bindingAdapterPosition, to.bindingAdapterPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            }).attachToRecyclerView(this)
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(imagesView)
            addView(TextView(context).apply {
                text = "模板"; textSize = 16f; setPadding(0, 32, 0, 0)
                // The chosen template comes back through the result listener registered in
                // onCreate.
                setOnClickListener { Router.build("/moment/publish/template").navigate() }
            })
            addView(TextView(context).apply {
                text = "发布"; textSize = 18f; setPadding(0, 32, 0, 0)
                setOnClickListener { publish(input.text.toString().trim()) }
                publishView = this
            })
            if (type == "photo" || type == "video") {
                addView(TextView(context).apply {
                    text = if (type == "video") "拍摄视频" else "拍照"; textSize = 16f; setPadding(0, 32, 0, 0)
                    setOnClickListener { Router.build("/moment/shot").navigate() }
                })
                addView(TextView(context).apply {
                    text = "从相册选择"; textSize = 16f; setPadding(0, 32, 0, 0)
                    setOnClickListener { chooseMorePhotos() }
                })
            }
        }
    }

    /** Opens the album with the picks so far (up to 9; videos only on a video page); its answer replaces them. */
    fun chooseMorePhotos() {
        // Nothing opens without an attached activity or while a publish is running.
        val activity = activity ?: return
        if (publishing) return
        val category = if (type == "video") PictureMimeType.ofVideo() else PictureMimeType.ofAll()
        // The current picks go in as the preselection with a limit of 9; the callback replaces the
        // picks and rebuilds every size, so three picks give three entries in imageSizes.
        AlbumLauncher.openAlbum(activity, mSelectedImages, category, 9) { medias ->
            mSelectedImages.clear()
            mSelectedImages.addAll(medias)
            imageSizes.clear()
            medias.forEach { imageSizes.add(sizeOf(it)) }
            imagesAdapter?.bindData(medias)
            // The list is shown only when something is picked.
            imagesView?.isVisible = medias.isNotEmpty()
            notifyPublishButtonState()
        }
    }

    fun isPublishing() = publishing

    /** The pick at [position] was deleted: its size goes too. */
    fun removeSelectedImage(position: Int) {
        // Only the size at that index is dropped; an out-of-range position is ignored.
        if (position in imageSizes.indices) imageSizes.removeAt(position)
    }

    fun changeSelectImagePosition(fromPosition: Int, toPosition: Int) {
        // Both indices must be valid picks. The move removes and then inserts: [A,B,C] moved from
        // 0 to 2 gives [B,C,A], and the sizes move the same way when their indices are in range.
        if (fromPosition !in mSelectedImages.indices || toPosition !in mSelectedImages.indices) return
        mSelectedImages.add(toPosition, mSelectedImages.removeAt(fromPosition))
        if (fromPosition in imageSizes.indices && toPosition in imageSizes.indices) imageSizes.add(toPosition, imageSizes.removeAt(fromPosition))
    }

    fun hiddenInputAlbum() {
        // Hides the list but keeps the picks.
        imagesView?.isVisible = false
    }

    /** Publishing is offered while not publishing and there is text or a pick. */
    fun notifyPublishButtonState() {
        // Only the look changes: the button stays clickable and publish does its own check. Blank
        // text and no picks give 0.5.
        publishView?.alpha = if (!publishing && (!input?.text.isNullOrBlank() || mSelectedImages.isNotEmpty())) 1f else 0.5f
    }

    private fun sizeOf(media: LocalMedia): JsonObject {
        // inJustDecodeBounds reads only the image header: no bitmap is made, but outWidth and
        // outHeight are filled.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Videos are not decoded, and a file that fails to decode leaves the sizes non-positive,
        // so the media's own width and height are used instead; a 1080 by 1920 image decodes to
        // width 1080 and height 1920.
        if (PictureMimeType.getMimeType(media.mimeType) != PictureConfig.TYPE_VIDEO) BitmapFactory.decodeFile(media.realPath ?: media.path, options)
        return JsonObject().apply {
            addProperty("width", if (options.outWidth > 0) options.outWidth else media.width)
            addProperty("height", if (options.outHeight > 0) options.outHeight else media.height)
        }
    }

    private fun publish(content: String) {
        if (publishing) return
        // content is already trimmed, so text made only of spaces counts as empty.
        if (content.isEmpty() && mSelectedImages.isEmpty()) {
            ToastUtils.show("请输入内容")
            return
        }
        publishing = true
        // Dims the button for the duration of the request.
        notifyPublishButtonState()
        // A multipart request needs a part: the text goes as one besides the query when nothing was picked.
        val parts = ArrayList<MultipartBody.Part?>()
        // Each pick overwrites the category, so the last usable pick decides it: an image followed
        // by a video sends video.
        var category = "text"
        mSelectedImages.forEachIndexed { i, media ->
            // From Android 10 a picked media's path is its content URI; its file is the real path.
            val file = File(media.realPath ?: media.path ?: return@forEachIndexed)
            val isVideo = PictureMimeType.getMimeType(media.mimeType) == PictureConfig.TYPE_VIDEO
            category = if (isVideo) "video" else "image"
            // Videos go under the part name video and images under images[imageN], where N is the
            // pick's index; a pick skipped for lacking a path leaves a gap, so the parts can be
            // images[image0] and then images[image2].
            parts.add(MultipartBody.Part.createFormData(if (isVideo) "video" else "images[image$i]", file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())))
        }
        if (parts.isEmpty()) parts.add(MultipartBody.Part.createFormData("content", content))
        // Sizes are sent as one JSON array string such as [{"width":1080,"height":1920}], or as
        // null when there are none.
        val sizes = if (imageSizes.isEmpty()) null else JsonArray().apply { imageSizes.forEach { add(it) } }.toString()
        HttpClientManager.createApi(MomentPublishApi::class.java)
            .createMoments(content = content, category = category, image_sizes = sizes, images = parts)
            .enqueue(object : Callback<ResponseBaseBean<Moment?>> {
                override fun onResponse(call: Call<ResponseBaseBean<Moment?>>, response: Response<ResponseBaseBean<Moment?>>) {
                    // Cleared in both callbacks so that a failed publish can be tried again.
                    publishing = false
                    notifyPublishButtonState()
                    val body = response.body()
                    if (body?.isSuccess == true) {
                        ToastUtils.show("发布成功")
                        // On success the editor closes; otherwise the server's error, or a generic
                        // message, is shown.
                        DefaultNavigator.goBack()
                    } else ToastUtils.show(body?.error ?: "发布失败")
                }

                override fun onFailure(call: Call<ResponseBaseBean<Moment?>>, t: Throwable) {
                    publishing = false
                    notifyPublishButtonState()
                    ToastUtils.show("发布失败")
                }
            })
    }
}
