/*
 * Server address, authorization endpoint and a token refresh interval defaulting to 2500.
 */
package app.config

data class ApiConfig(
    var serverUrl: String,
    var authorizationApi: String,
    var tokenRefreshInternal: Int = 2500,
)
