/*
 * Declares the single callback invoked with the room data of a tapped list entry.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData

/**
 *description : 点击列表事件
 */
fun interface PartyRoomCallback {
    fun onRoomClick(data: PublicRoomListData)
}
