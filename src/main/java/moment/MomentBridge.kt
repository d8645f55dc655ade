package moment

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import app.env.AppInfo
import app.env.ToastUtils
import app.kit.JsonUtils
import router.Router

/** What H5 pages ask of the moment feature. */
object MomentBridge {
    /** Opens the moment named by the JSON's "moment_id". */
    fun enterMomentPage(data: String?) {
        val params = JsonUtils.toMap(JsonUtils.toJsonObject(data))
        val id = params["moment_id"]?.toString() ?: return
        Router.build("/moment/detail").withParam("moment_id", id).navigate()
    }

    /** Opens the publish page with the JSON's fields as its parameters (a topic to join, say). */
    fun enterJoinMoment(data: String?) {
        val builder = Router.build("/moment/publish")
        JsonUtils.toMap(JsonUtils.toJsonObject(data)).forEach { (k, v) -> builder.withParam(k, v) }
        builder.navigate()
    }

    /** Saves a base64 image (a data: url or bare base64) to the gallery. */
    fun saveBase64Image(base64: String?) {
        if (base64.isNullOrEmpty()) return
        val ok = runCatching {
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@runCatching false
            val resolver = AppInfo.requireContext().contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "h5_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@runCatching false
            val saved = runCatching {
                resolver.openOutputStream(uri)?.use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } == true
            }.getOrDefault(false)
            if (!saved) resolver.delete(uri, null, null)
            saved
        }.getOrDefault(false)
        ToastUtils.show(if (ok) "已保存到相册" else "保存失败")
    }
}
