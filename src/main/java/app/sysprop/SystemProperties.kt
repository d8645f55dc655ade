package app.sysprop

/**
 * Each getter takes a default to return when the key has no usable value.
 */
interface SystemProperties {
    /**
     * 获取String类型属性值
     *
     * @param key 属性名
     * @param defaultValue 默认值
     * @return String 属性值
     */
    fun getString(key: String, defaultValue: String): String

    /**
     * 获取Int 类型的属性值
     *
     * @param key 属性名
     * @param defaultValue 默认值
     * @return Int 属性值
     */
    fun getInt(key: String, defaultValue: Int): Int

    /**
     * 获取Boolean类型属性值
     *
     * @param key 属性名
     * @param defaultValue 默认值
     * @return Boolean 属性值
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
