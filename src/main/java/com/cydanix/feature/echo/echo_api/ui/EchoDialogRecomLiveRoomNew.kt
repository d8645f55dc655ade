package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.ui.recommend.RoomRecommendDialog

/** The default live room recommendation (pop_target 1, and outside variant two). */
class EchoDialogRecomLiveRoomNew : RoomRecommendDialog() {
    companion object {
        fun newInstance(info: RecomRoomDialogInfo?) = EchoDialogRecomLiveRoomNew().withInfo(info)
    }
}
