/*
 * Holds a game's width, height, height in dp and height in px; each defaults to zero when not
 * given.
 */
package com.telnolio.playlink.models

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class GameSize(
    val width: Int = 0,
    val height: Int = 0,
    val heightDp: Int = 0,
    val heightPx: Int = 0
)
