/*
 * Pairs a nullable user id with a nullable playing flag.
 */
package game.action

data class SudActionPlayerPlaying(
    val userId: String?,
    val isPlaying: Boolean?,
)
