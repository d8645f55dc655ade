package com.cydanix.dranolor.dranolor_api

internal suspend fun PublicLiveViewModel.`CheckCompleteTaskInvoke`(data: Any?) {
    // Emits data as given, null included, with no type check.
    familyTaskMutable.emit(data)
}
