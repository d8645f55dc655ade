/*
 * Casts the result to MemberWrapper, sets its find_female to fetching, and emits it.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper

/** Extracted from [PublicLiveViewModel.findMaleOrFemaleGuests]. */
internal suspend fun PublicLiveViewModel.suspendFindMaleOrFemaleGuests(
    result: Any?,
    fetching: Int,
) {
    val item =
        (result as? MemberWrapper)?.apply {
            this.find_female = fetching
        }
    // A result that is not a MemberWrapper emits null.
    memberWrapperMutableOf().emit(item)
}
