/*
 * Pipes the view model's familyTask flow into a FamilyTaskStatusCollector.
 */
package com.cydanix.dranolor.dranolor_api

class FamilyTaskCoroutine(private val fragment: PublicLiveFragment) {

    suspend fun run() {
        fragment.mViewModel?.familyTask?.collect(FamilyTaskStatusCollector(fragment))
    }
}
