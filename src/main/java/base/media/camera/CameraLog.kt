/*
 * Holds one shared logger tagged for the camera module's messages.
 */
package base.media.camera

import game.logging.Logger
import logging.Logger2

object CameraLog {
    val logger: Logger = Logger2.create("base:media:camera")
}
