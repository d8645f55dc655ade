package com.cydanix.dranolor.dranolor_api

import kotlin.jvm.internal.Ref

/**
 * Trims the input. Only when text remains does it set the shared flag to true and pass the trimmed
 * text to the callback. Null or blank input leaves the flag unchanged.
 */
internal class TrimmedInputAction(
    private val flag: Ref.BooleanRef,
    private val callback: (String) -> Unit,
) : (String?) -> Unit {
    override fun invoke(input: String?) {
        val text = input?.trim().orEmpty()
        if (text.isNotEmpty()) {
            flag.element = true
            callback(text)
        }
    }
}
