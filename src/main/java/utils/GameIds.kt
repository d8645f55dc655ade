/*
 * Hands the string to GameIdParser.parse and returns its nullable result.
 */
package utils

import gameid.GameIdParser

fun String.toGameId(): String? = GameIdParser.parse(this)
