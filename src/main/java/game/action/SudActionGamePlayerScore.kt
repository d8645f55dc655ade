/*
 * Immutable holder for a player's game score, stored as a nullable string.
 */
package game.action

data class SudActionGamePlayerScore(val value: String?)
