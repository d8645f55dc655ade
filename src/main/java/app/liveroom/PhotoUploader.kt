/*
 * Lets a fragment pick one photo and upload it as a multipart request. pickPhoto sets up the
 * picker for a single item with auto compress and convert, turns the chosen path into a File and
 * hands it to uploadFile. uploadFile posts the file through DranoLorApi.getUploadImage and reports
 * the first returned url from the enqueueResult handlers. pickPhoto forwards only urls that pass
 * the isNullString check.
 */
package app.liveroom

import androidx.fragment.app.Fragment
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.dranolor.api.DranoLorApi
import app.util.isNullString
import com.cydanix.dranolor.dranolor_api.LiveStringRes
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import httpcall.enqueueResult
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object PhotoUploader {

    /**
     * requestCode goes to attachTo. If callback is null, the upload still runs but its url is
     * dropped.
     */
    fun pickPhoto(fragment: Fragment, requestCode: Int, callback: ((String) -> Unit)?) {
        PickerDelegateFragment.Builder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { list: List<PhotoPickerItem>? ->
                if (list.isNullOrEmpty()) {
                    ToastUtils.showToast(fragment.getString(LiveStringRes.pickPhotoFailed))
                    return@setListener
                }
                // Only the first item is read, matching the single-selection limit.
                val filePath = list[0].path
                // A null path gives a null file; any exception from the File constructor is also
                // turned into null and shows the toast.
                val file = runCatching { filePath?.let { File(it) } }.getOrNull()
                if (file == null) {
                    ToastUtils.showToast(fragment.getString(LiveStringRes.pickPhotoFailed))
                    return@setListener
                }
                uploadFile(file) { url ->
                    if (!url.isNullString()) {
                        callback?.invoke(url!!)
                    }
                }
            }
            .attachTo(fragment, requestCode)
    }

    /**
     * A null or nonexistent file shows a toast and returns without calling callback, so the caller
     * gets no result at all.
     */
    fun uploadFile(file: File?, callback: ((String?) -> Unit)?) {
        if (file == null || !file.exists()) {
            ToastUtils.showToast("获取图片失败，请重新选择或选择其他图片")
            return
        }
        val requestFile =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field name is a new random UUID on each call; the filename is the local file's
        // name.
        val part = MultipartBody.Part.createFormData(
            UUID.randomUUID().toString(),
            file.name,
            requestFile
        )
        val api = HttpClientManager.createApi(DranoLorApi::class.java)
        api.getUploadImage(part).enqueueResult {
            // A success with a null or empty list reports null.
            onSuccess { _, result ->
                callback?.invoke(result?.firstOrNull()?.url)
            }
            // Failure and error both report an empty string rather than null.
            onFailure { _, _ ->
                callback?.invoke("")
            }
            onError { _, _ ->
                callback?.invoke("")
            }
        }
    }
}
