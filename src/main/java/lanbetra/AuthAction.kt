/*
 * Names authentication actions by string value; of maps a string back to its action, so null or
 * unknown input such as "x" yields LOGIN.
 */
package lanbetra

enum class AuthAction(val value: String) {
    LOGIN("login"),
    AUTH_BIND("auth_bind"),
    VERIFICATION("verification");

    companion object {
        @JvmStatic
        fun of(s: String?): AuthAction = when (s) {
            LOGIN.value -> LOGIN
            AUTH_BIND.value -> AUTH_BIND
            VERIFICATION.value -> VERIFICATION
            else -> LOGIN
        }
    }
}
