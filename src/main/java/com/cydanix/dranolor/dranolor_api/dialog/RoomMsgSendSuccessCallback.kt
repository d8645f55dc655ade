/*
 * Closes the input dialog once a room-message send request succeeds; neither the call nor the
 * returned message is read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import kotlin.jvm.functions.Function2

class RoomMsgSendSuccessCallback(
    private val dialog: PublicLiveInputDialog
) : Function2<Call<ResponseBaseBean<DranoLorRoomMsg>>, DranoLorRoomMsg?, Unit> {

    fun onRoomMsgSendSuccess(
        call: Call<ResponseBaseBean<DranoLorRoomMsg>>,
        msg: DranoLorRoomMsg?
    ) {
        // This runs for a null msg as well, and no fragmentManager check comes before the
        // dismissal.
        dialog.dismissAllowingStateLoss()
    }

    override fun invoke(
        call: Call<ResponseBaseBean<DranoLorRoomMsg>>,
        msg: DranoLorRoomMsg?
    ) = onRoomMsgSendSuccess(call, msg)
}
