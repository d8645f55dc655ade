package apiservice

import app.auth.HttpClientManager

/** Retrofit services on the default client and base url. */
object ApiService {
    @JvmStatic
    val instance: ApiService
        get() = this

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T = HttpClientManager.getDefaultService(clazz)

    @JvmStatic
    fun <T> getInstance(clazz: Class<T>): T = getService(clazz)
}
