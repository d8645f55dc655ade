package router

import android.content.Context
import injector.Injector
import java.lang.reflect.Type

/** What a route action receives: the path, the caller's parameters and, when given, a context. */
class RouteRequest(val path: String, val params: Map<String, Any?>, val context: Context? = null) {
    fun getParam(key: String): Any? = params[key]

    fun get(key: String): Any? = params[key]

    /** The value when it is a [cls]; JSON text is read as one. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getParcelable(key: String, cls: Class<T>): T? = when (val v = params[key]) {
        is String -> if (cls == String::class.java) v as T else runCatching { Injector.gson.fromJson(v, cls) }.getOrNull()
        else -> if (cls.isInstance(v)) v as T else null
    }

    /** The value as [type] (for lists and other generic types); JSON text is read as one. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSerializable(key: String, type: Type): T? = when (val v = params[key]) {
        is String -> runCatching { Injector.gson.fromJson<T>(v, type) }.getOrNull()
        else -> v as? T
    }

    fun getString(key: String): String? = params[key]?.toString()

    fun getString(key: String, def: String): String = getString(key) ?: def

    fun getInt(key: String, def: Int = 0): Int = when (val v = params[key]) {
        is Number -> v.toInt()
        is String -> v.trim().toIntOrNull() ?: v.trim().toDoubleOrNull()?.toInt() ?: def
        else -> def
    }

    fun getLong(key: String, def: Long = 0L): Long = when (val v = params[key]) {
        is Number -> v.toLong()
        is String -> v.trim().toLongOrNull() ?: v.trim().toDoubleOrNull()?.toLong() ?: def
        else -> def
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean = when (val v = params[key]) {
        is Boolean -> v
        is String -> if (v.equals("true", true) || v == "1") true else if (v.equals("false", true) || v == "0") false else def
        is Number -> v.toInt() != 0
        else -> def
    }

    fun string(key: String): String? = getString(key)

    fun int(key: String, def: Int = 0): Int = getInt(key, def)

    fun boolean(key: String, def: Boolean = false): Boolean = getBoolean(key, def)

    fun optBoolean(key: String, def: Boolean = false): Boolean = getBoolean(key, def)

    override fun toString(): String = "RouteRequest($path, $params)"
}
