/*
 * Action carrying a layout change type and game id, both nullable.
 */
package web.center.action

data class MisaNixActionPageLayoutChange(
    val type: String?,
    val gameId: String?
)
