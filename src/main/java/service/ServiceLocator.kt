package service

import java.util.concurrent.ConcurrentHashMap

/** Looks services up by type: a registered instance, else the type's own singleton (a Kotlin object). */
object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(clazz: Class<T>, instance: T) {
        services[clazz] = instance
    }

    @JvmStatic
    fun <T : Any> get(clazz: Class<T>): T? {
        services[clazz]?.let { return clazz.cast(it) }
        val single = try {
            clazz.getDeclaredField("INSTANCE").get(null)
        } catch (e: Exception) {
            null
        }
        return if (clazz.isInstance(single)) clazz.cast(single) else null
    }

    @JvmStatic fun <T : Any> getService(clazz: Class<T>): T? = get(clazz)
    @JvmStatic fun <T : Any> find(clazz: Class<T>): T? = get(clazz)
}
