/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class, behind the SystemProperties interface. The constructor resolves the class once. Each
 * getter then looks up the matching static method, invokes it with the key and default, and casts
 * the result. Any failure, including a class that never loaded, is logged and leaves the default
 * as the result. Every getter ends with a verbose log of key, default and value.
 */
package app.sysprop

import app.log.LogManager

class ReflectSystemProperties : SystemProperties {

    /**
     * Null when the class lookup failed. The getters' !! then throws inside their try blocks, so
     * they return the default.
     */
    var systemPropertiesClass: Class<*>? = null

    init {
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties")
        } catch (e: Exception) {
            LogManager.getLogger().error("SystemProperties", e, "ReflectSystemProperties load error", false)
        }
        LogManager.getLogger().v("SystemProperties", "ReflectSystemProperties : load Success")
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        var value = defaultValue
        try {
            // The method is looked up on every call. The primitive boolean type selects the
            // getBoolean(String, boolean) overload.
            value = systemPropertiesClass!!.getDeclaredMethod(
                "getBoolean",
                String::class.java,
                Boolean::class.javaPrimitiveType
            )
                .invoke(null, key, defaultValue) as Boolean
        } catch (e: Throwable) {
            // Throwable is caught here, so a null class, a missing method or a failed cast all end
            // with value still equal to defaultValue.
            LogManager.getLogger().error("SystemProperties", e, "SystemProperties getBoolean error", false)
        }

        LogManager.getLogger()
            .v("SystemProperties", "SystemProperties getBoolean success : key $key, default $defaultValue, value $value")
        return value
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        var value = defaultValue
        try {
            // Int::class.javaPrimitiveType selects the getInt(String, int) overload, and the boxed
            // result is unboxed by the cast.
            value = systemPropertiesClass!!.getDeclaredMethod(
                "getInt",
                String::class.java,
                Int::class.javaPrimitiveType
            )
                .invoke(null, key, defaultValue) as Int
        } catch (e: Throwable) {
            LogManager.getLogger().error("SystemProperties", e, "SystemProperties getInt error", false)
        }

        LogManager.getLogger()
            .v("SystemProperties", "SystemProperties getInt success : key $key, default $defaultValue, value $value")
        return value
    }
    override fun getString(key: String, defaultValue: String): String {
        var value = defaultValue
        try {
            // Strings are read through the two-argument get overload, which also receives the
            // default.
            value =
                systemPropertiesClass!!.getDeclaredMethod("get", String::class.java, String::class.java)
                    .invoke(null, key, defaultValue) as String
            // An empty result falls back to defaultValue. The trim below then trims that default too, so
            // " x " comes back as "x".
            if (value.length <= 0 || value == defaultValue) {
                value = defaultValue
            }

            // This nested try logs a trim failure but keeps the value already read, rather than
            // reverting to the default.
            try {
                value = value.trim()
            } catch (e: Throwable) {
                LogManager.getLogger().error("SystemProperties", e, "SystemProperties getString error", false)
            }
        } catch (e: Throwable) {
            // Any failure before the assignment above leaves the default as the returned value.
            value = defaultValue
            LogManager.getLogger().error("SystemProperties", e, "SystemProperties getString error", false)
        }
        LogManager.getLogger()
            .v("SystemProperties", "SystemProperties getString success : key $key, default $defaultValue, value $value")
        return value
    }
}
