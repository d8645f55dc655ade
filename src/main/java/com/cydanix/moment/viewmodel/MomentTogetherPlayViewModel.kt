/*
 * Loads the together-play screen's game entry bar and paged room lists from MomentApi and exposes
 * them as flows. Each load method builds a call through HttpClientManager and enqueues it. Its
 * callback then launches a coroutine in viewModelScope to emit the result, so emissions stop once
 * the ViewModel is cleared. Game entries go to a StateFlow that keeps the latest list, while room
 * pages go to a SharedFlow where null marks a failed request. loadRoomList picks one of three
 * endpoints from the tab item and passes the page number through unchanged.
 */
package com.cydanix.moment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.HttpClientManager
import app.env.AppInfo
import app.moment.api.MomentApi
import com.cydanix.core.common.data.live.GameHallCountBean
import com.cydanix.core.common.data.live.RecomRoomWrapper
import com.cydanix.core.common.data.live.TtRoomTabItem
import com.daltavia.business.moment.bean.MomentTopEnterBean
import httpcall.enqueueResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MomentTogetherPlayViewModel : ViewModel() {
    
    // 游戏工具栏
    private val mutableGameList = MutableStateFlow<List<MomentTopEnterBean>>(emptyList())
    /**
     * Starts as an empty list and holds the last emitted list, which a new collector receives at
     * once.
     */
    val gameList: StateFlow<List<MomentTopEnterBean>> = mutableGameList.asStateFlow()
    
    // 热门游戏人数
    private val mutableHallCount = MutableStateFlow<GameHallCountBean?>(null)
    val hallCount: StateFlow<GameHallCountBean?> = mutableHallCount.asStateFlow()
    
    // Tab房间列表数据
    private val mutableRoomList = MutableSharedFlow<RecomRoomWrapper?>()
    /**
     * MutableSharedFlow() has no replay and no buffer, so a page emitted while nothing collects is
     * lost; collectors should subscribe before calling loadRoomList.
     */
    val roomList: SharedFlow<RecomRoomWrapper?> = mutableRoomList.asSharedFlow()
    
    /**
     * 获取游戏Tab栏
     */
    fun loadGameTabs() {
        val call = HttpClientManager.create(MomentApi::class.java).getRoomGameTabs()
        call.enqueueResult {
            onSuccess { _, data ->
                viewModelScope.launch {
                    // A null response body becomes an empty list, which clears the bar.
                    mutableGameList.emit(data?.game_entry_list ?: emptyList())
                }
            }
            // Failures and errors emit nothing, so the previously loaded list stays in place.
            onFailure { _, _ ->
            }
            onError { _, _ ->
            }
        }
    }
    
    /**
     * 加载房间列表
     */
    fun loadRoomList(item: TtRoomTabItem?, page: Int) {
        // Branches are tried in order, so a tab with mode -1 loads recommended rooms even if it is
        // also flagged as a friend tab.
        when {
            item?.mode == -1 -> {
                val call = HttpClientManager.create(MomentApi::class.java).findRecommendRooms(page)
                call.enqueueResult {
                    onSuccess { _, data ->
                        viewModelScope.launch {
                            mutableRoomList.emit(data)
                        }
                    }
                    onFailure { _, _ ->
                        viewModelScope.launch {
                            // Emitting null lets collectors tell a failed page apart from a loaded
                            // one.
                            mutableRoomList.emit(null)
                        }
                    }
                    onError { _, _ ->
                        viewModelScope.launch {
                            mutableRoomList.emit(null)
                        }
                    }
                }
            }
            // Friend rooms are used only in the second app variant; elsewhere a friend tab falls
            // through to the generic tab endpoint.
            AppInfo.isVariantTwo && item?.isRecommendFriend == true -> {
                val call = HttpClientManager.create(MomentApi::class.java).getRoomFriends(page)
                call.enqueueResult {
                    onSuccess { _, data ->
                        viewModelScope.launch {
                            mutableRoomList.emit(data)
                        }
                    }
                    onFailure { _, _ ->
                        viewModelScope.launch {
                            mutableRoomList.emit(null)
                        }
                    }
                    onError { _, _ ->
                        viewModelScope.launch {
                            mutableRoomList.emit(null)
                        }
                    }
                }
            }
            else -> {
                // A null item lands here because null?.mode == -1 is false, so loadRoomList(null,
                // 2) calls getRoomTabRecommend(-1, 0, 2), not findRecommendRooms(2).
                val call = HttpClientManager.create(MomentApi::class.java).getRoomTabRecommend(
                    item?.mode ?: -1,
                    item?.sub_requires ?: 0,
                    page
                )
                call.enqueueResult {
                    onSuccess { _, data ->
                        viewModelScope.launch {
                            mutableRoomList.emit(data)
                        }
                    }
                    onFailure { _, _ ->
                        viewModelScope.launch {
                            mutableRoomList.emit(null)
                        }
                    }
                    onError { _, _ ->
                        viewModelScope.launch {
                            mutableRoomList.emit(null)
                        }
                    }
                }
            }
        }
    }
}
