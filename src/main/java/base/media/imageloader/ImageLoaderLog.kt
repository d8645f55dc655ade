/*
 * Holds one shared logger tagged for the image loader's messages.
 */
package base.media.imageloader

import game.logging.Logger
import logging.Logger2

object ImageLoaderLog {
    val logger: Logger = Logger2.create("base-media:imageloader")
}
