/*
 * Passes each text to the fragment's optimistic text chat sender, unchanged.
 */
package com.cydanix.dranolor.dranolor_api

class SendOptimisticText(
    private val fragment: PublicLiveFragment
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.sendOptimisticTextChat(text)
    }
}
