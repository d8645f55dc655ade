/*
 * Open generic holder pairing an optional class with an optional throwable, kept by @Keep from
 * being removed in shrinking.
 */
package com.cydanix.network

import androidx.annotation.Keep

@Keep
open class BaseErrorResponse<T>(var typeClass: Class<T>? = null, var e: Throwable? = null)
