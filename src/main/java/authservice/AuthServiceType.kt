package authservice

/** The identity verification service a real-name check runs through; the route names it by [value]. */
enum class AuthServiceType(val value: String) {
    ALI_AUTH("ali");

    companion object {
        /** Missing or unknown values fall back to Alipay face verification, the only service there is. */
        @JvmStatic
        fun fromValue(value: String?): AuthServiceType = values().firstOrNull { it.value == value } ?: ALI_AUTH
    }
}
