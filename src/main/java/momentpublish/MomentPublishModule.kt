package momentpublish

import game.logging.Logger
import logging.Logger2

/** The moment-publish module's logger, shared by its publish pages. */
object MomentPublishModule {
    private val logger: Logger = Logger2.getLogger("moment:publish")

    @JvmStatic
    fun getLogger(): Logger = logger
}
