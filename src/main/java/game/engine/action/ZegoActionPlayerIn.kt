/*
 * Event value that pairs a nullable userId with a nullable isIn.
 */
package game.engine.action

data class ZegoActionPlayerIn(
    val userId: String?,
    val isIn: Boolean?,
)
