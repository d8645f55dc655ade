/*
 * Emits a fetched member list with a type code to micStateMutableOf().
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember
import livebean.FriendMembersRequest

/** Extracted from [PublicLiveViewModel.getMembersInfo]. */
internal suspend fun PublicLiveViewModel.suspendGetMembersInfo(
    success: Boolean,
    result: Any?,
    ids: List<String>?,
    param: Int,
) {
    // A failed call or a result that is not an ArrayList emits nothing.
    if (success && result is ArrayList<*>) {
        // Non-empty ids give type 1, otherwise param 1 gives 2, else 0; for example, null ids with
        // param 1 gives 2.
        val type = if (!ids.isNullOrEmpty()) {
            1
        } else if (param == 1) {
            2
        } else {
            0
        }
        micStateMutableOf().emit(
            FriendMembersRequest(
                result as ArrayList<DranoLorMember>,
                type
            )
        )
    }
}
