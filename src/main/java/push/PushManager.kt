package push

import android.content.Context
import com.daltavia.base.push.bean.PushData

/**
 * The app's push channel: messages for the bound alias go to the message listener.
 */
object PushManager {
    var appContext: Context? = null
        private set
    var alias: String? = null
        private set
    private var listener: ((String) -> Unit)? = null
    private val handlers = java.util.concurrent.CopyOnWriteArrayList<(PushData?) -> Unit>()

    fun init(ctx: Context) {
        appContext = ctx.applicationContext ?: ctx
    }

    fun setMessageListener(listener: (message: String) -> Unit) {
        this.listener = listener
    }

    /** Blank aliases are not bound. */
    fun bindAlias(alias: String?) {
        if (!alias.isNullOrBlank()) this.alias = alias
    }

    fun unbindAlias(alias: String?) {
        if (alias == this.alias) this.alias = null
    }

    /** Adds a handler of every received push (a part's notifications); one handler is added once. */
    fun addHandler(handler: (PushData?) -> Unit) {
        handlers.addIfAbsent(handler)
    }

    /** Hands a received message to the listener and, as a [PushData], to each handler. */
    fun onMessage(message: String) {
        listener?.invoke(message)
        val data = PushData().apply { pushContent = message }
        handlers.forEach { it(data) }
    }
}
