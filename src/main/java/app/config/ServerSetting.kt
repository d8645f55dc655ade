package app.config

/**
 * Server addresses given from outside through the system properties `cyrerex.server` (API base URL)
 * and `cyrerex.wss` (wss channel URL), as the tests and the start do to point the app at its backend
 * stand-in. Null when unset or empty, and the built-in addresses apply.
 */
object ServerSetting {
    @JvmStatic
    val api: String?
        get() = System.getProperty("cyrerex.server")?.takeIf { it.isNotEmpty() }

    @JvmStatic
    val wss: String?
        get() = System.getProperty("cyrerex.wss")?.takeIf { it.isNotEmpty() }
}
