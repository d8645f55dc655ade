/*
 * Holds the selected tab index, loads tab info and chat ids over HTTP, and pushes the results to
 * collectors through shared flows. setSelectedTab updates the index and calls getShituTabData,
 * which cancels any earlier load so only the latest request emits. Stored tab info lets tab 1
 * responses borrow fields the server left empty.
 */
package com.cydanix.member.shitu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.shitu.ShituApi
import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.member.shitu.bean.ShituChatId
import httpcall.launchHttp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShituViewModel : ViewModel() {

    /**
     * Current tab load, cancelled and replaced on each getShituTabData call.
     */
    private var dataJob: Job? = null

    /**
     * Has no replay, so a value emitted while no collector is active is lost.
     */
    private val mutableTabInfoFlow = MutableSharedFlow<ShituTabInfo?>()
    val tabInfoFlow: MutableSharedFlow<ShituTabInfo?> = mutableTabInfoFlow
    /**
     * Set by the first non-null response and later replaced only by responses for tabs other than
     * 1; tab 1 responses draw their fallback values from it.
     */
    private var tabInfo: ShituTabInfo? = null

    private val mutableChatIdFlow = MutableSharedFlow<ShituChatId>()
    val chatIdFlow: MutableSharedFlow<ShituChatId> = mutableChatIdFlow

    private val selectedTab = MutableStateFlow(0)

    val selectedTabFlow: StateFlow<Int> = selectedTab

    fun getChatIdForMember(memberId: String) {
        viewModelScope.launchHttp {
            val api = ShituApi.create()
            val data = api.getChatInfo(memberId, "Normal")
            // A null response emits nothing.
            data?.let { mutableChatIdFlow.emit(data) }
        }
    }

    fun getShituTabData(tabIndex: Int = selectedTab.value) {
        dataJob?.cancel()
        dataJob = viewModelScope.launchHttp {
            val api = ShituApi.create()
            val tabInfo = api.getShituTabInfo(tabIndex)
            // Drops the response if the user switched tabs while it was in flight.
            if (tabIndex != selectedTab.value) return@launchHttp
            tabInfo?.let {
                if (this@ShituViewModel.tabInfo == null) {
                    this@ShituViewModel.tabInfo = it
                } else {
                    if (tabIndex == 1) {
                        // Fill fields missing from the new data with the previously stored tab info
                        it.my_relation = it.my_relation ?: this@ShituViewModel.tabInfo?.my_relation

                        // Zero in both counts means the seat data is missing. For example, stored
                        // values of 3 available and 1 locked replace 0 and 0.
                        if (it.available_seats == 0 && it.lock_seats == 0) {
                            it.available_seats = this@ShituViewModel.tabInfo?.available_seats ?: 0
                            it.lock_seats = this@ShituViewModel.tabInfo?.lock_seats ?: 0
                            it.lock_seat_msg = it.lock_seat_msg ?: this@ShituViewModel.tabInfo?.lock_seat_msg
                        }
                        // Stays true once the stored response had it.
                        it.has_apply = it.has_apply || (this@ShituViewModel.tabInfo?.has_apply ?: false)
                        // For example, a new value of 0 with a stored value of 5 gives 5.
                        it.red_package_size = if (it.red_package_size > 0) it.red_package_size else this@ShituViewModel.tabInfo?.red_package_size ?: 0
                    } else {
                        this@ShituViewModel.tabInfo = it
                    }
                }
            }
            // Emits the fetched value, including null, and for tab 1 it has already been merged in
            // place.
            mutableTabInfoFlow.emit(tabInfo)
        }
    }

    fun setSelectedTab(index: Int) {
        // Reselecting the current tab does not reload it.
        if (selectedTab.value == index) return
        selectedTab.value = index
        getShituTabData(index)
    }
}
