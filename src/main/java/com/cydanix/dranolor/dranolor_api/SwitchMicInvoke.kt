/*
 * Suspendable action that, when enabled and the mic is on, emits micNum to the view model's mic
 * number stream; otherwise it only reports the response.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ApiResult
import kotlinx.coroutines.CoroutineScope

class SwitchMicInvoke(
	private val enabled: Boolean,
	private val micOn: Boolean,
	private val model: PublicLiveViewModel,
	private val micNum: Int,
	private val response: Any?,
	private val roomId: String,
	private val micType: String,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Only an ApiResult response is forwarded; any other response is ignored here.
		if (!enabled || !micOn) {
			(response as? ApiResult)?.let { apiResult ->
				PublicLiveViewModel.handleMicApiResultOf(model, roomId, micType, apiResult)
			}
			return
		}
		PublicLiveViewModel.micNumMutableOf(model).emit(micNum)
	}
}
