/*
 * Static forwarders to the unnamed Logger, one per level, plus module loggers from LoggerFactory.
 * getLogger returns the unnamed Logger when the name is null.
 */
package logging

import game.logging.Logger
import game.logging.LoggerFactory

/** Static logging entry: tagged lines through the unnamed [Logger], and named module loggers. */
object Logger2 {
    /**
     * Unlike getLogger, passes even a null name on to the factory.
     */
    @JvmStatic fun create(moduleName: String?): Logger = LoggerFactory.createLogger(moduleName)
    @JvmStatic fun getLogger(moduleName: String? = null): Logger =
    if (moduleName == null) Logger else LoggerFactory.createLogger(moduleName)
    /**
     * A null tag is logged as the text "null" because toString is called on it.
     */
    @JvmStatic fun d(tag: String?, msg: String?) = Logger.d(tag.toString(), msg)
    @JvmStatic fun debug(tag: String?, msg: String?) = Logger.d(tag.toString(), msg)
    @JvmStatic fun i(tag: String?, msg: String?) = Logger.i(tag.toString(), msg)
    @JvmStatic fun info(tag: String?, msg: String?) = Logger.i(tag.toString(), msg)
    @JvmStatic fun log(tag: String?, msg: String?) = Logger.i(tag.toString(), msg)
    @JvmStatic fun log2(tag: String?, msg: String?) = Logger.i(tag.toString(), msg)
    @JvmStatic fun w(tag: String?, msg: String?) = Logger.w(tag.toString(), msg)
    @JvmStatic fun warn(tag: String?, msg: String?) = Logger.w(tag.toString(), msg)
    @JvmStatic fun e(tag: String?, msg: String?) = Logger.e(tag.toString(), msg)
    @JvmStatic fun error(tag: String?, msg: String?) = Logger.e(tag.toString(), msg)
    @JvmStatic fun logError(tag: String?, msg: String?) = Logger.e(tag.toString(), msg)
}

/**
 * Top-level twin of Logger2.getLogger with the same null rule.
 */
fun getLogger(moduleName: String? = null): Logger =
    if (moduleName == null) Logger else LoggerFactory.createLogger(moduleName)
