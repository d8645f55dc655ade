/*
 * Holds a single shared integer constant, code, fixed at 207.
 */
package app.msg.types

object MessageConstants {
    val code = 207
}
