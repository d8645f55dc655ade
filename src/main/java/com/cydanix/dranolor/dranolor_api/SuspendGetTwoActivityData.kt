/*
 * Emits the result unchanged, even null, to twoActivityMutableOf().
 */
package com.cydanix.dranolor.dranolor_api

/** Extracted from [PublicLiveViewModel.getTwoActivityData]. */
internal suspend fun PublicLiveViewModel.suspendGetTwoActivityData(result: Any?) {
    twoActivityMutableOf().emit(result)
}
