package wxauth

/** The outcome of a WeChat authorisation: [status] is an AuthResultCode code; [extras] holds "code" and "state" on success. */
class AuthResult {
    var status: Int = 0
    val extras: MutableMap<String, String?> = HashMap()
}
