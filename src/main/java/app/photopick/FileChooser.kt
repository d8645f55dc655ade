/*
 * Lets a web page pick a file through a bottom menu offering camera capture, a photo from the
 * gallery, or an audio or video item. openFileChooser stores the array callback and shows the
 * menu. Each choice starts an activity through the fragment with its own request code, and the
 * host must pass that request code and the result Intent to onPickerResult. Camera and gallery
 * images are compressed asynchronously into the app's files directory and returned as file Uris,
 * while audio and video Uris are returned unchanged. Every failure or cancel goes through
 * cancelPick, which answers the stored callbacks with an empty result.
 */
package app.photopick

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog

import app.env.AppInfo
import toast.showToast

import app.navigation.DefaultNavigator

import logging.writeLog

import compress.CompressHelper
import compress.CompressTask

import permission.PermissionManager

import webview.WebViewLog

import storage.SdCardChecker

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件/图片选择器
 *
 */
class FileChooser(
    private val context: Context,
    private val fragment: Fragment
) {
    /**
     * Request codes that onPickerResult uses to tell the pickers apart; they must not clash with
     * other codes the same fragment uses.
     */
    private val TAG = FileChooser::class.java.simpleName
    private val REQUEST_CAMERA = 1
    private val REQUEST_ALBUM = 2
    private val REQUEST_AUDIO_VIDEO = 3

    /**
     * Every delivery path answers both callbacks when they are set: the array form gets a
     * one-element array, or an empty array on cancel.
     */
    private var fileCallbacks: ValueCallback<Array<Uri>>? = null
    private var fileCallback: ValueCallback<Uri>? = null

    /**
     * Set while the permission-denied dialog is open so repeated denials do not stack dialogs; it
     * is cleared by either of the dialog's exits.
     */
    private var permissionDialogShown = false

    /**
     * Absolute path of the camera's output file, written by startCamera and read back after
     * capture; it stays empty until a capture is started.
     */
    private var imagePath = ""

    /**
     * No result code is passed in, so a cancel is detected from the result itself: an empty camera
     * file or a null gallery Intent. Any request code not listed here is ignored.
     */
    fun onPickerResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CAMERA -> {
                val file = File(imagePath)
                // EXTRA_OUTPUT is set, so the image is read from imagePath rather than from data;
                // an aborted capture leaves the temp file missing or zero bytes, and that case is
                // treated as a cancel.
                if (file.exists() && file.length() > 0) {
                    afterOpenCamera { uri: Uri? ->
                        if (uri != null) {
                            fileCallback?.onReceiveValue(uri)
                            fileCallbacks?.onReceiveValue(arrayOf(uri))
                        }
                        fileCallback = null
                    }
                } else {
                    cancelPick()
                }
            }

            REQUEST_ALBUM -> {
                // The gallery returns a null Intent when the user backs out, so that case is sent
                // to cancelPick.
                if (data != null) {
                    handleAlbumResult(data) { uri: Uri? ->
                        if (uri != null) {
                            fileCallback?.onReceiveValue(uri)
                            fileCallbacks?.onReceiveValue(arrayOf(uri))
                        }
                        fileCallback = null
                    }
                } else {
                    cancelPick()
                }
            }

            REQUEST_AUDIO_VIDEO -> {
                handleAudioVideoResult(data)
            }
        }
    }

    /**
     * A new call replaces any earlier callback before the menu opens.
     */
    fun openFileChooser(callback: ValueCallback<Array<Uri>>?) {
        fileCallbacks = callback
        selectImage()
    }

    private fun selectImage() {
        if (!SdCardChecker.isAvailable()) {
            WebViewLog.logger.e(TAG, "selectImage :: sdCard not exist")
            cancelPick()
            return
        }
        WebViewLog.logger.i(TAG, "selectImage ::")

        // The when block below matches these labels by string, so a label changed here must also
        // be changed there.
        val dataList: MutableList<String> = arrayListOf("拍照", "相册", "音频和视频")
        val bottomMenuDialog = UikitBottomMenuDialog(dataList,select = dataList.indexOf("举报")) { item: String ->
            when (item) {
                "取消" -> {
                    WebViewLog.logger.i(TAG, "selectImage :: OnClickListener -> onClick :: on click cancel!")
                    fileCallback?.onReceiveValue(Uri.EMPTY)
                    fileCallbacks?.onReceiveValue(arrayOf())
                    fileCallback = null
                }
                "相册" -> pickPhoto()
                "拍照" -> openCamera()
                "音频和视频" -> pickAudioVideo()
            }
        }
        // The dialog is shown through the navigator rather than the fragment; the menu callback
        // runs only when an entry is clicked.
        DefaultNavigator.showDialog(bottomMenuDialog)
    }

    @SuppressLint("CommitPrefEdits")
    private fun openCamera() {
        WebViewLog.logger.i(TAG, "openCarcme ::")
        cameraUpload()
    }

    /**
     * 先检查SD卡是否可用，后检查拍照相关权限
     */
    private fun cameraUpload() {
        WebViewLog.logger.i(TAG, "cameraUpload ::")
        // Storage is checked before the camera permission is requested, so a missing card never
        // triggers a permission prompt.
        val env = Environment.getExternalStorageState()
        if (env != Environment.MEDIA_MOUNTED) {
            showToast("请插入手机存储卡再使用本功能")
            cancelPick()
            return
        }
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        WebViewLog.logger.i(TAG, "onTakePhoto:: ")
        val permissionMap = mapOf(Manifest.permission.CAMERA to "相机")
        // The map key is the permission to request, and its value is the name shown if that
        // permission is denied.
        requestPermissions(permissionMap, { startCamera() }, { cancelPick() })
    }

    private fun startCamera() {
        WebViewLog.logger.i(TAG, "startCamra:: ")
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and
        // startActivityForResult would then fail, so the pick is cancelled instead.
        if (context.packageManager?.let { openCameraIntent.resolveActivity(it) } != null) {
            var tempFile: File? = null
            try {
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // createTempFile adds a random part between the prefix and suffix, so two captures
                // in the same second still get distinct files. imagePath is updated only when
                // creation succeeds.
                tempFile = File.createTempFile(
                    timeStamp + "_",
                    ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                imagePath = tempFile.absolutePath
            } catch (e: Exception) {
                WebViewLog.logger.e(TAG, "startCamra:: ${e.message}")
            }
            if (tempFile != null) {
                val photoURI = toContentUri(tempFile)
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // These flags let the camera app write through the content Uri it receives.
                openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivityForResult(openCameraIntent, REQUEST_CAMERA)
            } else {
                cancelPick()
            }
        } else {
            cancelPick()
        }
    }

    /**
     * 获取文件对应的 Uri
     *
     * @param cameraFile 文件对象
     */
    private fun toContentUri(cameraFile: File): Uri {
        val contentAuthority = "${context.packageName}.provider"
        // From API 24 on, a FileProvider content Uri is used, and its authority must match a
        // provider declared as "<packageName>.provider". On API 23 and below a plain file Uri is
        // returned.
        val fileUri: Uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(
                context, contentAuthority, cameraFile
            )
        } else {
            Uri.fromFile(cameraFile)
        }
        return fileUri
    }

    private fun pickPhoto() {
        val env = Environment.getExternalStorageState()
        if (env != Environment.MEDIA_MOUNTED) {
            showToast("请插入手机存储卡再使用本功能")
            cancelPick()
            return
        }
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // A SecurityException is reported as a missing storage permission; any other exception,
        // such as no matching activity, is only logged. Both cases then cancel.
        photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivityForResult(photoPickerIntent, REQUEST_ALBUM)
        } catch (e: Exception) {
            if (e is SecurityException) {
                showToast("请在设置中开启存储权限")
            } else {
                writeLog(TAG, "chosePic :: exception = ${e.message}")
            }
            cancelPick()
        }
    }

    /**
     * 取消选择后回调
     */
    private fun cancelPick() {
        // Uri.EMPTY and an empty array tell the page that nothing was picked.
        WebViewLog.logger.i(TAG, "cancelCallback ::")
        fileCallback?.onReceiveValue(Uri.EMPTY)
        fileCallbacks?.onReceiveValue(arrayOf())
        fileCallback = null
    }

    private fun handleAlbumResult(data: Intent, callback: (Uri?) -> Unit) {
        val sourceUri = data.data
        if (sourceUri == null) {
            showToast("获取图片失败")
            cancelPick()
            return
        }
        try {
            // The picked content is first copied to a local file, because CompressTask is created
            // from a file path and not from a Uri.
            val sourcePath = copyUriToFile(sourceUri)
            if (sourcePath.isNullOrEmpty()) {
                showToast("获取图片失败")
                cancelPick()
                return
            }
            val compressTask = CompressTask.create(context, sourcePath)
            // The compressed output goes to "<filesDir>/compress/", because getFilesDirPath ends
            // with a separator.
            compressTask.outputDir = getFilesDirPath() + "compress/"
            CompressHelper.compressAsync(compressTask) { resultList ->
                val resultUri = Uri.fromFile(File(resultList))
                callback(resultUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cancelPick()
        }
    }

    private fun pickAudioVideo() {
        val env = Environment.getExternalStorageState()
        if (env != Environment.MEDIA_MOUNTED) {
            showToast("请插入手机存储卡再使用本功能")
            cancelPick()
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*", "video/*"))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(intent, REQUEST_AUDIO_VIDEO)
    }

    private fun handleAudioVideoResult(data: Intent?) {
        // The Uri is passed on as returned, without copying or compression.
        val uri = data?.data
        if (uri != null) {
            fileCallback?.onReceiveValue(uri)
            fileCallbacks?.onReceiveValue(arrayOf(uri))
        } else {
            cancelPick()
        }
    }

    /**
     * 拍照完成后压缩图片，并回调压缩后文件的 Uri
     *
     * @param afterOpenCamera 压缩完成后的回调
     */
    fun afterOpenCamera(afterOpenCamera: (Uri?) -> Unit) {
        WebViewLog.logger.i(TAG, "afterOpenCamera :: mImagePaths = $imagePath")
        // From onPickerResult this is not reached with an empty path: File("") does not exist, so
        // that branch cancels first.
        if (TextUtils.isEmpty(imagePath)) {
            return
        }
        try {
            val compressTask = CompressTask.create(context, imagePath)
            compressTask.outputDir = getFilesDirPath() + "compress/"
            // The callback runs only when compressAsync calls back; exceptions thrown while
            // setting up the task are caught below and cancel the pick.
            CompressHelper.compressAsync(compressTask) { paths ->
                val fileUri = Uri.fromFile(File(paths))
                afterOpenCamera(fileUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            WebViewLog.logger.e(TAG, "afterOpenCamera :: e = ${e.message}")
            cancelPick()
        }
    }

    /**
     * @param sourceUri 相册中选择图片返回的 Uri
     * @return 本地目录中存储的处于备用的文件路径
     */
    @Throws(IOException::class)
    private fun copyUriToFile(sourceUri: Uri): String? {
        val cr = context.contentResolver
        // Every picked file is copied into "<filesDir>/picked/", so a second pick with the same
        // display name overwrites the first.
        val outputDir = File(getFilesDirPath() + "picked" + File.separator)
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        var displayName = getDisplayName(sourceUri)
        if (displayName.isNullOrEmpty()) {
            displayName = System.currentTimeMillis().toString() + ".jpg"
        }
        // Characters not allowed in file names are replaced, so the name "a/b:c.jpg" is saved as
        // "a_b_c.jpg".
        displayName = displayName.replace(Regex("[/\\\\:*?\"<>|]"), "_")

        val outFile = File(outputDir, displayName)
        // openInputStream may return null, and in that case the method returns null, which
        // handleAlbumResult treats as a failure.
        cr.openInputStream(sourceUri).use { input ->
            if (input == null) return null
            FileOutputStream(outFile).use { output ->
                copyStream(input, output)
            }
        }

        return outFile.absolutePath
    }

    @Throws(IOException::class)
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8 * 1024)
        var read: Int
        // read returns -1 at end of stream; it cannot return 0 here because the buffer is not
        // empty, so the loop ends only at end of stream.
        while (input.read(buffer).also { read = it } > 0) {
            output.write(buffer, 0, read)
        }
    }

    private fun getFilesDirPath(): String {
        // This uses the application context from AppInfo, not the constructor's context. The
        // trailing separator lets callers append a folder name directly.
        val context = AppInfo.requireContext()
        return context.filesDir.absolutePath + File.separator
    }

    /**
     * 获取显示名称
     */
    private fun getDisplayName(uri: Uri): String? {
        try {
            // Any failure of the query is ignored, and the name is then built from the MIME type.
            context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)
                .use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        val idx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                        if (idx >= 0) {
                            val name = cursor.getString(idx)
                            if (!name.isNullOrEmpty()) return name
                        }
                    }
                }
        } catch (ignored: Exception) {
        }
        try {
            val type = context.contentResolver.getType(uri)
            // A null or unknown type yields no extension and falls back to ".jpg", so "image/png"
            // gives "IMG_<millis>.png" and an unknown type gives "IMG_<millis>.jpg". Null is
            // returned only if this block throws.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            val prefix = "IMG_"
            val time = System.currentTimeMillis().toString()
            return if (ext.isNullOrEmpty()) {
                "$prefix$time.jpg"
            } else {
                "$prefix$time.$ext"
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * 申请权限
     *
     * @param onPermissionSucceedAction 所有权限通过后的回调
     * @param onPermissionFailedAction  任一权限失败后的回调
     * @param permissionList         权限与其显示名称的映射
     */
    fun requestPermissions(
        permissionList: Map<String, String>,
        onPermissionSucceedAction: () -> Unit,
        onPermissionFailedAction: () -> Unit
    ) {
        PermissionManager.getInstance()
            .requestPermission(context, permissionList.keys.toTypedArray()) {
                onGranted {
                    onPermissionSucceedAction.invoke()
                }
                onDenied { deniedList ->
                    onPermissionFailedAction.invoke()
                    // Each denied permission is mapped to its display name, and permissions
                    // missing from the map become empty strings. A denied camera permission
                    // therefore shows "相机".
                    val deniedPermissions = deniedList.map { permissionList[it] ?: "" }
                    showPermissionDeniedDialog(
                        context = context,
                        permissionName = deniedPermissions.joinToString("、")
                    )
                }
            }
    }

    /**
     * 提示用户前往设置中开启被拒绝的权限
     */
    private fun showPermissionDeniedDialog(context: Context, permissionName: String) {
        // 弹窗已在显示时不再重复弹出
        if (permissionDialogShown) return
        // The flag is set before the dialog is built, so a denial arriving while the dialog is
        // open returns early.
        permissionDialogShown = true
        hintDialog {
            this.message("当前未开启${permissionName}：请前往设置应用中开启${permissionName}")

            this.positiveButton("前往设置") {
                val intent = Intent()
                // NEW_TASK is required because the context may not be an Activity, and starting an
                // activity from a non-Activity context needs it. The Uri "package:<packageName>"
                // opens this app's details page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
                permissionDialogShown = false
            }
            this.onCancel {
                permissionDialogShown = false
            }
        }
    }
}
