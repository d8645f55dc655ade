/*
 * Loads room award progress for a room and its leader. The latest result is published in a
 * StateFlow that starts as null. requestData runs the load in viewModelScope and ignores the
 * result. requestDataSuspend returns the result and also publishes it.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import httpcall.launchHttp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RoomRewardViewModel : ViewModel() {

    private val rewardInfoState = MutableStateFlow<RoomRewardInfoBean?>(null)

    val rewardInfo: StateFlow<RoomRewardInfoBean?> = rewardInfoState.asStateFlow()

    fun requestData(room_id: String, room_leader_id: String) {
        viewModelScope.launchHttp {
            requestDataSuspend(room_id, room_leader_id)
        }
    }

    suspend fun requestDataSuspend(room_id: String, room_leader_id: String): RoomRewardInfoBean {
        // apply stores the result in the flow before returning it, so collectors and the caller
        // get the same object.
        return DranoLorApi.create().getRoomAwardProgress(room_id, room_leader_id)
            .apply { rewardInfoState.value = this }
    }
}
