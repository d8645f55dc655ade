/*
 * Feeds roomInfo into KeepsakeCpApplyCollector, and is skipped when the view model or flow is
 * null.
 */
package com.cydanix.dranolor.dranolor_api

internal suspend fun collectKeepsakeCpApply(fragment: PublicLiveFragment) {
    fragment.getMViewModel()?.roomInfo?.collect(KeepsakeCpApplyCollector(fragment))
}
