/*
 * Callback for the result of a self mic switch, run in the view model's scope: on failure it
 * restores the self mic state and mic number and reports any ApiResult, then clears the mic switch
 * lock.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.viewModelScope
import com.daltavia.core.common.api.ApiResult
import kotlinx.coroutines.launch

class SwitchSelfMicOptimisticCallback(
	private val model: PublicLiveViewModel,
	private val micNum: Int,
	private val roomId: String,
	private val micType: String,
) : (Boolean, Any?) -> Unit {
	override fun invoke(enabled: Boolean, response: Any?) {
		model.viewModelScope.launch {
			try {
				// Roll back the optimistic mic state when the switch did not succeed
				if (!enabled) {
					PublicLiveViewModel.updateSelfMicStateFrom(model, micNum)
					PublicLiveViewModel.micNumMutableOf(model).value = micNum
					(response as? ApiResult)?.let { apiResult ->
						PublicLiveViewModel.handleMicApiResultOf(model, roomId, micType, apiResult)
					}
				}
			} finally {
				// Placed in finally so the lock is cleared even if the rollback or the result
				// handling throws.
				PublicLiveViewModel.setMicSwitchLocked(model, false)
			}
		}
	}
}
