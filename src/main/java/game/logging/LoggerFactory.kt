/*
 * Creates ModuleLogger instances tagged with a module name, and holds one unnamed logger for
 * callers that need no tag.
 */
package game.logging

object LoggerFactory {
    //--------------------------------------------------------------------------
    // 创建命名日志对象，用户定制和过滤日志
    //--------------------------------------------------------------------------

    /**
     * 创建命名的logger
     * @param moduleName 模块标签
     * @return Logger对象
     */
    @JvmStatic
    fun createLogger(moduleName: String?): Logger {
        // Each call makes a new logger, so two calls with the same name give two separate objects.
        val logger: ModuleLogger = ModuleLogger()
        logger.moduleName = moduleName
        return logger
    }

    @JvmStatic
    fun getLogger(moduleName: String?): Logger = createLogger(moduleName)

    /** The unnamed logger. */
    @JvmStatic
    fun get(): Logger = unnamedLogger

    /**
     * Its moduleName stays null, so its messages carry no prefix.
     */
    val unnamedLogger: ModuleLogger = ModuleLogger()
}
