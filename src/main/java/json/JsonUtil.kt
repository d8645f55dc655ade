/*
 * Parses JSON into a type the caller chooses, using one shared Gson instance, and turns any parse
 * failure into a logged null.
 */
package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import syvaria.commonLogger
import java.lang.reflect.Type

object JsonUtil {
    private val tag = JsonUtil::class.java.simpleName
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    private val jsonParser = JsonParser()

    /**
     * A null result can mean either a failure or empty input, so callers cannot tell these cases
     * apart.
     */
    fun <T> fromJson(json: String?, type: Type): T? {
        return try {
            gson.fromJson(json, type)
        } catch (exp: Exception) {
            commonLogger.e(tag, "fromJson :: error : exp = ${exp.message}, type = $type, json = $json")
            exp.printStackTrace()
            null
        }
    }
}
