/*
 * Serializes the whole map into one JSON object string and wraps it as an OkHttp body typed
 * application/json with UTF-8.
 */
package extension

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object RequestUtils {
    /** The fields as one JSON object body. */
    @JvmStatic fun convertRequest2Json(data: Map<String, Any?>): RequestBody =
        JSONObject(data).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
