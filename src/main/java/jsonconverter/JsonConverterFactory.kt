package jsonconverter

import api.SuspendApi
import app.network.exception.ApiException
import com.daltavia.base.network.converter.bean.ResultBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson converter for the server's `{code, error, data}` envelope. A service typed with an envelope
 * bean (one with a `code` and a `data` or `error` field, as ResponseBaseBean) gets the reply whole;
 * any other type gets the envelope's data, and a code other than 0 fails the call with an
 * [ApiException] carrying the code and message. A reply that is no envelope is read as it is.
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    private val requests = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        val whole = isEnvelope(getRawType(type))
        // Retrofit refuses a null body to a suspend call; one typed Any (its caller wants only success) takes Unit.
        val empty: Any? = if (type == Any::class.java && annotations.any { it is SuspendApi }) Unit else null
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val json = JsonParser.parseReader(it.charStream())
                val o = if (json.isJsonObject) json.asJsonObject else null
                if (whole || o == null || !o.has("code") || !(o.has("data") || o.has("error"))) {
                    if (json.isJsonNull) null else adapter.fromJsonTree(json)
                } else {
                    val code = o.get("code").asInt
                    val error = o.get("error")?.takeIf { e -> e.isJsonPrimitive }?.asString
                    if (code != 0) {
                        throw ApiException(ResultBean<Any>().also { b -> b.code = code; b.error = error }, error)
                    }
                    val data = o.get("data")
                    if (data == null || data.isJsonNull) empty else adapter.fromJsonTree(data)
                }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? = requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    private fun isEnvelope(raw: Class<*>): Boolean {
        val names = generateSequence(raw) { it.superclass }.flatMap { it.declaredFields.asSequence() }.map { it.name }.toSet()
        return "code" in names && ("data" in names || "error" in names)
    }

    companion object {
        @JvmStatic
        fun create(gson: Gson): JsonConverterFactory = JsonConverterFactory(gson)
    }
}
