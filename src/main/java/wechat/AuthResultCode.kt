package wechat

/** The outcome codes of a WeChat authorisation. */
enum class AuthResultCode(val code: Int) {
    OK(0),
    CANCEL(1),
    DENY(2),
    UNKNOWN(-1);

    companion object {
        fun fromStatus(status: Int): AuthResultCode = values().firstOrNull { it.code == status } ?: UNKNOWN
    }
}
