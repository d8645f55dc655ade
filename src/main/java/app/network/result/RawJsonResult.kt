package app.network.result

/**
 * 目标类型是JSON字符串
 * 直接返回服务器返回的JSON字符串，用于手动解析
 */
data class RawJsonResult(
    val resultJson: String?
)
