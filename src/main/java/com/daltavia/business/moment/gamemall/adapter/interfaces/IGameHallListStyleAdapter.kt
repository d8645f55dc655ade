/*
 * Sets the contract that a game-hall list adapter adds on top of RecyclerView.Adapter. Such an
 * adapter replaces or appends lobby items, updates or removes one, finds rooms by id, exposes its
 * items, takes room and seat listeners, and shows a seat guide. Only the signatures are fixed
 * here, so each subclass decides how ordering, lookups and missing ids behave.
 */
package com.daltavia.business.moment.gamemall.adapter.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.gamemall.bean.GameHallItemBean
import game.callback.GameHallItemCallback
import game.hall.style.GameHallStyle

abstract class IGameHallListStyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun setData(items: List<GameHallItemBean>?)
    abstract fun addData(items: List<GameHallItemBean>?)
    abstract fun updateItem(item: GameHallItemBean?)
    abstract fun removeRoom(lobbyId: String?)
    abstract fun findRoomPosition(id: String?): Int
    abstract fun indexOfRoom(id: String?): Int
    abstract fun getAllItems(): List<GameHallItemBean?>?
    abstract fun getItems(): List<GameHallItemBean>?
    abstract fun setOnRoomClickListener(listener: GameHallStyle)
    abstract fun setOnSeatClickListener(listener: GameHallItemCallback?)
    abstract fun containsRoom(id: String?): Boolean
    abstract fun showSeatGuide(guide_lobby_id: Long?, guide_seat_id: Int?, hasShowSeatGuide: Boolean, hasShowReadyGuide: Boolean)
}
