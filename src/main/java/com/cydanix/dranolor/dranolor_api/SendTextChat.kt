/*
 * Sends text through the same optimistic chat path as SendOptimisticText.
 */
package com.cydanix.dranolor.dranolor_api

class SendTextChat(
    private val fragment: PublicLiveFragment
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.sendOptimisticTextChat(text)
    }
}
