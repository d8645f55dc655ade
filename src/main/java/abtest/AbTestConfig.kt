package abtest

import android.content.Context
import android.content.SharedPreferences
import cyvinex.CyviNex

/**
 * A named key-value store on SharedPreferences (app, device, user and a/b-test stores come from
 * PrefsHolder). Writes apply asynchronously; putting null removes the key.
 */
class AbTestConfig(private val name: String, private val contextProvider: () -> Context?) {

    private val sp: SharedPreferences by lazy {
        val context = contextProvider() ?: throw IllegalStateException("PrefsHolder: no context yet for '$name'")
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putString(key: String, value: String?) = put(key, value)
    fun putBoolean(key: String, value: Boolean) = put(key, value)
    fun setBoolean(key: String, value: Boolean) = put(key, value)
    fun putInt(key: String, value: Int) = put(key, value)
    fun putLong(key: String, value: Long) = put(key, value)
    fun remove(key: String) = put(key, null)

    fun getString(key: String): String? = sp.getString(key, null)
    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default
    fun load(key: String): String? = sp.getString(key, null)
    @JvmOverloads fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
    @JvmOverloads fun getBooleanValue(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
    @JvmOverloads fun readBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
    @JvmOverloads fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)
    @JvmOverloads fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)

    companion object {
        @JvmStatic fun getInt(store: AbTestConfig, key: String): Int = store.getInt(key)
    }
}
