/*
 * Backs a game room screen by wrapping three game API calls (random seat, virtual seat operation,
 * room list) and exposing three flows for the UI. Network calls report back through caller
 * callbacks, while mode changes, enter-game view data and seat-operation outcomes are emitted on
 * viewModelScope into flows that screens collect.
 */
package com.daltavia.business.moment.gamemall.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.HttpClientManager
import com.daltavia.business.moment.gamemall.bean.GameRoomEnterViewData
import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean
import com.daltavia.business.moment.gamemall.bean.GameRoomListResponse
import com.daltavia.business.moment.gamemall.bean.GameRoomRandomSitResponse
import valmebex.GameApi
import httpcall.enqueueResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameRoomViewModel: ViewModel() {

    companion object

    /**
     * Starts at "all"; being a StateFlow, a new collector immediately receives the latest mode,
     * and re-emitting an equal mode does not notify collectors again.
     */
    private val modeState = MutableStateFlow<String>("all")

    val modeFlow = modeState

    /**
     * Has no replay, so an emission made while nothing is collecting is lost rather than delivered
     * later.
     */
    private val enterState = MutableSharedFlow<GameRoomEnterViewData>()

    val enterFlow = enterState

    private val resultState = MutableSharedFlow<Boolean>()

    val resultFlow = resultState

    /**
     * Only mode is published; playType does not affect the emitted value.
     */
    fun changeSelectMode(mode: String, playType :Int) {
        viewModelScope.launch { modeState.emit(mode) }
    }

    /**
     * A null roomId is sent as an empty string; the callback gets (true, response) on success and
     * (false, null) for either an API error or a transport error.
     */
    fun randomSit(roomId:String?, cb: (Boolean, GameRoomRandomSitResponse?) -> Unit) {
            HttpClientManager.create(GameApi::class.java).sit(roomId ?: "")
                .enqueueResult {
                    onSuccess { _, response ->
                        cb.invoke(true, response)
                    }
                    onApiError { _, result -> cb.invoke(false, null) }
                    onError { _, e -> cb.invoke(false, null) }
                }
    }

    fun quickRoomOpe(gameType:Int, room_id: String?, seat_id: Int?, status: Int, cb: ((Boolean) -> Unit)? = null) {
        // On success cb runs first, then resultFlow receives true only for status 1; failures call
        // cb with false and emit nothing.
        HttpClientManager.create(GameApi::class.java).sitVirtual(gameType, room_id ?: "", seat_id, status)
            .enqueueResult {
                onSuccess { _, response ->
                    cb?.invoke(true)
                    // Publish whether the operation was status 1
                    viewModelScope.launch {
                        resultState.emit(status == 1)
                    }
                }
                onApiError { _, result ->
                    cb?.invoke(false)
                }
                onError { _, e ->
                    cb?.invoke(false)
                }
            }
    }

    fun roomList(id: String?, flag: Boolean, cb: (Boolean, GameRoomListResponse?) -> Unit) {
        // Follows the same callback contract as randomSit, with a null id sent as an empty string.
        HttpClientManager.create(GameApi::class.java).getRoomList(id ?: "", flag)
            .enqueueResult {
                onSuccess { _, response ->
                    cb.invoke(true, response)
                }
                onApiError { _, result ->
                    cb.invoke(false, null)
                }
                onError { _, e ->
                    cb.invoke(false, null)
                }
            }
    }


    fun setSelfEnterGaming(show:Boolean, gameTry: Int?, bgUrl: String?,item:GameRoomItemBean?) {
        // A new GameRoomEnterViewData is built on every call, so collectors never see a shared,
        // mutated instance.
        viewModelScope.launch {
            enterState.emit(
                GameRoomEnterViewData().also {
                    it.is_show = show
                    it.game_try = gameTry
                    it.bg_url = bgUrl
                    it.item = item
                })
        }
    }
}
