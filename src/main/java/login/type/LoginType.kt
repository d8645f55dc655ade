/*
 * Labels each login flow with the string value it carries.
 */
package login.type

enum class LoginType(val value: String) {
    LOGIN("login"),
    REGISTER("register"),
    OTHER("other")
}
