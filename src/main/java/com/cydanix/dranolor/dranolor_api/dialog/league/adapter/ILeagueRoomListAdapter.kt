/*
 * Declares the contract for a RecyclerView adapter of PublicRoomListData rows: callers replace and
 * read back the list and set an optional click callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData

abstract class ILeagueRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setOnItemClickListener(listener: ((PublicRoomListData) -> Unit)?)

    abstract fun setData(list: List<PublicRoomListData>?)

    abstract fun getData(): List<PublicRoomListData>?
}
