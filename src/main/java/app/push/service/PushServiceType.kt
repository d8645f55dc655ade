package app.push.service

/**
 * value can differ from the enum name; HUAWEI carries "hw".
 */
enum class PushServiceType(
    val value: String
) {
    /**
     * 个推
     */
    GETUI("getui"),

    /**
     * vivo 推送
     */
    VIVO("vivo"),

    /**
     * 华为
     */
    HUAWEI("hw")
}
