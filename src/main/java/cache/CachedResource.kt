/*
 * Keeps one value of type T in memory, backed by a JSON string stored under key in the given
 * store, and fills it either from a remote fetch or from that store. refresh hands the network
 * call to fetchRemote, which subclasses supply. A successful non-null result is written to the
 * store and to memory before the callback runs, while a null or failed result hands back whatever
 * is already in memory. get reads the store only while memory is still empty.
 */
package cache

import app.auth.HttpClientManager
import app.kit.JsonUtils
import config.logger
import abtest.AbTestConfig
import java.lang.reflect.Type

abstract class CachedResource<T>(
        private val key: String,
        private val store: AbTestConfig,
        private val type: Type,
) : RefreshSource<T> {

    /**
     * Stays null until a refresh returns data or get loads it from the store.
     */
    private var value: T? = null

    // the logging category, used for easy log filtering
    private val logTag = javaClass.simpleName + "($key)"

    abstract fun fetchRemote(clientType: HttpClientManager.ClientType, callback: (success: Boolean, msg: String, data: T?) -> Unit)

    override fun refresh(clientType: HttpClientManager.ClientType, callback: ((T) -> Unit)?) {
        fetchRemote(clientType) { success, error, data ->
            if (success) {
                if (data != null) {
                    JsonUtils.toJson(data).let {
                        store.put(key, it)
                        logger.v(logTag, "refresh :: success :")
                    }

                    value = data
                    callback?.invoke(data)
                } else {
                    logger.w(logTag, "refresh :: success : data is null, using cache(available=${value != null})")
                    // the cache may still be empty here; it is passed on as is
                    callback?.invoke(value as T)
                }
            } else {
                logger.e(logTag, "refresh :: failed, using cache(available=${value != null}) : error = $error")
                callback?.invoke(value as T)
            }
        }
    }

    override fun get(): T {
        if (value == null) {
            logger.i(logTag, "get :: invalidate from storage")
            store.load(key).also {
                value = JsonUtils.fromJsonType<T>(it, type)
            }
        }

        return value as T
    }
}
