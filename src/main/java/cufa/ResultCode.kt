package cufa

/**
 * SUCCESS is 0; every failure code is negative.
 */
enum class ResultCode(val value: Int) {
    SUCCESS(0),

    // 未知错误
    UNKNOWN(-1),

    // 获取时发生异常
    EXCEPTION(-2),

    // 超时
    TIMEOUT(-3),

    // 不需要获取
    UNNECESSARY(-4),

    // 达到最大数量
    REACH_MAX_COUNT(-5),
}
