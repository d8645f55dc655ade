package app.dranolor.bosom

/** The signed-in user's ticket for the room's mini games: the token a game last refreshed, and its user id. */
internal object MGsTicketCache {
    @Volatile
    var currentUserTokenInfo: MGsUserTokenInfo? = null
}

internal data class MGsUserTokenInfo(val userToken: String, val appUserId: String)
