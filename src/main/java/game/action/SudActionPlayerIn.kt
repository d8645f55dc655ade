/*
 * Holds a user id and two flags, each of them nullable.
 */
package game.action

data class SudActionPlayerIn(
    val userId: String?,
    val isIn: Boolean?,
    val isFromClickButton: Boolean?,
)
