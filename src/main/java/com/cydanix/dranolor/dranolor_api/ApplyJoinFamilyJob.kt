/*
 * Emits the state of a FamilyApplyResultBean into onlineCountMutable; null data, a null state or
 * any other type emits 0.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean

internal suspend fun PublicLiveViewModel.`ApplyJoinFamilyJob`(data: Any?) {
    onlineCountMutable.emit((data as? FamilyApplyResultBean)?.state ?: 0)
}
