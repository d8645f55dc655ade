package app.res.values

import android.content.Context
import conversation.ChatMessageRepository
import game.logging.Logger
import logging.Logger2

/**
 * The services of the logged-in user: set up at login, dropped at logout, and the loggers they use.
 */
object AppServices {
    var context: Context? = null
        private set

    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }

    fun clear() {
        context = null
    }

    fun getLogger(): Logger = LogFactory.getLogger()

    fun logger(): Logger = LogFactory.getLogger()

    object LogFactory {
        @get:JvmName("loggerInstance")
        val logger: Logger by lazy { Logger2.create("app-services") }

        fun getLogger(): Logger = logger
        fun logger(): Logger = logger
        fun createLogger(): Logger = logger
        fun chatMessageRepository(): ChatMessageRepository = ChatMessageRepository()
    }
}
