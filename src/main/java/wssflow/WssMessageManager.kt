package wssflow

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import wssbean.WssMessageBean
import java.util.concurrent.ConcurrentHashMap

/** Typed wss messages, one hot flow per message type; [dispatch] feeds them. */
object WssMessageManager {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<WssMessageBean<Any?>>>()
    private val locks = ConcurrentHashMap<String, Any>()

    @Volatile
    var debug: Boolean = false

    val isDebug: Boolean
        @JvmName("isDebugEnabled") get() = debug

    fun isDebug(): Boolean = debug

    private fun flowOf(type: String) =
        flows.getOrPut(type) { MutableSharedFlow(extraBufferCapacity = 64) }

    /** Delivers a message of [type] with its JSON payload to the subscribers of that type. */
    fun dispatch(type: String, json: String?): Boolean = flowOf(type).tryEmit(WssMessageBean(type, json))

    fun subscribe(type: String): Flow<WssMessageBean<Any?>> = flowOf(type)
    fun messageFlow(type: String): Flow<WssMessageBean<Any?>> = subscribe(type)
    fun getFlow(type: String): Flow<WssMessageBean<Any?>> = subscribe(type)
    fun getMessageFlow(type: String): Flow<WssMessageBean<Any?>> = subscribe(type)

    /** The payloads of [type] decoded as [T]; a payload that doesn't parse comes as null. */
    @JvmName("subscribeDecoded")
    inline fun <reified T> subscribe(type: String): Flow<T?> = subscribe(type).map { bean ->
        val data = bean.data
        if (data is T) data else synchronized(getLock(type)) {
            (bean.data as? T) ?: try {
                Gson().fromJson(bean.json, T::class.java).also { bean.data = it }
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The lock under which a shared message of [type] gets its decoded data. */
    fun getLock(type: String): Any = locks.getOrPut(type) { Any() }
    fun getLatest(type: String): Any = getLock(type)
    fun latest(type: String): Any = getLock(type)
}
