package app.auth2

import app.token.AuthBean
import okhttp3.OkHttpClient
import java.io.IOException

/**
 * Refreshes the authentication token.
 */
interface TokenRefresher {
    /**
     * Fetches a new token from the server.
     *
     * @param scene optional scene sent with the refresh request
     * @return the response code paired with the token data
     */
    @Throws(IOException::class)
    fun fetchToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?>
}
