package com.cydanix.feature.echo.echo_api.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData

/** A room card list the room list pages fill page by page, without knowing the card style. */
abstract class ILeagueRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getItems(): List<PublicRoomListData>
    abstract fun setData(data: List<PublicRoomListData>?)
    abstract fun addData(data: List<PublicRoomListData>?)
    abstract fun setListener(listener: PartyRoomCallback?)
}
