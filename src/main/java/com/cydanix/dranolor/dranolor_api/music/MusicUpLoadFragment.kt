/*
 * Uploads a song file in three steps. Router.inject fills mCategoryId from the route before the
 * view is built. The pick button opens the system content picker for audio, and onPicked copies
 * the chosen content into a cache file that it keeps in mFile. The upload button sends that file
 * with the typed name, singer and category as multipart parts, and goes back one page on success.
 * mFile is the only link between picking and uploading, so upload refuses to run until a copy has
 * succeeded.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.HttpClientManager
import app.dranolor.api.MusicApi
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import router.Router
import java.io.File

/** Uploads one audio file, with its song name and singer, into the song menu "category_id". */
class MusicUpLoadFragment : BaseFragment() {

    /**
     * Set by MusicUpLoadFragmentInjection only when the route carries a value. A null is sent as
     * an empty string.
     */
    var mCategoryId: String? = null
    /**
     * Null until a copy succeeds. A later successful pick replaces it.
     */
    private var mFile: File? = null
    private var pickButton: Button? = null

    /**
     * Registered as a property, so it exists before the fragment starts. A cancelled pick gives a
     * null uri, which is ignored.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onPicked(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Router.inject(this)
        val context = inflater.context
        val name = EditText(context).apply { hint = "歌曲名称" }
        val singer = EditText(context).apply { hint = "歌手" }
        pickButton = Button(context).apply { text = "选择音乐文件"; setOnClickListener { picker.launch("audio/*") } }
        val upload = Button(context).apply {
            text = "上传"
            setOnClickListener { upload(name.text.toString().trim(), singer.text.toString().trim()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name); addView(singer); addView(pickButton); addView(upload)
        }
    }

    /** The picked audio is copied into the cache, since the upload needs a file. */
    private fun onPicked(uri: Uri) {
        val context = context ?: return
        // Example: a last path segment of "primary:Music/song.mp3" gives "music_upload_song.mp3",
        // and no segment gives "music_upload_audio". Picking a file with the same name again
        // overwrites the earlier copy.
        val file = File(context.cacheDir, "music_upload_" + (uri.lastPathSegment?.substringAfterLast('/') ?: "audio"))
        // A thrown error deletes the partial file and returns. A null stream also makes the chain
        // null, so the method returns without setting mFile.
        runCatching { context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } }
            .onFailure { file.delete() }.getOrNull() ?: return
        mFile = file
        // The button's text becomes the cache file's name, showing which file will be sent.
        pickButton?.text = file.name
    }

    private fun upload(name: String, singer: String) {
        val file = mFile
        // Checks run in this order: the file first, then the name. The singer may be empty.
        when {
            file == null -> ToastUtils.showToast("请选择音乐文件")
            name.isEmpty() -> ToastUtils.showToast("请输入歌曲名称")
            else -> {
                val text = "text/plain".toMediaType()
                // Sends the cached file as form field "file", under the cache file's name.
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/*".toMediaType()))
                // Parts go in this order: the file, then category, name and singer as text/plain
                // bodies.
                HttpClientManager.getApi(MusicApi::class.java)
                    .uploadSingleMusic(part, mCategoryId.orEmpty().toRequestBody(text), name.toRequestBody(text), singer.toRequestBody(text))
                    .request {
                        onSuccess { _ ->
                            ToastUtils.showToast("上传成功")
                            DefaultNavigator.navigateUp()
                        }
                    }
            }
        }
    }
}
