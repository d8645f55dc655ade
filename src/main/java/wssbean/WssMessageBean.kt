package wssbean

/**
 * One typed wss message: [json] is the raw payload, [data] its decoded form, set by the first
 * subscriber that decodes it (under the type's lock) so later ones reuse it.
 */
class WssMessageBean<T>(
    val type: String,
    val json: String?,
    @Volatile var data: T? = null,
) {
    val jsonData: String?
        get() = json
}
