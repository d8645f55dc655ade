package com.cydanix.dranolor.dranolor_api

internal suspend fun PublicLiveViewModel.`CheckCompleteTaskInvoke`(data: Any?) {
    // Only a FamilyTaskStatus is emitted; anything else (null included) is dropped.
    (data as? com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus)?.let { familyTaskMutable.emit(it) }
}
