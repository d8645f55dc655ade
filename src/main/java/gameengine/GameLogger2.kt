package gameengine

/**
 * 游戏日志接口
 * 定义游戏侧的日志记录能力，用于记录运行时日志
 * 该接口封装了日志记录逻辑，便于统一日志管理和输出格式
 */
interface GameLogger2 {
    /**
     * 记录带标签的日志
     *
     * @param tag 日志标签，用于标识日志来源
     * @param msg 日志消息内容
     * @param needWrite 是否需要输出该日志
     */
    fun logTagged(tag: String, msg: String, needWrite: Boolean = false)

    /**
     * 记录日志
     *
     * @param msg 日志消息内容
     * @param needWrite 是否需要输出该日志
     */
    fun log(msg: String, needWrite: Boolean = false)
}
