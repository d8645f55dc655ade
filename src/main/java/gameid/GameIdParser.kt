package gameid

object GameIdParser {
    /** The game id when it is the SDK's form (twelve digits, surrounding blanks dropped), else null. */
    fun parse(gameId: String?): String? =
        gameId?.trim()?.takeIf { it.length == 12 && it.all(Char::isDigit) }
}
