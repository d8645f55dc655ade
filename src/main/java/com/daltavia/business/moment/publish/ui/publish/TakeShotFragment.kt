/*
 * Shows two rows, and each one starts an activity for a result with the row's index as the request
 * code: 0 for the camera and 1 for the gallery. For the camera, a new cache file is exposed
 * through the app's FileProvider and kept in shot. shot is saved in the instance state so it
 * survives if the fragment is recreated before the result arrives. onActivityResult turns either
 * result into a local file, leaves this page and opens the publish page with that file.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.env.ToastUtils
import androidx.core.content.FileProvider
import app.navigation.DefaultNavigator
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router
import java.io.File

/**
 * Route /moment/shot: take a photo with the camera or pick a photo or video from the gallery,
 * then go on to the photo/video publish page (/moment/publish_new) with the saved file.
 */
class TakeShotFragment : BaseFragment() {
    /** The file the camera writes the photo into (its EXTRA_OUTPUT). */
    private var shot: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shot = savedInstanceState?.getSerializable("shot") as? File
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("shot", shot)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The order of this list sets the request codes, so moving an entry changes which
            // branch of onActivityResult handles it.
            listOf("拍照" to Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                "从相册选择" to Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            ).forEachIndexed { index, (label, intent) ->
                addView(TextView(context).apply {
                    text = label; textSize = 18f; setPadding(0, 32, 0, 32)
                    setOnClickListener {
                        runCatching {
                            // Only the camera intent gets EXTRA_OUTPUT, a content URI to a new
                            // cache file named shot_<millis>.jpg, plus write permission on it. Any
                            // failure, such as no app handling the intent, shows a toast naming
                            // the row.
                            if (index == 0) intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider",
                                File(context.cacheDir, "shot_${System.currentTimeMillis()}.jpg").also { shot = it })).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            this@TakeShotFragment.startActivityForResult(intent, index)
                        }.onFailure { ToastUtils.show("无法打开$label") }
                    }
                })
            }
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Because && binds tighter than ||, this reads resultCode != OK || (data == null &&
        // requestCode != 0). A camera result may come without data because the photo is already in
        // the file, but a gallery result needs data.
        if (resultCode != Activity.RESULT_OK || data == null && requestCode != 0) return
        val ctx = context ?: return
        val dir = ctx.cacheDir
        val isVideo: Boolean
        val file: File
        if (requestCode == 0) {
            isVideo = false
            // A missing or zero-length shot file means the camera wrote nothing, so the method
            // stops.
            file = shot?.takeIf { it.length() > 0 } ?: return
        } else {
            val uri: Uri = data?.data ?: return
            // The resolver's MIME type decides between video and image, and so the extension; an
            // unknown type counts as an image.
            isVideo = ctx.contentResolver.getType(uri)?.startsWith("video") == true
            file = File(dir, "shot_${System.currentTimeMillis()}" + if (isVideo) ".mp4" else ".jpg")
            // If the copy throws, the partial file is deleted and the method returns. A null input
            // stream also gives null and returns, without creating the file.
            runCatching { ctx.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } }
                .onFailure { file.delete() }.getOrNull() ?: return
        }
        // Leaves this page first, then opens the publish page with the absolute path as video_url
        // or image_url.
        DefaultNavigator.goBack()
        Router.build("/moment/publish_new").withParam(if (isVideo) "video_url" else "image_url", file.absolutePath).navigate()
    }
}
