/*
 * Reacts only to a failed call whose response is an ApiResult with code 4006, by asking the view
 * model to fetch room settings for this room.
 */
package com.cydanix.dranolor.dranolor_api

import app.session2.MemberSession
import com.daltavia.core.common.api.ApiResult

internal fun `ApplyMicNumInvoke`(
    isSuccess: Boolean,
    response: Any?,
    vm: PublicLiveViewModel,
    roomIdLocal: String
) {
    if (isSuccess) return
    // 错误码 4006 时，以当前用户 id 更新
    val code = (response as? ApiResult)?.code ?: return
    if (code != 4006) return

    vm.fetchRoomSetting(roomIdLocal, arrayListOf(MemberSession.getUid().orEmpty()), 0)
}
