package push

import android.content.Context

/**
 * The app's push channel: messages for the bound alias go to the message listener.
 */
object PushManager {
    var appContext: Context? = null
        private set
    var alias: String? = null
        private set
    private var listener: ((String) -> Unit)? = null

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

    /** Hands a received message to the listener. */
    fun onMessage(message: String) {
        listener?.invoke(message)
    }
}
