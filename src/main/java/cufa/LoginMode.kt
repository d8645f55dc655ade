package cufa

/**
 * value is the lowercase form of each constant's name.
 */
enum class LoginMode(val value: String) {
    AUTO("auto"),

    // 适用于 登录
    LOGIN("login"),

    // 适用于 注册
    REGISTER("register"),

    NONE("none")
}
