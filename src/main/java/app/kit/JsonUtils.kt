/*
 * Converts between JSON text and objects with one shared Gson instance, and turns org.json objects
 * into maps. Every parse failure is caught and returns null, while a serialization failure returns
 * "{}".
 */
package app.kit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.log.LogManager
import org.json.JSONObject
import java.lang.reflect.Type

object JsonUtils {

    @JvmField
    val TAG: String = JsonUtils::class.java.simpleName
    // Gson
    @JvmField
    val gson: Gson

    init {
        val builder = GsonBuilder()
        // This pattern governs both parsing and writing of java.util.Date fields, so date text in
        // any other shape fails to parse.
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss")
        gson = builder.create()
    }

    /**
     * 解析对象
     */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        return try {
            // A null json makes Gson return null rather than throw.
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun <T> fromJsonType(json: String?, type: Type): T? {
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            LogManager.getLogger().e(TAG, "fromJson :: error : exp = ${e.message}, type = $type, json = $json")
            e.printStackTrace(System.err)
            null
        }
    }

    /**
     * 转换为 JSON 字符串
     */
    fun toJson(obj: Any?): String {
        return try {
            // Gson writes a null obj as the text "null", so "{}" only comes from the catch branch.
            gson.toJson(obj) ?: "{}"
        } catch (e: Exception) {
            e.printStackTrace()
            "{}"
        }
    }

    fun toJsonObject(json: String?): JSONObject? {
        return if (json == null) null else try {
            JSONObject(json)
        } catch (e: Exception) {
            LogManager.getLogger().e(TAG, "toJsonObject :: error : exp ${e.message}, json = $json")
            e.printStackTrace(System.err)
            null
        }
    }

    /**
     * Copies top-level keys only. Nested values stay as JSONObject or JSONArray, and a JSON null
     * stays as JSONObject.NULL rather than Kotlin null.
     */
    fun toMap(jsonObject: JSONObject?): Map<String, Any?> {
        if (jsonObject == null) return emptyMap()
        val map = HashMap<String, Any?>()
        val keys = jsonObject.keys()
        for (key in keys) {
            map[key] = jsonObject.opt(key)
        }
        return map
    }
}
