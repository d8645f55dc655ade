/*
 * An exception type carrying a required message and an optional underlying cause.
 */
package com.telnolio.playlink.exceptions

import androidx.annotation.Keep

@Keep
class PlayLinkException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
