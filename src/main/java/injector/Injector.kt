package injector

import com.google.gson.Gson
import inject.InjectMode
import injection.Injection
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Hands a route's parameters to an [Injection]: [getVariable] gives the value under a key as the
 * field's type (numbers and booleans from text, JSON text or plain objects to beans), or null when
 * the route did not pass it or it does not fit.
 */
class Injector(private val params: Map<String, Any?>) {

    @Suppress("UNCHECKED_CAST")
    fun <T> getVariable(injection: Injection<*>, target: Any?, key: String, type: Type, kClass: KClass<*>, mode: InjectMode): T? {
        val value = params[key] ?: return null
        return try {
            convert(value, type, kClass.javaObjectType, mode) as T?
        } catch (e: Exception) {
            null
        }
    }

    private fun convert(v: Any, type: Type, cls: Class<*>, mode: InjectMode): Any? {
        if (cls.isInstance(v) && !(mode == InjectMode.JSON && v is String && cls != String::class.java)) return v
        if (cls == String::class.java) return if (v is Number || v is Boolean || v is CharSequence) v.toString() else gson.toJson(v)
        val text = v as? String
        return when (cls) {
            Integer::class.java -> (v as? Number)?.toInt() ?: text?.trim()?.toIntOrNull()
            java.lang.Long::class.java -> (v as? Number)?.toLong() ?: text?.trim()?.toLongOrNull()
            java.lang.Double::class.java -> (v as? Number)?.toDouble() ?: text?.trim()?.toDoubleOrNull()
            java.lang.Float::class.java -> (v as? Number)?.toFloat() ?: text?.trim()?.toFloatOrNull()
            java.lang.Boolean::class.java -> when {
                text != null -> text.equals("true", true) || text == "1"
                v is Number -> v.toInt() != 0
                else -> null
            }
            else -> gson.fromJson<Any?>(text ?: gson.toJson(v), type)
        }
    }

    companion object {
        val gson = Gson()
    }
}
