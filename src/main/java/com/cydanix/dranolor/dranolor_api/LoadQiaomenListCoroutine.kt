/*
 * Reduces the data to a count for the qiaomen count flow.
 */
package com.cydanix.dranolor.dranolor_api

class LoadQiaomenListCoroutine(
    private val data: Any?,
    private val model: PublicLiveViewModel
) {
    suspend operator fun invoke() {
        val qiaomenList = data as? List<*>
        // Null or non-List data emits 0.
        val qiaomenCount = qiaomenList?.size ?: 0
        model.qiaomenCountFlow.emit(qiaomenCount)
    }
}
