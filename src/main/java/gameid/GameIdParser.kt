package gameid

object GameIdParser {
    /**
     * The game list's id of a game id in the SDK's form (twelve digits, surrounding blanks dropped): its first six
     * digits, the bundle ("900002000002" is game "900002"); else null.
     */
    fun parse(gameId: String?): String? =
        gameId?.trim()?.takeIf { it.length == 12 && it.all(Char::isDigit) }?.take(6)
}
